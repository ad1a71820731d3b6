/*
 * Ends the provider choice: it sets the title, hides the back arrow and offers two buttons, one
 * opening Activity_wdlp and one going home. The buttons have no binding annotation and are found
 * in initViews, so initViews must run before bindListeners.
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

@TypeBinding(layout = R.layout.activity_choose_success)
public class ChooseSuccessActivity extends MyActivity implements
		View.OnClickListener {
	@FieldBinding(id = R.id.titleView, label = "标题")
	private TextView titleView;

	@FieldBinding(id = R.id.go_back, label = "返回")
	private TextView goBackView;

	// 继续查看
	private Button checkWdlpButton;

	// 回到首页
	private Button backHomeButton;

	private void initViews() {
		// Both fields stay null until this lookup, because they are not bound by annotation.
		checkWdlpButton = (Button) findViewById(R.id.checkWDLP);
		backHomeButton = (Button) findViewById(R.id.backToHome);
		titleView.setText("选择服务商");
		// 隐藏返回按钮
		goBackView.setVisibility(View.GONE);
	}

	/**
	 * 给界面的控件设置监听
	 * 
	 * */
	private void bindListeners() {
		checkWdlpButton.setOnClickListener(this);
		backHomeButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.checkWDLP:
			// Opens Activity_wdlp through ActivityUtils.startActivity, passing true as the third
			// argument.
			ActivityUtils.startActivity(this, Activity_wdlp.class, true);
			break;
		case R.id.backToHome:
			// Goes home in the same way as the back key handler below.
			ActivityUtils.goHome((Context) this, 0);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		bindListeners();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 按键按下但还没有释放
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// A back press on key down goes home just like backToHome, and the event is then
				// still passed to super.onKeyDown.
				ActivityUtils.goHome((Context) this, 0);
				break;
			default:
				break;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
