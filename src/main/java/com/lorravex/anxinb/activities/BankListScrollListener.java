/*
 * Keeps the floating catalog label in ChooseBankActivity in step with the bank list, showing the
 * sort letter of the first visible item while scrolling.
 */
package com.lorravex.anxinb.activities;

import android.view.View;
import android.widget.AbsListView;

import com.lorravex.anxinb.models.BankSortModel;

class BankListScrollListener implements AbsListView.OnScrollListener{

    final ChooseBankActivity activity;

    BankListScrollListener(ChooseBankActivity a) { activity = a; }

    /**
     * Scroll state changes need no handling; all work happens in onScroll.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount == 0) { // 空列表时隐藏目录
            activity.catalogView.setVisibility(View.GONE);
        } else {
            BankSortModel item = (BankSortModel) view.getItemAtPosition(firstVisibleItem);
            activity.catalogView.setText(item.getSortLetters()); // 设置目录名称
        }
    }
}
