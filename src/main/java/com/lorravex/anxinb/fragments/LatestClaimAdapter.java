/*
 * Adapter for the latest-claims list shown by NoPolicyFragment. It reports an effectively endless
 * count and wraps positions onto its items, so the list can keep scrolling through the same few
 * claims.
 */
package com.lorravex.anxinb.fragments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorravex.anxinb.models.ZuixinLipeiBaodanRsp;
import com.lorravex.anxinb.utils.CommonUtils;
import com.md.apic.R;

class LatestClaimAdapter extends com.lorravex.anxinb.adapters.ListBaseAdapter {
    final NoPolicyFragment fragment;
 
    public LatestClaimAdapter (NoPolicyFragment fragment,Context context){
        super(context);
 
        this.fragment = fragment;
    }
 
    @Override
    public int getCount() {
        // This makes the ListView treat the list as endless. Real positions are folded onto the
        // items by the modulo in getItem and getItemId.
        return Integer.MAX_VALUE;
    }
 
    @Override
    public Object getItem(int position) {
        // Positions wrap around the items. For example, with 3 items, position 7 maps to 7 % 3 =
        // 1.
        return items.size() != 0 ? items.get(position % items.size()) : items.get(position);
    }
 
    @Override
    public long getItemId(int position) {
        return items.size() != 0 ? position % items.size() : position;
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LatestClaimViewHolder holder;
        // Uses the view-holder pattern. A new row is inflated only when no recycled view is given,
        // and recycled rows carry their holder in the tag.
        if (convertView == null) {
            convertView = CommonUtils.inflateView(context, R.layout.item_policy);
            holder = new LatestClaimViewHolder(this);
            holder.policyNoView = (TextView) convertView.findViewById(R.id.policyno);
            holder.policyNameView = (TextView) convertView.findViewById(R.id.policyname);
            holder.amountView = (TextView) convertView.findViewById(R.id.policyamount);
            convertView.setTag(holder);
        } else {
            holder = (LatestClaimViewHolder) convertView.getTag();
        }
 
        // With no items the recycled or new row is returned without setting any text.
        if (items.size() != 0) {
            ZuixinLipeiBaodanRsp.LatestClaims item = (ZuixinLipeiBaodanRsp.LatestClaims) getItem(position % items.size());
            holder.policyNoView.setText(item.getPolicyNo());
            holder.policyNameView.setText(item.getProName());
            holder.amountView.setText(item.getClaimInfo());
        }
 
        return convertView;
    }
 
}
