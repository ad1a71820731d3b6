/*
 * Shows the targets passed in the TARGET_LIST extra, handing the RISK_CODE extra to the adapter.
 * onCreate sets the title and back button before loadTargets reads the extras.
 */
package com.lorravex.anxinb.activities;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.adapters.TargetAdapter;
import com.lorravex.anxinb.models.Taget;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

import java.util.List;

/**
 * 标的清单
 */
@TypeBinding(layout = R.layout.activity_target_list)
public class TargetListActivity extends MyActivity {

	@FieldBinding(id = R.id.titleView, label = "标题")
	private TextView titleView;

	@FieldBinding(id = R.id.go_back, label = "返回")
	private TextView goBackView;

	@FieldBinding(id = R.id.list_target, label = "标的列表")
	private ListView targetListView;

	private List<Taget> targets;

	private TargetAdapter targetAdapter;
	
	private String riskCode;

	private void loadTargets() {
		// Both values come from the launching intent's extras, which must be present; the list
		// arrives as an extra object and is cast unchecked to List<Taget>.
		riskCode = getIntent().getExtras().getString("RISK_CODE");
		targets = (List<Taget>) getIntent().getExtras().get("TARGET_LIST");
		// A missing list leaves the ListView without an adapter, so the screen stays empty instead
		// of failing.
		if (targets != null) {
			targetAdapter = new TargetAdapter(TargetListActivity.this, riskCode);

			targetAdapter.setItems(targets);
			targetListView.setAdapter(targetAdapter);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText("标的清单");
		goBackView.setOnClickListener(new TargetListFinishListener(this));
		loadTargets();
	}
}
