/*
 * Draws the adapter's Policy items as expandable rows from item_lsbd_listview. A new row is
 * inflated once, with a WdbdViewHolder stored as its tag. Each call fills the texts and attaches
 * fresh listeners for the detail link, the expand toggle, and the progress and refund buttons.
 * Expansion follows state kept on the activity: the row at lastPosition shows its details, buttons
 * and spacer, and an odd repeatCount collapses every row.
 */
package com.lorravex.anxinb.activities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorravex.anxinb.adapters.ListBaseAdapter;
import com.lorravex.anxinb.models.Policy;
import com.lorravex.anxinb.utils.CommonUtils;
import com.md.apic.R;

class WdbdListAdapter extends ListBaseAdapter<Policy> {
	final Activity_wdbd activity;

	public WdbdListAdapter(final Activity_wdbd activity, final Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		if (null == contentView) {
			contentView = CommonUtils.inflateView(context,
					R.layout.item_lsbd_listview);

			final WdbdViewHolder holder = new WdbdViewHolder(this);
			holder.nameView = (TextView) contentView.findViewById(R.id.item_name);// 险种名称
			holder.detailsLayout = (LinearLayout) contentView
					.findViewById(R.id.wdbd_details_layout);// 折叠布局
			holder.policyNoView = (TextView) contentView.findViewById(R.id.wdlp_bdh);
			holder.insuredNameView = (TextView) contentView.findViewById(R.id.wdlp_bbxr);
			holder.periodView = (TextView) contentView.findViewById(R.id.wdlp_bxqj);
			holder.amountView = (TextView) contentView.findViewById(R.id.wdlp_bxje);
			holder.premiumView = (TextView) contentView.findViewById(R.id.wdlp_tbfy);
			holder.policyLinkView = (TextView) contentView.findViewById(R.id.linkDzbd); // 电子保单
			holder.buttonLayout = (LinearLayout) contentView
					.findViewById(R.id.btn_layout_lsbd2);
			holder.timeView = (TextView) contentView.findViewById(R.id.txt_wdbd_time);
			holder.progressButton = (TextView) contentView.findViewById(R.id.btn_pg);
			holder.fillButton = (TextView) contentView.findViewById(R.id.btn_tb);
			holder.statusView = (TextView) contentView.findViewById(R.id.item_status);
			// Status text and the down arrow are set only at inflation. Every bind below resets
			// the arrow, but the status text is never changed afterwards.
			holder.statusView.setText("有效");
			holder.arrowView = (ImageView) contentView
					.findViewById(R.id.item_dqr_img_arrow_right);
			holder.arrowView.setBackgroundResource(R.drawable.dqr_down_icon);
			holder.itemLayout = (RelativeLayout) contentView
					.findViewById(R.id.item_layout);
			holder.tempView = contentView.findViewById(R.id.temp_view);// 临时布局
			contentView.setTag(holder);
		}

		final WdbdViewHolder holder = (WdbdViewHolder) contentView.getTag();
		final Policy policy = items.get(position);

		holder.nameView.setText(policy.getProName());// 险种名字
		if ("I".equals(policy.getPolicyStatus())) {

		} else if ("T".equals(policy.getPolicyStatus())) {

		}
		holder.policyNoView.setText(policy.getPolicyNo());
		holder.insuredNameView.setText(policy.getInsuredName());
		holder.periodView.setText(policy.getInsuredBegin() + "~\n"
				+ policy.getInsuredEnd());
		holder.premiumView.setText(policy.getPrm());
		holder.amountView.setText(policy.getAmt());
		// A new listener per bind captures this row's policy, so a recycled view opens the policy
		// it now shows rather than an earlier row's.
		holder.policyLinkView.setOnClickListener(new WdbdDetailClickListener(this, policy));
		holder.timeView.setText(activity.getString(R.string.app_time,
				policy.getAppTime()));
		// The position is captured per bind for the same reason; a listener reused from recycling
		// would carry a stale row index.
		holder.itemLayout.setOnClickListener(new WdbdExpandClickListener(this, position));
		// A lastPosition of -1 matches no row, so every row is drawn collapsed.
		if ((position == activity.lastPosition)) {
			holder.detailsLayout.setVisibility(View.VISIBLE);
			holder.buttonLayout.setVisibility(View.VISIBLE);
			holder.tempView.setVisibility(View.VISIBLE);
			holder.arrowView.setBackgroundResource(R.drawable.dqr_up_icon);
		} else {
			holder.detailsLayout.setVisibility(View.GONE);
			holder.buttonLayout.setVisibility(View.GONE);
			holder.tempView.setVisibility(View.GONE);
			holder.arrowView.setBackgroundResource(R.drawable.dqr_down_icon);
		}

		// Overrides the expansion above. For example, tapping row 2 twice leaves lastPosition 2
		// and repeatCount 1, which hides row 2 again. A third tap makes the count 2 and the row
		// reopens.
		if (activity.repeatCount % 2 == 1) {
			holder.detailsLayout.setVisibility(View.GONE);
			holder.buttonLayout.setVisibility(View.GONE);
			holder.tempView.setVisibility(View.GONE);
			holder.arrowView.setBackgroundResource(R.drawable.dqr_down_icon);
		}
		holder.progressButton.setOnClickListener(new WdbdProgressClickListener(this));
		holder.fillButton.setOnClickListener(new RefundProgressListener(this));

		return contentView;

	}
}
