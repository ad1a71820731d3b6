/*
 * Removes one photo preview from CameraActivity's container and broadcasts
 * "Intent.Action.Delete.PIC" carrying the file path and the activity's picType for any registered
 * receiver to handle.
 */
package com.lorravex.anxinb.activities;

import android.content.Intent;
import android.view.View;

class DeletePicClickListener implements View.OnClickListener {
    final CameraActivity activity;
    final View view;
    final String path;

    DeletePicClickListener(CameraActivity a, View v, String p) {
        activity = a;
        view = v;
        path = p;
    }

    @Override
    public void onClick(View v) {
        activity.picContainer.removeView(view);  // 移除展示区域
        Intent intent = new Intent("Intent.Action.Delete.PIC");
        intent.putExtra("PATH", path);
        intent.putExtra("TYPE", activity.picType);
        // 发送广播
        activity.sendBroadcast(intent);
    }
}
