/*
 * Binds DqdContent items into rows of an accordion-style list in which at most one row shows its
 * detail and button areas at a time. getView inflates a row once, caches its child views in a
 * DqdViewHolder stored as the row's tag, and rebinds text, visibility and listeners on every call.
 * selectedPosition picks the expanded row and expandMode can override it to collapse all rows;
 * both take effect only when the list next asks for views.
 */
package com.lorravex.anxinb.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorravex.anxinb.models.DqdContent;
import com.lorravex.anxinb.utils.CommonUtils;
import com.md.apic.R;

public class DqdListAdapter extends ListBaseAdapter<DqdContent> {
	/**
	 * Kept from the constructor's context to format the purchase-date string for each row.
	 */
	private Resources resources;
	/**
	 * Index of the expanded row; -1 matches no position, so every row starts collapsed.
	 */
	private int selectedPosition = -1;// 选中的位置
	/**
	 * Only its parity is read: an odd value collapses every row, even the selected one.
	 */
	int expandMode = 0;// 打开动态
	ItemStateListener callback;

	public DqdListAdapter(Context context) {
		super(context);
		this.resources = context.getResources();
	}

	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
	}

	public void setCallback(ItemStateListener callback) {
		this.callback = callback;
	}

	public void setExpandMode(int mode) {
		this.expandMode = mode;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DqdViewHolder holder;
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// views looked up once; recycled rows reuse the holder from their tag.
		if (convertView == null) {
			convertView = CommonUtils.inflateView(context, R.layout.item_dqd_listview);
			holder = new DqdViewHolder(this);
			holder.statusText = (TextView) convertView.findViewById(R.id.item_status);
			holder.nameText = (TextView) convertView.findViewById(R.id.item_name);
			holder.timeText = (TextView) convertView.findViewById(R.id.item_time);
			holder.detailLayout = (LinearLayout) convertView.findViewById(R.id.wdbd_dqr_details_layout);
			holder.btnLayout = (LinearLayout) convertView.findViewById(R.id.tbqr_btn_layout);
			holder.tbqrText = (TextView) convertView.findViewById(R.id.dqd_tbqr);
			holder.arrowImage = (ImageView) convertView.findViewById(R.id.item_dqr_img_arrow_right);
			holder.arrowImage.setImageResource(R.drawable.dqr_down_icon);
			holder.appNoText = (TextView) convertView.findViewById(R.id.wdlp_bdh);
			holder.insurantText = (TextView) convertView.findViewById(R.id.wdlp_bbxr);
			holder.periodText = (TextView) convertView.findViewById(R.id.wdlp_bxqj);
			holder.moneyText = (TextView) convertView.findViewById(R.id.wdlp_bxje);
			holder.feeText = (TextView) convertView.findViewById(R.id.wdlp_tbfy);
			holder.switchLogLayout = convertView.findViewById(R.id.item_dqr_switch_log_layout);
			holder.headView = convertView.findViewById(R.id.qdr_head);
			holder.headView.setClickable(true);
			holder.prefixText = (TextView) convertView.findViewById(R.id.prefix_bdh);
			holder.prefixText.setText(R.string.prefix_bdh);
			convertView.setTag(holder);
		} else {
			holder = (DqdViewHolder) convertView.getTag();
		}
		DqdContent item = items.get(position);
		holder.statusText.setText(DqdContent.Statu.getStatuText(item.getStatus()));
		holder.nameText.setText(item.getInsureName());
		holder.timeText.setText(resources.getString(R.string.wdbd_buy_date, item.getAppTime()));
		holder.appNoText.setText(item.getAppNo());
		holder.insurantText.setText(item.getInsurant());
		holder.periodText.setText(item.getBeginTime() + "\n" + item.getEndTime());
		holder.moneyText.setText(item.getInsureMoney());
		holder.feeText.setText(item.getAppMoney());
		holder.tbqrText.setClickable(true);
		// New listeners are made on each bind so a recycled row acts on its current item and
		// position, not on the one it first showed.
		holder.tbqrText.setOnClickListener(new TbqrClickListener(this, item));
		holder.headView.setOnClickListener(new DqdHeadClickListener(this, position));
		if (position == selectedPosition) {
			holder.detailLayout.setVisibility(View.VISIBLE);
			holder.btnLayout.setVisibility(View.VISIBLE);
			holder.arrowImage.setImageResource(R.drawable.dqr_up_icon);
		} else {
			holder.detailLayout.setVisibility(View.GONE);
			holder.btnLayout.setVisibility(View.GONE);
			holder.arrowImage.setImageResource(R.drawable.dqr_down_icon);
		}
		// Applied after the selection check so it wins; for example mode 3 gives 3 % 2 = 1 and
		// hides everything, while mode -1 gives -1 in Java and does not.
		if (expandMode % 2 == 1) {
			holder.detailLayout.setVisibility(View.GONE);
			holder.btnLayout.setVisibility(View.GONE);
			holder.arrowImage.setImageResource(R.drawable.dqr_down_icon);
		}
		return convertView;
	}
}
