/*
 * Lists service phone entries for ServicePhoneFragment, one row per entry with a name and an icon.
 * It holds no list of its own: every call reads the fragment's phoneList, so it always shows
 * whatever list the fragment holds now, and an empty list while that is null.
 */
package com.lorravex.anxinb.fragments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorravex.anxinb.adapters.ListBaseAdapter;
import com.lorravex.anxinb.models.ServicePhoneNoRsp;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.ImageLoaderHelper;
import com.md.apic.R;

class ServicePhoneAdapter extends ListBaseAdapter {

    final ServicePhoneFragment phoneFragment;

    ServicePhoneAdapter(ServicePhoneFragment phoneFragment, Context context) {
        super(context);
        this.phoneFragment = phoneFragment;
    }

    /**
     * Returns null while the list is null; otherwise the list's get throws for a position outside
     * 0..size-1.
     */
    public ServicePhoneNoRsp.tels getTelAt(int position) {
        if(phoneFragment.phoneList==null)
            return null;
        return phoneFragment.phoneList.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view draws nothing before data arrives.
        return phoneFragment.phoneList != null ? phoneFragment.phoneList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getTelAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable key, so the position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ServicePhoneViewHolder holder = null;

        // A new row is inflated once and its holder is stored in the view tag; recycled rows reuse
        // that holder and skip the findViewById calls.
        if (convertView == null) {
            convertView = CommonUtils.inflateView(phoneFragment.getActivity(), R.layout.item_service_phone_no);
            holder = new ServicePhoneViewHolder(this);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.tv_hangbanyanwuxian);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_hangbanyanwuxian);
            convertView.setTag(holder);
        } else {
            holder = (ServicePhoneViewHolder) convertView.getTag();
        }
        holder.nameView.setText(phoneFragment.phoneList.get(position).getServiceName());
        // The same default drawable is passed for both image placeholder arguments.
        ImageLoaderHelper.displayImage(phoneFragment.phoneList.get(position).getIconUrl(),
                holder.iconView,
                R.drawable.pic_load_default_icon,
                R.drawable.pic_load_default_icon);
        return convertView;
    }

}
