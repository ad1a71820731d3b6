/*
 * Handles each message from ListAutoScrollTask, whatever it holds, by scrolling the task's list
 * one pixel with zero duration.
 */
package com.lorravex.anxinb.utils;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {
    final ListAutoScrollTask task;

    ScrollHandler(ListAutoScrollTask listAutoScrollTask) {
        task = listAutoScrollTask;
    }

    @Override
    public void handleMessage(Message msg) {
        // 列表滚动一像素
        task.listView.smoothScrollBy(1, 0);
    }
}
