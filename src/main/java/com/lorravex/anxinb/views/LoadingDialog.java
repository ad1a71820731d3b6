/*
 * Loading dialog whose content layout and size are set in the constructor, with a changeable
 * message line.
 */
package com.lorravex.anxinb.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorravex.anxinb.utils.CommonUtils;
import com.md.apic.R;

public class LoadingDialog extends Dialog {
    private LayoutInflater inflater;
    private TextView loadingText;

    public LoadingDialog(Context context) {
        super(context, R.style.myDialog_loading);
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_loading, null);
        loadingText = (TextView) view.findViewById(R.id.loading_text);
        this.setContentView(view);
        WindowManager.LayoutParams params = getWindow()
                .getAttributes();
        // The window is sized from the default display: 30% of the width and 15% of the height, so
        // 1080x1920 gives 324x288.
        params.width = (int) (CommonUtils.getWindowManager(context)
                .getDefaultDisplay().getWidth() * 0.3);
        params.height = (int) (CommonUtils.getWindowManager(context)
                .getDefaultDisplay().getHeight() * 0.15);
        getWindow().setAttributes(params);
    }

    /**
     * Replaces the loading text; it can be called before or while the dialog is shown.
     */
    public void setMessage(String message) {
        loadingText.setText(message);
    }
}
