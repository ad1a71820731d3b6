/*
 * Shows a fixed "submit succeeded" screen with its back arrow hidden. The confirm button is
 * handled by SuccessCloseClickListener, and the hardware back key sends the user to the home
 * screen.
 */
package com.lorravex.anxinb.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

@TypeBinding(layout = R.layout.activity_chakan_success)
public class ChaKanubmitSuccessActivity extends MyActivity{
	@FieldBinding(id = R.id.titleView, label = "标题")
	private TextView titleView;
	
	@FieldBinding(id = R.id.go_back, label = "返回")
	private TextView goBackView;

	//确定
	@FieldBinding(id = R.id.btn_tb_yes, label = "确定")
	private Button confirmButton;
	
	/**
	 * 给界面的控件设置监听
	 * 
	 * */
	private void bindListeners() {
		// The confirm button is the only control on this screen that gets a listener.
		confirmButton.setOnClickListener(new SuccessCloseClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText("提交成功");
		//隐藏返回按钮
		goBackView.setVisibility(View.GONE);
		bindListeners();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//按键按下但还没有释放
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				ActivityUtils.goHome((Context) this, 0);
				break;
			default:
				break;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
