package com.lorravex.anxinb.views;

/**
 * Callback for the confirm and cancel buttons of TipDialog.
 */
public interface OnTipClickListener {
    void onSure();
    void onCancel();
}
