/*
 * Shows one row per insured person, each listing that person's policies as inflated detail rows
 * inside an expandable container. getView rebinds a new or recycled row, rebuilds all its detail
 * rows, and encodes policy data into view tags that click listeners later split back apart.
 * Expansion is driven by two string flags on each Policys object: getIsLoading chooses between a
 * first-layout rule and the stored getIsVisibilable state, and the first-layout rule writes that
 * state back for rows with several policies.
 */
package com.lorravex.anxinb.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorravex.anxinb.common.dict.CardTypeLookup;
import com.lorravex.anxinb.common.dict.PolicyStatusLookup;
import com.lorravex.anxinb.common.dict.RelationLookup;
import com.lorravex.anxinb.models.PolicyListRsp;
import com.md.apic.R;

import java.util.List;

/**
 * 被保险人通用ListView的适配器
 */
public class InsuredPolicyAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater inflater;
	/**
	 * Read by getCount, getItem and getView; positions index straight into it.
	 */
	private List<PolicyListRsp.Policys> policies;

	public InsuredPolicyAdapter(Context context, List<PolicyListRsp.Policys> policies) {
		this.context = context;
		this.policies = policies;
		this.inflater = LayoutInflater.from(this.context);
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
		// The position serves as the id, so ids do not stay with an item if the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InsuredPolicyViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_lipei_apply, parent,
					false);
			holder = new InsuredPolicyViewHolder(this);
			holder.insuredNameView = (TextView) convertView
					.findViewById(R.id.insuredName);
			holder.relationView = (TextView) convertView
					.findViewById(R.id.relation);
			holder.cardTypeView = (TextView) convertView
					.findViewById(R.id.cardType);
			holder.cardNoView = (TextView) convertView
					.findViewById(R.id.cardNo);
			holder.policyCountView = (TextView) convertView
					.findViewById(R.id.policy_count);
			holder.arrowView = (ImageView) convertView
					.findViewById(R.id.img_right);
			holder.detailContainer = (LinearLayout) convertView
					.findViewById(R.id.lin_lipei_detail);
			convertView.setTag(holder);
		} else {
			holder = (InsuredPolicyViewHolder) convertView.getTag();
		}

		PolicyListRsp.Policys policy = policies.get(position);
		final List<PolicyListRsp.PolicyList> policyList = policy.getPolicyList();

		holder.insuredNameView.setText(policy.getInsuredName());
		holder.relationView.setText(RelationLookup.getText(policy
				.getRelation()));
		holder.cardTypeView.setText(CardTypeLookup.getText(policy
				.getCardType()));
		holder.cardNoView.setText(policy.getCardNo());
		holder.policyCountView.setText("x" + policyList.size());
		// Recycled rows still hold the detail rows of the person they showed before, so the
		// container is emptied before this person's policies are added.
		holder.detailContainer.removeAllViews();
		for (int i = 0; i < policyList.size(); i++) {
			View detailView = inflater.inflate(R.layout.item_lipei_apply_detail,
					parent, false);
			
			TextView policyNoView = (TextView) detailView
					.findViewById(R.id.policyNo);
			TextView beginEndTimeView = (TextView) detailView
					.findViewById(R.id.beginEndTime);
			TextView proNameView = (TextView) detailView
					.findViewById(R.id.proName);
			TextView policyStatusView = (TextView) detailView
					.findViewById(R.id.policyStatus);
			TextView textPolicyDetial = (TextView) detailView
					.findViewById(R.id.tvw_policy_detial);
			TextView textLipeiApply = (TextView) detailView
					.findViewById(R.id.tvw_lipei_apply);
			textPolicyDetial.setOnClickListener(new InsuredPolicyDetailClickListener(this));
			textLipeiApply.setOnClickListener(new WriteInfoClickListener(this));
			detailView.setOnClickListener(new NoopClickListener(this));

			// getCanSelfClaim must be non-null; "0" hides the claim link and any other value shows
			// it.
			if(policyList.get(i).getCanSelfClaim().equals("0")){
				textLipeiApply.setVisibility(View.GONE);
			}else{
				textLipeiApply.setVisibility(View.VISIBLE);
			}
			
			policyNoView
					.setText("保单号：" + policyList.get(i).getPolicyNo());
			proNameView.setText(policyList.get(i).getProName());
			policyStatusView.setText(PolicyStatusLookup
					.getText(policyList.get(i).getPolicyStatus()));
			beginEndTimeView.setText("有效时间："
					+ policyList.get(i).getInsuredBegin() + "至"
					+ policyList.get(i).getInsuredEnd());
			// Fields are joined with "#-" in the order policyNo, insuredName, cardNo, cardType,
			// tel, email, canSelfClaim; cardNo comes before cardType here but after it in the
			// claim link's tag.
			textPolicyDetial.setTag(policyList.get(i).getPolicyNo() + "#-"
					+ policy.getInsuredName() + "#-" + policy.getCardNo() + "#-"
					+ policy.getCardType() + "#-" + policy.getTel() + "#-"
					+ policy.getEmail() + "#-"
					+ policyList.get(i).getCanSelfClaim() + "#-");
			// Read by WriteInfoClickListener, which splits on "-" and strips each trailing "#", so
			// any field containing "-" shifts the fields after it.
			textLipeiApply.setTag(policyList.get(i).getPolicyNo() + "#-"
					+ policy.getInsuredName() + "#-" + policy.getCardType()
					+ "#-" + policy.getCardNo() + "#-" + policy.getTel() + "#-"
					+ policy.getEmail()+ "#-");

		
			holder.detailContainer.addView(detailView);
		}

		String layoutVisibale = policy.getIsVisibilable();
		// On "0" the expansion is chosen from the policy count: one policy is always shown with
		// the arrow hidden, and several start collapsed with the stored state reset to "0".
		if (policy.getIsLoading().equals("0")) {
			holder.arrowView.setTag(policy.getCardNo()
					+ policy.getInsuredName() + "-" + layoutVisibale);
			// An empty policy list matches neither branch and keeps the recycled row's container
			// and arrow visibility.
			if (policyList.size() == 1) {
				holder.detailContainer.setVisibility(View.VISIBLE);
				holder.arrowView.setVisibility(View.INVISIBLE);
			}
			if (policyList.size() > 1) {
				holder.detailContainer.setVisibility(View.GONE);
				holder.arrowView.setVisibility(View.VISIBLE);
				holder.arrowView.setBackgroundResource(R.drawable.lipei_down_arrow);
				// The arrow tag ends in -0 to match the state saved on the next line; for example
				// card 110 and name Li give 110Li-0.
				holder.arrowView.setTag(policy.getCardNo()
						+ policy.getInsuredName() + "-" + 0);
				policy.setIsVisibilable("0");
			}
		} else if (policy.getIsLoading().equals("1")) {
			if (layoutVisibale.equals("1")) {
				holder.arrowView.setBackgroundResource(R.drawable.lipei_up_arrow);
				holder.arrowView.setVisibility(View.VISIBLE);
				holder.detailContainer.setVisibility(View.VISIBLE);
			} else if (layoutVisibale.equals("0")) {
				holder.arrowView
						.setBackgroundResource(R.drawable.lipei_down_arrow);
				holder.arrowView.setVisibility(View.VISIBLE);
				holder.detailContainer.setVisibility(View.GONE);
			}
			holder.arrowView.setTag(policy.getCardNo()
					+ policy.getInsuredName() + "-" + layoutVisibale);
		}

		return convertView;
	}

}
