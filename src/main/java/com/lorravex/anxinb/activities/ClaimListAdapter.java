/*
 * Binds MyLip claim records to expandable rows for Activity_wdlp, reusing row views through a
 * ClaimViewHolder stored as the view tag. Each row shows a title and report time, plus a detail
 * section whose visibility comes from two fields of the activity: lastPosition picks the expanded
 * row and an odd repeatCount collapses it again. Taps are routed back to the activity through
 * ClaimItemClickListener.
 */
package com.lorravex.anxinb.activities;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorravex.anxinb.adapters.ListBaseAdapter;
import com.lorravex.anxinb.models.MyLip;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.DateUtils;
import com.md.apic.R;

class ClaimListAdapter extends ListBaseAdapter<MyLip> {
    final Activity_wdlp activity;

    public ClaimListAdapter(Activity_wdlp a, Context context) {
        super(context);
        activity = a;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClaimViewHolder holder;
        // View lookups and the clickable flag are set only when a new row is inflated; recycled
        // rows get their holder back from the tag.
        if (convertView == null) {
            convertView = CommonUtils.inflateView(context, R.layout.item_wdlp);
            holder = new ClaimViewHolder(this);

            holder.itemName = (TextView) convertView.findViewById(R.id.item_name);
            holder.itemTime = (TextView) convertView.findViewById(R.id.item_time);

            holder.otherLayout = (LinearLayout) convertView.findViewById(R.id.layout_other);
            holder.arrowImage = (ImageView) convertView.findViewById(R.id.img_arrow_right);
            // Starts with the down arrow; the expand state below sets the final icon on every bind
            // anyway.
            holder.arrowImage.setImageResource(R.drawable.dqr_down_icon);

            holder.policyNoText = (TextView) convertView.findViewById(R.id.wdlp_bdh);
            holder.registNoText = (TextView) convertView.findViewById(R.id.wdlp_bah);
            holder.insuredNameText = (TextView) convertView.findViewById(R.id.wdlp_bbxr);
            holder.phoneTypeText = (TextView) convertView.findViewById(R.id.wdlp_sjxh);
            holder.imeiText = (TextView) convertView.findViewById(R.id.wdlp_sjch);
            holder.claimStatusText = (TextView) convertView.findViewById(R.id.wdlp_lpjz);
            holder.expressNoText = (TextView) convertView.findViewById(R.id.wdlp_kddh);
            holder.spNameText = (TextView) convertView.findViewById(R.id.wdlp_wxs);
            holder.spAddressText = (TextView) convertView.findViewById(R.id.wdlp_dz);
            holder.spTelText = (TextView) convertView.findViewById(R.id.wdlp_lxdh);
            holder.serviceTimeText = (TextView) convertView.findViewById(R.id.wdlp_fwsj);

            holder.titleLayout = (LinearLayout) convertView.findViewById(R.id.wdlp_item_title_layout);
            holder.itemLayout = convertView.findViewById(R.id.item_layout);
            // itemLayout is made clickable so the tap listener set during binding receives clicks.
            holder.itemLayout.setClickable(true);

            convertView.setTag(holder);
        } else {
            holder = (ClaimViewHolder) convertView.getTag();
        }

        // Every field is rewritten on each bind, because a recycled row still holds the previous
        // claim's text.
        MyLip lip = items.get(position);
        holder.itemName.setText(lip.getProName());
        holder.itemTime.setText("报案时间：" + lip.getRegistTime());
        holder.policyNoText.setText(lip.getPolicyNo());
        holder.registNoText.setText(lip.getRegistNo());
        holder.insuredNameText.setText(lip.getInsuredName());
        holder.phoneTypeText.setText(lip.getPhoneType());
        holder.imeiText.setText(lip.getImei());
        holder.claimStatusText.setText(lip.getClaimStatus());

        String expressNo = lip.getExpressNo();
        // A null or empty express number shows "暂无" instead of a blank field.
        holder.expressNoText.setText(TextUtils.isEmpty(expressNo) ? "暂无" : expressNo);

        holder.spNameText.setText(lip.getSpName());
        holder.spAddressText.setText(lip.getSpAddress());
        holder.spTelText.setText(lip.getSpTel());
        // Service hours pass through DateUtils.normalizeSeparators before display.
        String serviceTime = DateUtils.normalizeSeparators(lip.getSpBusinessTime());
        holder.serviceTimeText.setText(serviceTime);

        // A new listener is created per bind so the position it carries matches the row's current
        // data.
        holder.itemLayout.setOnClickListener(new ClaimItemClickListener(this, position));

        // Only the row at lastPosition is drawn expanded, with a transparent title background and
        // up arrow; all others are collapsed with the gray bottom line.
        if (position == activity.lastPosition) {
            holder.otherLayout.setVisibility(View.VISIBLE);
            holder.titleLayout.setBackgroundColor(Color.TRANSPARENT);
            holder.arrowImage.setImageResource(R.drawable.dqr_up_icon);
        } else {
            holder.otherLayout.setVisibility(View.GONE);
            holder.titleLayout.setBackgroundResource(R.drawable.bg_bottom_line_gray);
            holder.arrowImage.setImageResource(R.drawable.dqr_down_icon);
        }

        // 重复点击次数为奇数时收起详情
        if (activity.repeatCount % 2 == 1) {
            holder.otherLayout.setVisibility(View.GONE);
            holder.titleLayout.setBackgroundResource(R.drawable.bg_bottom_line_gray);
            holder.arrowImage.setImageResource(R.drawable.dqr_down_icon);
        }

        return convertView;
    }

}
