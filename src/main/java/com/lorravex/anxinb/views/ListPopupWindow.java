/*
 * A drop-down popup holding a single list: showWithAdapter installs the adapter and shows the list
 * one pixel below an anchor view. A row click forwards the adapter's item, the row view and its
 * position to the registered ItemClickListener, if any, and then always dismisses the popup. The
 * popup closes on outside touches and does not take focus.
 */
package com.lorravex.anxinb.views;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lorravex.anxinb.utils.CommonUtils;
import com.md.apic.R;

public class ListPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener{

    private Activity activity;
    private ListView listView;
    private ItemClickListener itemClickListener;
    private ListAdapter adapter;

    public ListPopupWindow(Activity activity, @StyleRes int styleRes) {
        this.activity = activity;
        listView = (ListView) CommonUtils.inflateView(activity, R.layout.poplist);
        listView.setOnItemClickListener(this);
        setContentView(listView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(false);
        // A PopupWindow reacts to outside touches only when it has a background, so an empty
        // drawable is supplied.
        setBackgroundDrawable(new BitmapDrawable());
        // -1 means no custom animation style, and the default is kept.
        if (styleRes != -1) {
            setAnimationStyle(styleRes);
        }
    }

    public void showBelow(final View anchor) {
        showAsDropDown(anchor, 0, 1);
        update();
    }

    public void showWithAdapter(ListAdapter adapter, View anchored) {
        this.adapter = adapter;
        listView.setAdapter(this.adapter);
        showBelow(anchored);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        adapter.getItem(position);
        if (null != itemClickListener) {
            itemClickListener.onItemClicked(adapter.getItem(position),view,position);
        }
        dismiss();
    }
}
