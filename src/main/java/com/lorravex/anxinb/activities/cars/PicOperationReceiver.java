/*
 * Broadcast receiver for SelfHelpChaKanActivity3 that handles two actions. A picture-operation
 * broadcast carries OPERATION_TYPE, TYPE and a serialized ITEM: operation type 1 shows the picture
 * and any other value removes it. A location broadcast replaces the activity's location with the
 * MyLocation stored under BD_LOCATION.
 */
package com.lorravex.anxinb.activities.cars;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorravex.anxinb.models.MyLocation;
import com.lorravex.anxinb.models.cars.CarChakanPicContent;

/**
 * 图片操作， 定位广播
 */
class PicOperationReceiver extends BroadcastReceiver {

	private final SelfHelpChaKanActivity3 activity;

	PicOperationReceiver(SelfHelpChaKanActivity3 activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("Intent.Action.Operation.PIC".equals(intent.getAction())) {
			// getExtras() is used without a null check, so both broadcasts must carry extras. A
			// missing int key reads as 0, which takes the remove branch.
			int operationType = intent.getExtras().getInt("OPERATION_TYPE");
			int type = intent.getExtras().getInt("TYPE");
			final CarChakanPicContent.Item item = (CarChakanPicContent.Item) intent.getSerializableExtra("ITEM");
			if (operationType == 1) {
				activity.showPicture(type, item);
			} else {
				activity.removePicture(type, item);
			}
		} else if ("Intent.Action.BaiDu.Sdk.Location".equals(intent.getAction())) {
			activity.location = (MyLocation) intent.getExtras().getSerializable("BD_LOCATION");
		}

	}
}
