/*
 * Fetches fund records with a GET_FUNDS request and shows them in a pull-to-refresh list, or shows
 * a no-data layout when none come back. onCreate prepares the list and its Handler, builds the
 * state-filter popup and binds clicks. onResume then reloads without a progress dialog, while the
 * tap-to-refresh layout reloads with one. Each request hands its response to a ClaimMoneyCallback
 * built around this activity; showFunds and finishRefresh are package-visible, so helper classes
 * in this package can call them. Choosing a state in the popup only changes the label text,
 * because createFundsReq always sends type "1".
 */
package com.lorravex.anxinb.activities;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.adapters.ClaimMoneyAdapter;
import com.lorravex.anxinb.adapters.CompensationStateAdapter;
import com.lorravex.anxinb.adapters.SelectionListener;
import com.lorravex.anxinb.models.ClaimMoneyReq;
import com.lorravex.anxinb.models.ClaimMoneyRsp;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.DateUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.lorravex.anxinb.views.RefreshCallback;
import com.lorravex.anxinb.views.RefreshListView;
import com.md.apic.R;

import java.util.Arrays;
import java.util.List;

/**
 * 理赔金额记录
 *
 */
@TypeBinding(layout = R.layout.activity_claim_money)
public class ClaimMoneyActivity extends MyActivity implements
		View.OnClickListener, SelectionListener, RefreshCallback {

	/**
	 * 选择列表项
	 */
	@FieldBinding(id = R.id.tv_select, label = "")
	TextView selectView;
	/**
	 * 选择图标
	 */
	@FieldBinding(id = R.id.iv_select_state, label = "")
	ImageView selectStateIcon;
	/**
	 * 筛选状态layout
	 */
	@FieldBinding(id = R.id.ll_screen_state, label = "")
	LinearLayout screenStateLayout;
	/**
	 * 理赔款项列表
	 */
	@FieldBinding(id = R.id.ltv_cliam_money, label = "")
	RefreshListView claimListView;
	/**
	 * 列表没有数据的时布局
	 */
	@FieldBinding(id = R.id.ll_nodata_record, label = "")
	LinearLayout noDataLayout;
	/**
	 * 刷新一下的布局
	 */
	@FieldBinding(id = R.id.lin_refresh_data, label = "")
	LinearLayout refreshLayout;
	/**
	 * 底部默认过渡线
	 */
	@FieldBinding(id = R.id.v_bottom_line, label = "")
	View buttomLine;
	/**
	 * Built once by initPopupWindow and then reused; onClick still checks for null before showing
	 * it.
	 */
	PopupWindow statePopup;
	/**
	 * onClick shows the popup only while this is false, and sets it to true once the popup is
	 * shown.
	 */
	boolean stateShown = false;
	/**
	 * Created in initListView, so onRefresh and onLoadMore must not run before onCreate has called
	 * it.
	 */
	Handler handler;

	@FieldBinding(id = R.id.titleView, label = "标题")
	private TextView titleText;
	@FieldBinding(id = R.id.go_back, label = "返回")
	private TextView backText;

	/**
	 * Only builds the task; loadFunds executes it. Each load gets a new task and a new callback.
	 */
	private RequestTask requestFunds(ClaimMoneyReq req) {
		return new RequestTask(this, ApiType.GET_FUNDS, req,
				new ClaimMoneyCallback(this));
	}

	void showFunds(ClaimMoneyRsp rsp) {
		// A null body, a null list and an empty list all count as no data and hide the list.
		if (rsp.getBody() == null || rsp.getBody().getFunds() == null
				|| rsp.getBody().getFunds().size() == 0) {
			noDataLayout.setVisibility(View.VISIBLE);
			claimListView.setVisibility(View.GONE);
		} else {
			List fundsList = rsp.getBody().getFunds();
			claimListView.setVisibility(View.VISIBLE);
			// Each non-empty response gets a fresh adapter, so the old rows are replaced rather
			// than appended to.
			claimListView.setAdapter(new ClaimMoneyAdapter(this, fundsList));
			noDataLayout.setVisibility(View.GONE);
		}
	}

	private void bindClickListeners() {
		screenStateLayout.setOnClickListener(this);
		backText.setOnClickListener(this);
		claimListView.setXListViewListener(this);
		refreshLayout.setOnClickListener(this);
	}

	private void initPopupWindow() {
		// The early return makes repeat calls harmless, so onCreate and the null check in onClick
		// can both call it.
		if (statePopup != null) {
			return;
		}
		View layout = View.inflate(this, R.layout.pop_compensation_state, null);
		statePopup = new PopupWindow(layout, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		ListView stateList = (ListView) layout.findViewById(R.id.ltv_state);
		// The adapter is both the item-click listener and the source of selections, which reach
		// onSelected through setOnSelectListener.
		CompensationStateAdapter adapter = new CompensationStateAdapter(this,
				Arrays.asList("全部", "理赔", "投保", "退保"));
		stateList.setAdapter(adapter);
		stateList.setOnItemClickListener(adapter);
		adapter.setOnSelectListener(this);

		ColorDrawable dw = new ColorDrawable(0xb8cccccc);

		// On older Android versions a PopupWindow dismisses on outside touches only when it has a
		// background drawable, so this is set before setOutsideTouchable.
		statePopup.setBackgroundDrawable(dw);
		statePopup.setTouchable(true);
		statePopup.setOutsideTouchable(true);

		statePopup.setFocusable(true);
		statePopup.setTouchInterceptor(new ClaimMoneyTouchListener(this));
		statePopup
				.setOnDismissListener(new ClaimMoneyPopupDismissListener(this));

	}

	/**
	 * 初始化查询款项请求
	 */
	private ClaimMoneyReq createFundsReq() {
		ClaimMoneyReq moneyReq = new ClaimMoneyReq();
		moneyReq.setHead(moneyReq.newHead());
		ClaimMoneyReq.Body body = moneyReq.newBody();
		// Type "1" is fixed, so the state picked in the popup is not part of the request.
		body.setType("1");
		moneyReq.setBody(body);
		return moneyReq;
	}

	final void finishRefresh() {
		// Stops both the pull-down and load-more indicators, then stamps the current time as the
		// last refresh time.
		claimListView.stopRefresh();
		claimListView.stopLoadMore();
		claimListView.setRefreshTime(DateUtils.currentDateTime());
	}

	/**
	 * 初始化listview
	 */
	public void initListView() {
		claimListView.setDivider(null);
		// 是否可上拉加载
		claimListView.setPullLoadEnable(false);
		// 是否可下拉刷新
		claimListView.setPullRefreshEnable(true);
		// 下拉刷新的监听
		claimListView.setXListViewListener(this);
		// This Handler is created on the main thread, so the runnables posted by onRefresh and
		// onLoadMore run there.
		handler = new Handler();
	}

	@Override
	public void onSelected(Object item) {
		// Dismisses the popup only if it is still showing, then copies the chosen item's toString
		// into the selector label.
		if (statePopup.isShowing()) {
			statePopup.dismiss();
		}
		selectView.setText(item.toString());
	}

	public void loadFunds(boolean showDialog) {
		// showDialog is passed on to execute: reload passes false, and the tap-to-refresh layout
		// passes true.
		requestFunds(createFundsReq()).execute(showDialog);
	}

	public void reload() {
		loadFunds(false);
	}

	@Override
	public void onRefresh() {
		// Waits 1000 ms, then runs ClaimMoneyReloadRunnable on the main thread.
		handler.postDelayed(new ClaimMoneyReloadRunnable(this), 1000);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new ClaimMoneyNoopRunnable(this), 1000);
	}

	@SuppressLint({ "NewApi", "ResourceAsColor" })
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_screen_state:
			if (!stateShown) {
				if (statePopup == null) {
					initPopupWindow();
				}
				// Drops the popup below the bottom line, tints the list translucent and swaps the
				// icon to mark the open state.
				statePopup.showAsDropDown(buttomLine);
				claimListView.setBackgroundColor(getResources().getColor(
						R.color.pcje_translucent));
				selectStateIcon.setImageResource(R.drawable.pic_show_state);
				stateShown = !stateShown;
			}
			break;
		case R.id.go_back:
			this.finish();
			break;
		case R.id.lin_refresh_data:// 重新刷新数据
			loadFunds(true);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initListView();
		initPopupWindow();
		bindClickListeners();
		titleText.setText("理赔金额记录");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, so coming back to the screen refetches the list without a
		// dialog.
		reload();
	}

}
