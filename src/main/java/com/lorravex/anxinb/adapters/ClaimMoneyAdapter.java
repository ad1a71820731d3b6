/*
 * Shows fund movements in a list, one row per entry with type name, insured person, product,
 * signed amount and date. Each row's views are found once and cached in a ClaimMoneyViewHolder
 * stored as the row's tag. The amount is parsed to pick its color and its sign prefix.
 */
package com.lorravex.anxinb.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorravex.anxinb.constants.fund.FundType;
import com.lorravex.anxinb.models.ClaimMoneyRsp;
import com.lorravex.anxinb.models.ClaimMoneyRsp.Funds;
import com.md.apic.R;

import java.util.List;

public class ClaimMoneyAdapter extends ListBaseAdapter {

    public ClaimMoneyAdapter(Context context, List<ClaimMoneyRsp> claimMoneyFundsList) {
        super(context);
        // The given list replaces items, and each element is cast to ClaimMoneyRsp.Funds in
        // getView.
        this.items = claimMoneyFundsList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_claim_money, null);
        }

        // Checks the tag rather than convertView alone, so a recycled view without a holder still
        // gets one.
        ClaimMoneyViewHolder holder = (ClaimMoneyViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ClaimMoneyViewHolder(this);
            holder.typeText = (TextView) convertView.findViewById(R.id.tv_type);
            holder.userNameText = (TextView) convertView.findViewById(R.id.tv_username);
            holder.policyNameText = (TextView) convertView.findViewById(R.id.tv_policyname);
            holder.moneyText = (TextView) convertView.findViewById(R.id.tv_money);
            holder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        }

        final Funds item = (Funds) getItem(position);

        holder.typeText.setText(FundType.getTypeName(item.getType()));
        holder.userNameText.setText(item.getInsuredName());
        holder.policyNameText.setText(item.getProName());
        // The amount string must parse as a double, or parseDouble throws NumberFormatException.
        // Zero counts as positive and shows in red.
        if (Double.parseDouble(item.getFundCount()) >= 0) {
            holder.moneyText.setTextColor(Color.rgb(0xff, 0x00, 0x00));
            // Adds "+" only when it is missing: "12.5" shows "+12.5", and "+12.5" shows unchanged.
            if (item.getFundCount().startsWith("+")) {
                holder.moneyText.setText(item.getFundCount());
            } else {
                holder.moneyText.setText("+" + item.getFundCount());
            }
        } else {
            holder.moneyText.setTextColor(Color.rgb(0x00, 0xff, 0x00));
            // Negative amounts show in green, and "-3.00" is shown unchanged because it already
            // starts with "-".
            if (item.getFundCount().startsWith("-")) {
                holder.moneyText.setText(item.getFundCount());
            } else {
                holder.moneyText.setText("-" + item.getFundCount());
            }
        }
        holder.dateText.setText(item.getFundDate());

        return convertView;
    }
}
