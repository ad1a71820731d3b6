/*
 * Lists orders awaiting payment, one row per Nopays entry, with three tappable texts for
 * cancelling, viewing details and paying. Each of those texts gets a tag carrying the data its
 * listener needs, plus a listener that receives this adapter and reaches the activity and
 * actionListener through it. Rows are inflated once, and their views are kept in a
 * PolicyViewHolder stored as the row's tag.
 */
package com.lorravex.anxinb.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorravex.anxinb.models.NoPaymentsRsp;
import com.md.apic.R;

import java.util.List;

public class NoPaymentAdapter extends BaseAdapter {
	/**
	 * Read directly by getCount, so it must be non-null; the list passed in is kept, not copied.
	 */
	private List<NoPaymentsRsp.Nopays> policies;
	Activity activity;
	/**
	 * Package-visible for the row listeners; stays null until setActionListener is called.
	 */
	TextCallback actionListener;

	private LayoutInflater inflater;

	public NoPaymentAdapter(Activity activity, List<NoPaymentsRsp.Nopays> policies) {
		this.activity = activity;
		this.policies = policies;
		this.inflater = LayoutInflater.from(activity);
	}

	public void setActionListener(TextCallback actionListener) {
		this.actionListener = actionListener;
	}

	@Override
	public int getCount() {
		return policies.size();
	}

	@Override
	public Object getItem(int position) {
		return policies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PolicyViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_ready_pay, parent,
					false);
			holder = new PolicyViewHolder(this);
			holder.insuredNameView = (TextView) convertView
					.findViewById(R.id.username);
			holder.policyNoView = (TextView) convertView
					.findViewById(R.id.policyNo);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.policyStatus);
			holder.policyNameView = (TextView) convertView
					.findViewById(R.id.policyName);
			holder.periodView = (TextView) convertView
					.findViewById(R.id.beginEndTime);
			holder.cancelView = (TextView) convertView
					.findViewById(R.id.tvw_cancle_policy);
			holder.detailView = (TextView) convertView
					.findViewById(R.id.tvw_policy_detial);
			holder.applyView = (TextView) convertView
					.findViewById(R.id.tvw_lipei_apply);

			convertView.setTag(holder);
		} else {
			holder = (PolicyViewHolder) convertView.getTag();
		}
		NoPaymentsRsp.Nopays policy = policies.get(position);
		holder.insuredNameView.setText("被保险人：" + policy.getInsuredName());
		holder.policyNoView.setText("单号：" + policy.getOrderNo());
		// Every row gets the same status text; no field of the order decides it.
		holder.statusView.setText("待支付");
		holder.policyNameView.setText(policy.getProName());
		holder.periodView.setText("有效时间：" + policy.getStartDate() + "至"
				+ policy.getEndDate());

		// Detail tag: app number, insured name, card number, money and order number, each followed
		// by "#-". Splitting it on "-" leaves five fields, each ending in "#".
		holder.detailView.setTag(policy.getAppNo() + "#-"
				+ policy.getInsuredName() + "#-" + policy.getCardNo() + "#-"
				+ policy.getMoney() + "#-" + policy.getOrderNo() + "#-");
		holder.cancelView.setTag(policy.getOrderNo());
		// Pay tag: order number, money and product name in the same "#-" form. The cancel tag
		// above it is the bare order number.
		holder.applyView.setTag(policy.getOrderNo() + "#-"
				+ policy.getMoney() + "#-" + policy.getProName() + "#-");
		holder.cancelView.setOnClickListener(new CancelPolicyClickListener(this));
		holder.detailView.setOnClickListener(new PolicyDetailClickListener(
				this));
		holder.applyView.setOnClickListener(new PayOnlineClickListener(this));
		return convertView;
	}
}
