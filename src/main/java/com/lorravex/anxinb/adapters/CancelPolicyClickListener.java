/*
 * Opens an order-cancel dialog for the tapped row, with the adapter's activity as its host.
 */
package com.lorravex.anxinb.adapters;

import android.view.View;

import com.lorravex.anxinb.activities.OrderCancelDialog;

class CancelPolicyClickListener implements View.OnClickListener {
	final NoPaymentAdapter adapter;

	CancelPolicyClickListener(NoPaymentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The view's tag is the order number that NoPaymentAdapter stores on the cancel text, so
		// the cast to String holds for those views.
		OrderCancelDialog dialog = new OrderCancelDialog(adapter.activity,
				(String) v.getTag());
		dialog.show();
		// Listeners are attached after show(). Failure goes to OrderCancelFailureCallback and success
		// to OrderCancelSuccessCallback.
		dialog.setFailureListener(new OrderCancelFailureCallback(this));
		dialog.setSuccessListener(new OrderCancelSuccessCallback(this));
	}
}
