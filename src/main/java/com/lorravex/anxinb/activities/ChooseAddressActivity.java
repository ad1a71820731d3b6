/*
 * Lets the user look up a province and city from the bankinfo database, shown as an expandable
 * list with provinces as groups. onCreate loads the rows first and then builds the adapter over
 * that list. It then wires the child, group and filter listeners, sets the title and opens the
 * first group.
 */
package com.lorravex.anxinb.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.adapters.AddressExpandableAdapter;
import com.lorravex.anxinb.db.DatabaseName;
import com.lorravex.anxinb.db.DbQuery;
import com.lorravex.anxinb.models.AddressModel;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.lorravex.anxinb.views.AnimatedExpandableListView;
import com.lorravex.anxinb.views.ClearEditText;
import com.md.apic.R;

import java.util.ArrayList;
import java.util.List;

@TypeBinding(layout = R.layout.activity_choose_address)
public class ChooseAddressActivity extends MyActivity implements View.OnClickListener {
	@FieldBinding(id = R.id.titleView, label = "标题")
	TextView titleView;

	@FieldBinding(id = R.id.go_back, label = "返回")
	TextView goBackView;

	AddressExpandableAdapter addressAdapter;

	@FieldBinding(id = R.id.filter_edit, label = "")
	private ClearEditText filterEdit;

	@FieldBinding(id = R.id.aelv_address, label = "")
	AnimatedExpandableListView addressList;
	/**
	 * The left join keeps provinces that have no city rows, which get null city columns. Each row
	 * holds the province code and name, then the city code and name, ordered by province sort and
	 * then p_id.
	 */
	String addressSql = "select ax_area_p.area_code,ax_area_p.area_name,ax_area_c.area_code,ax_area_c.area_name "
			+ "from ax_area_p left join ax_area_c "
			+ " on ax_area_p.area_code = ax_area_c.p_area_code "
			+ "order by ax_area_p.sort,ax_area_p.p_id";
	List<AddressModel> addresses = new ArrayList<AddressModel>();

	private void initViews() {
		addressList.setOnChildClickListener(new AddressChildClickListener(this));
		addressList.setOnGroupClickListener(new AddressGroupClickListener(this));
		// Uses whatever list addresses refers to at this moment, which is why loadAddresses must
		// run first.
		addressAdapter = new AddressExpandableAdapter(this, addresses);
		addressList.setAdapter(addressAdapter);
		// 去掉默认的伸缩器
		addressList.setGroupIndicator(null);

		filterEdit = (ClearEditText) findViewById(R.id.filter_edit);
		filterEdit.addTextChangedListener(new AddressFilterWatcher(this));
	}

	/**
	 * 给界面的控件设置监听
	 * 
	 * */
	private void bindListeners() {
		goBackView.setOnClickListener(this);
	}

	private void loadAddresses() {
		// Replaces the addresses list object instead of filling it. If initViews ran before this
		// call, the adapter would keep the original empty list.
		addresses = DbQuery.queryList(DatabaseName.bankinfo, addressSql, null, new AddressCursorMapper(
				this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.go_back:
			ActivityUtils.goBack(ChooseAddressActivity.this);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadAddresses();
		initViews();
		bindListeners();
		titleView.setText("省市查询");
		// Opens the first province so that its cities are visible on entry.
		addressList.expandGroup(0);
		//设置默认获得焦点
		addressList.requestFocus();
	}

}
