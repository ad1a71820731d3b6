/*
 * Shows the screen after a claim report succeeds, with the back control hidden. One button opens
 * the claim list. The other opens self-help survey and passes on the REGISTNO extra that this
 * screen received.
 */
package com.lorravex.anxinb.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

@TypeBinding(layout = R.layout.activity_baoan_succeed) 
public class ActivityBaoAnSucceed extends MyActivity  implements View.OnClickListener{
	@FieldBinding(id = R.id.titleView, label = "标题") 
	private TextView titleView;

	@FieldBinding(id = R.id.go_back, label = "返回") 
	private TextView goBackView;
	
	@FieldBinding(id = R.id.baoan_succeed_bt_ljck, label = "立即查看") 
	private Button claimViewButton;
	
	@FieldBinding(id = R.id.baoan_succeed_bt_zzkc, label = "自助查勘") 
	private Button selfHelpButton;
	
	/**
	 * 设置监听器
	 */
	public void setListeners(){
		// The back control gets this listener even though onCreate hides it, and onClick has no
		// go_back case, so a click on it falls through the switch.
		goBackView.setOnClickListener(this);
		claimViewButton.setOnClickListener(this);
		selfHelpButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.baoan_succeed_bt_ljck://立即查看
			ActivityUtils.startActivity(ActivityBaoAnSucceed.this, MyLipieActivity.class, true);
			break;
		case R.id.baoan_succeed_bt_zzkc://自助查勘
			Intent intent = new Intent(ActivityBaoAnSucceed.this, SelfHelpChaKanActivity.class);
			// The report number is copied straight from the incoming intent; getStringExtra gives
			// null when the extra was not sent.
			intent.putExtra("REGISTNO", getIntent().getStringExtra("REGISTNO"));
			ActivityUtils.startIntent(ActivityBaoAnSucceed.this, intent, true);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText("报案成功");
		// With back hidden, the user leaves only through one of the two buttons.
		goBackView.setVisibility(View.GONE);
		// Runs after super.onCreate because the buttons must be bound before listeners can be
		// attached.
		setListeners();
	}	
}
