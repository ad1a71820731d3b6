/*
 * Timer task that, on each run, messages a ScrollHandler to scroll listView by one pixel. The
 * handler takes the looper of the thread that builds the task, so the task must be built on the UI
 * thread.
 */
package com.lorravex.anxinb.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import java.util.TimerTask;

public class ListAutoScrollTask extends TimerTask {

	ListView listView;
	private Handler handler = new ScrollHandler(this);
	
	public ListAutoScrollTask(Context context,ListView listView) {
		this.listView = listView;
	}
	
	@Override
	public void run() {
		Message message = handler.obtainMessage();
		handler.sendMessage(message);
	}

}
