/*
 * Lists the banks from the bankinfo database with a letter side bar and a search box. onCreate
 * runs the query into banks before initViews creates the adapter over that list, so the query must
 * come first. The side bar, scroll, item-click and text-change listeners are separate classes,
 * each given this activity. The dialog text view is handed to the side bar.
 */
package com.lorravex.anxinb.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.adapters.BankListAdapter;
import com.lorravex.anxinb.db.DatabaseName;
import com.lorravex.anxinb.db.DbQuery;
import com.lorravex.anxinb.models.BankSortModel;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.BankSortComparator;
import com.lorravex.anxinb.utils.DataHelper;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.lorravex.anxinb.views.ClearEditText;
import com.lorravex.anxinb.views.SideBar;
import com.md.apic.R;

import java.util.ArrayList;
import java.util.List;

@TypeBinding(layout = R.layout.activity_choose_bank)
public class ChooseBankActivity extends MyActivity implements View.OnClickListener {
	@FieldBinding(id = R.id.titleView, label = "标题")
	TextView titleView;

	@FieldBinding(id = R.id.go_back, label = "返回")
	TextView goBackView;

	@FieldBinding(id = R.id.country_lvcountry, label = "")
	ListView bankListView;

	@FieldBinding(id = R.id.sidrbar, label = "")
	private SideBar sideBar;

	@FieldBinding(id = R.id.dialog, label = "")
	private TextView dialogView;

	@FieldBinding(id = R.id.tv_title_catalog, label = "")
	TextView catalogView;

	BankListAdapter bankAdapter;

	@FieldBinding(id = R.id.filter_edit, label = "")
	private ClearEditText filterEdit;

	DataHelper dataHelper;
	BankSortComparator sortHelper;
	/**
	 * Each row holds b_u_code, b_name and sort, ordered by sort and then by b_id, so banks with
	 * equal sort values still come out in a fixed order.
	 */
	String bankSql = "select b_u_code,b_name,sort from ax_bank order by sort asc,b_id asc";

	List<BankSortModel> banks = new ArrayList<BankSortModel>();

	/**
	 * 初始化view视图
	 */
	private void initViews() {
		// DataHelper comes from a shared getInstance, while a new BankSortComparator is created
		// each time this screen is built.
		dataHelper = DataHelper.getInstance();
		sortHelper = new BankSortComparator();
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialogView = (TextView) findViewById(R.id.dialog);
		// The side bar is given the dialog text view before its touch listener is set.
		sideBar.setTextView(dialogView);

		// 设置侧边栏触摸监听
		sideBar.setOnTouchingLetterChangedListener(new BankSideBarListener(this));

		bankListView = (ListView) findViewById(R.id.country_lvcountry);
		bankListView.setOnItemClickListener(new BankItemClickListener(this));
		// The adapter wraps the banks list that onCreate has already loaded.
		bankAdapter = new BankListAdapter(this, banks);
		bankListView.setAdapter(bankAdapter);
		bankListView.setOnScrollListener(new BankListScrollListener(this));
		// 根据输入框输入值的改变来过滤搜索
		filterEdit = (ClearEditText) findViewById(R.id.filter_edit);
		filterEdit.addTextChangedListener(new BankFilterWatcher(this));

	}

	/**
	 * 给界面的控件设置监听
	 * 
	 * */
	private void bindListeners() {
		goBackView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.go_back:
			ActivityUtils.goBack(ChooseBankActivity.this);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText("银行查询");
		// The query result replaces the initial empty list. initViews must run after this line, so
		// that the adapter receives the loaded banks.
		banks = DbQuery.queryList(DatabaseName.bankinfo, bankSql, null,
				new BankCursorMapper(this));
		initViews();
		bindListeners();

	}

}
