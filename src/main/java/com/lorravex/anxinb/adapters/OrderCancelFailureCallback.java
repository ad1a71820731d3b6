/*
 * Reports a failed order cancel by showing the server's reply description as a toast. The toast
 * goes on the adapter's activity, reached through the click listener that started the cancel.
 */
package com.lorravex.anxinb.adapters;

import com.lorravex.anxinb.activities.CancelOrderFailureListener;
import com.lorravex.anxinb.models.OrderCancelRsp;
import com.lorravex.anxinb.utils.MessageUtils;

class OrderCancelFailureCallback implements CancelOrderFailureListener {

	final CancelPolicyClickListener clickListener;

	OrderCancelFailureCallback(CancelPolicyClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onCancelOrderFailed(OrderCancelRsp rsp) {
		// Shows the description from the response head. A null head throws here.
		MessageUtils.showToast(clickListener.adapter.activity, rsp.getHead()
				.getRepDes());
	}
}
