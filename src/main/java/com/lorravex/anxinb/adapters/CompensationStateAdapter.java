/*
 * Renders a single-choice list of states, marking the selected row with a check icon. Each row's
 * text comes from its item's toString. The adapter is also the list's item-click listener: a click
 * records the new selection, redraws the rows and hands the clicked item to an optional
 * SelectionListener.
 */
package com.lorravex.anxinb.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.md.apic.R;

import java.util.LinkedList;
import java.util.List;

public class CompensationStateAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    /**
     * Starts as an empty list, but the constructor replaces it with the caller's list.
     */
    List<Object> items = new LinkedList<>();

    private Context context;
    /**
     * Defaults to 0, so the first row is marked before any click.
     */
    private int selectedPosition;
    private SelectionListener listener;

    public CompensationStateAdapter(Context context, List items) {
        this.items = items;
        this.context = context;
    }

    public void setOnSelectListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_compensation_state, null);
        }
        CompensationStateViewHolder holder = (CompensationStateViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new CompensationStateViewHolder(this);
            holder.stateIcon = (ImageView) convertView.findViewById(R.id.img_state);
            holder.stateText = (TextView) convertView.findViewById(R.id.tv_state);
            convertView.setTag(holder);
        }

        if (selectedPosition == position) {//选中项显示勾选图标
            holder.stateIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space, so the text stays aligned across rows.
            holder.stateIcon.setVisibility(View.INVISIBLE);
        }

        holder.stateText.setText(items.get(position).toString());

        return convertView;
    }

    /**
     * Takes effect only when this adapter is registered as the list's OnItemClickListener. The
     * callback is skipped when no listener was set.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        notifyDataSetChanged();
        this.selectedPosition = position;
        if (null != listener)
            listener.onSelected(getItem(position));
    }

}
