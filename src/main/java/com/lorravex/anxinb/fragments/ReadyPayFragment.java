/*
 * Lists unpaid items in a pull-to-refresh list. init runs from onActivityCreated: it wires the
 * list and the retry layout and calls loadPayments. NoPaymentsListener stores the reply in
 * paymentRsp and payments and calls updateView, or calls showEmpty on any failure. Every adapter
 * rebuild attaches a ReadyPayPageListener, so an adapter action that reports "1" loads the next
 * page. A pull-to-refresh does the same after one second.
 */
package com.lorravex.anxinb.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorravex.anxinb.MyApplication;
import com.lorravex.anxinb.MyFragment;
import com.lorravex.anxinb.adapters.NoPaymentAdapter;
import com.lorravex.anxinb.models.NoPaymentsReq;
import com.lorravex.anxinb.models.NoPaymentsRsp;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.DateUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.lorravex.anxinb.views.RefreshCallback;
import com.lorravex.anxinb.views.RefreshListView;
import com.md.apic.R;

import java.util.ArrayList;
import java.util.List;

@TypeBinding(layout = R.layout.activity_ready_pay)
public class ReadyPayFragment extends MyFragment implements View.OnClickListener, AdapterView.OnItemClickListener, RefreshCallback {
    @FieldBinding(id = R.id.listView_ready_pay, label = "待支付listview")
    private RefreshListView listView;
    @FieldBinding(id = R.id.rel_nodata, label = "暂无保单数据relativelayout")
    private RelativeLayout noDataLayout;
    @FieldBinding(id = R.id.tip_no_data, label = "无记录提示textview")
    private TextView noDataTip;
    @FieldBinding(id = R.id.rel_refresh_data, label = "点击刷新relativelayout")
    private RelativeLayout refreshLayout;

    protected MyApplication app;
    /**
     * Replaced by NoPaymentsListener on each reply; updateView reads the list size from its body.
     */
    NoPaymentsRsp paymentRsp = new NoPaymentsRsp();
    List<NoPaymentsRsp.Nopays> payments = new ArrayList<>();
    private NoPaymentAdapter adapter;
    private Handler handler;
    /**
     * Starts at 1. ReadyPayLoadNextTask and ReadyPayPageListener both pre-increment it before
     * loading.
     */
    int pageIndex = 1;

    private void refreshListView() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(DateUtils.currentDateTime());
    }

    /**
     * Resets payments to an empty list and rebinds. It then hides the no-data layout and shows the
     * retry layout, whose click reloads the current page.
     */
    final void showEmpty() {
        payments = new ArrayList<>();
        rebindAdapter();
        noDataLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    public void init() {
        app = (MyApplication) getActivity().getApplication();
        listView.setOnItemClickListener(this);
        listView.setDivider(null);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        refreshLayout.setOnClickListener(this);
        handler = new Handler();
        noDataTip.setText(R.string.tip_no_ready_pay);
        loadPayments(pageIndex);
    }

    /**
     * The request carries an empty head and body. pageIndex only chooses execute(true) for page 1
     * and execute(false) for any other page.
     */
    public void loadPayments(int pageIndex) {
        NoPaymentsReq paymentReq = new NoPaymentsReq();
        NoPaymentsReq.Head head = new NoPaymentsReq.Head();
        NoPaymentsReq.Body body = new NoPaymentsReq.Body();
        paymentReq.setHead(head);
        paymentReq.setBody(body);
        RequestTask request = new RequestTask(mActivity, ApiType.GET_Nopayment, paymentReq, new NoPaymentsListener(this));
        if (pageIndex == 1) {
            request.execute(true);
        } else {
            request.execute(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Decides the no-data layout from paymentRsp's body rather than from payments; after a
     * successful reply both hold the same list. For example, zero entries show the no-data layout.
     */
    public void updateView() {
        rebindAdapter();
        if (paymentRsp.getBody().getNopays().size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
        refreshListView();
    }

    @Override
    public void onRefresh() {
        // After one second, ReadyPayLoadNextTask loads pageIndex+1.
        handler.postDelayed(new ReadyPayLoadNextTask(this), 1000);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new ReadyPayEmptyTask(this), 1000);
    }

    /**
     * Called by showEmpty and updateView. Each call creates a new adapter over the current
     * payments and attaches a new ReadyPayPageListener to it.
     */
    public void rebindAdapter() {
        adapter = new NoPaymentAdapter(mActivity, payments);
        listView.setAdapter(adapter);
        adapter.setActionListener(new ReadyPayPageListener(this));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.rel_refresh_data:
                refreshLayout.setVisibility(View.GONE);
                // Retries with the current pageIndex.
                loadPayments(pageIndex);
                break;
            default:
        }
    }
}
