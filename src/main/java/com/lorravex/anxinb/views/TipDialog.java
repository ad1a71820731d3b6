/*
 * Modal prompt dialog whose views come from the dialog_tip layout through the @TypeBinding and
 * @FieldBinding annotations. It shows a message with a confirm button and an optional cancel
 * button. Either click dismisses the dialog and then reports the choice to an OnTipClickListener;
 * outside touches and the back key do not close it.
 */
package com.lorravex.anxinb.views;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.lorravex.anxinb.utils.ViewUtil;
import com.md.apic.R;

/**
 * @detail: 提示弹框
 */
@TypeBinding(layout = R.layout.dialog_tip)
public class TipDialog extends Dialog implements View.OnClickListener{

    protected Activity activity;
    @FieldBinding(id = R.id.tip_content, label = "提示信息")
    TextView tipContent;
    @FieldBinding(id = R.id.tip_cancel, label = "取消")
    Button cancelButton;
    @FieldBinding(id = R.id.tip_sure, label = "确定")
    Button sureButton;

    @FieldBinding(id =R.id.btn_gap,label = "分割线")
    private View gapView;

    public TipDialog(Activity context, String text){
        // The two-argument form uses the default cancel and confirm labels, so both buttons are
        // shown.
        this(context, text, "取消", "确定");
    }

    /**
     * Required before either button is clicked, because onClick calls it without a null check.
     */
    private OnTipClickListener listener;


    public TipDialog(Activity context, String text, @Nullable String cancelButtonText, String sureButtonText) {
        super(context, R.style.myDialog);
        activity = context;

        // The lines below use tipContent, the buttons and gapView at once, so getViews has to fill
        // the annotated fields here.
        ViewUtil.getViews(this, activity);
        tipContent.setText(text);

        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);

        //如果取消按钮为空 则隐藏取消按钮
        if (CommonUtils.isBlank(cancelButtonText)){
            cancelButton.setVisibility(View.GONE);
            // The gap between the buttons is hidden too, and the confirm button gets the
            // single-button background.
            gapView.setVisibility(View.GONE);
            sureButton.setText(sureButtonText);
            sureButton.setBackgroundResource(R.drawable.selector_dialog_click_sure_one);
        }else{
            cancelButton.setText(cancelButtonText);
            sureButton.setText(sureButtonText);
        }

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window fills the screen in both directions.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        // The dialog can close only through its buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }

    /**
     * Places the icon to the right of the message text.
     */
    public void setTipIcon(int resId){
        Drawable top = activity.getResources().getDrawable(resId);
        // 必须设置图片大小，否则不显示
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        tipContent.setCompoundDrawables(null, null, top, null);
    }

    public void setOnTipClickListener(OnTipClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the listener runs, so the listener may show another
        // dialog.
        dismiss();
        if (v.getId()==R.id.tip_sure){
            listener.onSure();
        }else if (v.getId()==R.id.tip_cancel){
            listener.onCancel();
        }
    }
}
