/*
 * Binds insurance policies to expandable rows. Each row has a summary with product name and
 * application time, a hidden detail panel with policy, insured person, card, IMEI, phone model and
 * period, and a button that opens the facilitator chooser. Expanded rows are kept in a position
 * map shared with ExpandClickListener, which writes to it on taps while getView reads it on every
 * bind. Row views are inflated once and cached in a ScreenBrokenPolicyViewHolder.
 */
package com.lorravex.anxinb.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorravex.anxinb.models.MyLocation;
import com.lorravex.anxinb.models.Policy;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.LogUtil;
import com.md.apic.R;

public class PolicyAdapter extends ListBaseAdapter {

    /**
     * FacilitatorClickListener passes this to the chooser screen; it is set through setLocation.
     */
    MyLocation location;

    /**
     * Maps an expanded row's position to itself, and a collapsed row has no entry. Entries are
     * keyed by list position.
     */
    SparseIntArray expandedPositions = new SparseIntArray();


    public PolicyAdapter(Context context) {
        super(context);
    }


    public void setLocation(MyLocation location) {
        this.location = location;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {

        ScreenBrokenPolicyViewHolder holder = null;
        if (view == null) {
            LogUtil.d("convertView", "convertView == null");
            holder = new ScreenBrokenPolicyViewHolder();

            view = CommonUtils.inflateView(context, R.layout.item_risk_ba);
            holder.clickArea = (RelativeLayout) view.findViewById(R.id.lin_risk_bar_click);
            holder.detailLayout = (LinearLayout) view.findViewById(R.id.lin_risk_bar_show);
            holder.nameText = (TextView) view.findViewById(R.id.txt_ba_name);
            holder.timeText = (TextView) view.findViewById(R.id.txt_app_time);
            holder.policyNoText = (TextView) view.findViewById(R.id.txt_ba_policyno);
            holder.insuredNameText = (TextView) view.findViewById(R.id.txt_ba_insuredname);
            holder.cardIdText = (TextView) view.findViewById(R.id.txt_ba_cardid);
            holder.imeiText = (TextView) view.findViewById(R.id.txt_ba_imei);
            holder.phoneModeText = (TextView) view.findViewById(R.id.txt_phone_mode);
            holder.periodText = (TextView) view.findViewById(R.id.txt_ba_qijian);
            holder.goButton = (Button) view.findViewById(R.id.btn_go_ba);
            holder.arrowIcon = (ImageView) view.findViewById(R.id.txt_ba_zs);

            view.setTag(holder);
        } else {
            holder = (ScreenBrokenPolicyViewHolder) view.getTag();
        }

        // Visibility is reset on every bind because a recycled view still shows its previous row's
        // state. A value of -1 means no entry, which means the row is collapsed.
        int key = expandedPositions.get(position, -1);

        if (key == -1) { // 收起
            holder.detailLayout.setVisibility(View.GONE);
            holder.arrowIcon.setImageResource(R.drawable.pic_wdlp_ba_nomal);
        } else if (key == position){
            holder.detailLayout.setVisibility(View.VISIBLE);
            holder.arrowIcon.setImageResource(R.drawable.pic_wdlp_ba_look);
        } else {
            holder.detailLayout.setVisibility(View.GONE);
            holder.arrowIcon.setImageResource(R.drawable.pic_wdlp_ba_nomal);
        }


        holder.nameText.setText(((Policy) items.get(position)).getProName());

        holder.timeText.setText(context.getString(R.string.app_time, ((Policy) items.get(position)).getAppTime()));

        holder.policyNoText.setText(((Policy) items.get(position)).getPolicyNo());

        holder.insuredNameText.setText(((Policy) items.get(position)).getInsuredName());

        holder.cardIdText.setText(((Policy) items.get(position)).getCardNo());

        holder.imeiText.setText(((Policy) items.get(position)).getImei());

        String phoneModel = ((Policy) items.get(position)).getCtext1();
        // A null or empty model falls back to the fixed placeholder text.
        phoneModel = TextUtils.isEmpty(phoneModel) ? "未知" : phoneModel;
        holder.phoneModeText.setText(phoneModel);

        // Puts the start and end dates on two lines, joined by "~" and a newline.
        holder.periodText.setText(((Policy) items.get(position)).getInsuredBegin() + "~\n" + ((Policy) items.get(position)).getInsuredEnd());

        // Fresh listeners on each bind capture this row's position and replace those left from the
        // view's previous row.
        holder.goButton.setOnClickListener(new FacilitatorClickListener(this, position));

        // Tagged under resource ids so that ExpandClickListener can reach this row's panel and
        // arrow from the clicked view.
        holder.clickArea.setTag(R.id.lin_risk_bar_show, holder.detailLayout);
        holder.clickArea.setTag(R.id.txt_ba_zs, holder.arrowIcon);

        holder.clickArea.setOnClickListener(new ExpandClickListener(this, position));

        return view;
    }


}
