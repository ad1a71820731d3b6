/*
 * Shows the user's claim records in a pull-to-refresh list. onActivityCreated, after the views are
 * bound, does one of two things. It either shows the claims from a ShowClaimPageRsp passed in
 * through setClaimPageRsp, or requests page 1 using the card number and insured name held by the
 * application. showClaims and showLoadFailed each build a new adapter and end the list's refresh
 * state. setClaimPageRsp must be called before onActivityCreated to take effect.
 */
package com.lorravex.anxinb.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorravex.anxinb.MyApplication;
import com.lorravex.anxinb.MyFragment;
import com.lorravex.anxinb.adapters.LipeiRecordAdapter;
import com.lorravex.anxinb.models.LiPeiRecordReq;
import com.lorravex.anxinb.models.LiPeiRecordRsp;
import com.lorravex.anxinb.models.ShowClaimPageRsp;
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

/**
 * The claim records. It uses the claims handed over by the tab fragment when they are set, and
 * otherwise requests the record list itself.
 */
@TypeBinding(layout = R.layout.activity_lipei_record)
public class LiPeiRecordFragment extends MyFragment implements View.OnClickListener, RefreshCallback {

    /**
     * Set in onActivityCreated; requestRecordList reads the user's card number and name from it,
     * so no request may run earlier.
     */
    protected MyApplication app;

    @FieldBinding(label = "理赔记录listview", id = R.id.listView_lipei_record)
    private RefreshListView listView;

    @FieldBinding(label = "暂无理赔记录relativelayout", id = R.id.rel_nodata)
    private RelativeLayout noDataLayout;

    @FieldBinding(label = "点击刷新relativelayout", id = R.id.rel_refresh_data)
    private RelativeLayout refreshLayout;

    @FieldBinding(label = "无记录提示textview", id = R.id.tip_no_data)
    private TextView noDataText;

    private LipeiRecordAdapter adapter;

    /**
     * Delays refresh and load-more by one second.
     */
    private Handler handler;

    /**
     * Read only once, in onActivityCreated, so setting it later changes nothing on screen.
     */
    private ShowClaimPageRsp claimPageRsp;

    /**
     * Handed to the adapter as its claim type; only "2" shows the row action buttons.
     */
    private String recordType = "1";

    LiPeiRecordRsp recordRsp;

    /**
     * The list the display methods read; it is replaced by the handed-over list or a new empty
     * one, never added to here.
     */
    List<LiPeiRecordRsp.Claims> claims = new ArrayList<>();

    /**
     * Not changed in this class, so every request made from here goes out as page 1 with the
     * loading dialog.
     */
    int pageIndex = 1;

    public LiPeiRecordFragment() {
    }

    /**
     * Ends any running pull-to-refresh or load-more and stamps the refresh time; it runs after
     * each new adapter is set.
     */
    private void initListView() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(DateUtils.currentDateTime());
    }

    /**
     * Builds a new adapter over the current claims; the no-data layout shows only for an empty
     * list.
     */
    final void showClaims() {
        adapter = new LipeiRecordAdapter(mActivity);
        adapter.setClaimType(recordType);
        adapter.setItems(claims);
        // refreshLayout is not touched here; the tap handler hides it before it requests again.
        if (claims.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
        listView.setAdapter(adapter);
        initListView();
    }

    /**
     * Empties the list, hides the no-data layout and shows the tap-to-refresh layout.
     */
    final void showLoadFailed() {
        // Replacing the list, rather than clearing it, leaves the list taken from claimPageRsp
        // untouched.
        claims = new ArrayList<>();
        adapter = new LipeiRecordAdapter(mActivity);
        adapter.setClaimType(recordType);
        adapter.setItems(claims);
        listView.setAdapter(adapter);
        // Hiding no-data keeps it from showing together with the retry layout.
        noDataLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        initListView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        app = (MyApplication) getActivity().getApplication();
        // Only pull-to-refresh is on; load-more is off, though onLoadMore still has a handler.
        listView.setDivider(null);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        // This fragment receives onRefresh and onLoadMore.
        listView.setXListViewListener(this);
        refreshLayout.setOnClickListener(this);
        // Created here on the main thread, so the tasks posted to it run there.
        handler = new Handler();
        noDataText.setText(R.string.tip_no_lipei_record);
        // Handed-over claims take precedence over a request; claimPageRsp's body must be non-null.
        if (claimPageRsp != null) {
            claims = claimPageRsp.getBody().getClaims();
            showClaims();
        } else {
            requestRecordList(pageIndex);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The retry layout is hidden first, so it stays out of view while the request runs.
            case R.id.rel_refresh_data:
                refreshLayout.setVisibility(View.GONE);
                requestRecordList(pageIndex);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The refresh work runs one second later on the main thread, through RecordRefreshTask,
        // which holds this fragment.
        handler.postDelayed(new RecordRefreshTask(this), 1000);
    }

    @Override
    public void onLoadMore() {
        // Posted like onRefresh, though pull-load is disabled in onActivityCreated.
        handler.postDelayed(new RecordNoOpTask(this), 1000);
    }

    /**
     * Asks claim/myRegists for the given page; page 1 runs with the loading dialog.
     */
    public void requestRecordList(int pageIndex) {
        LiPeiRecordReq req = new LiPeiRecordReq();
        // The head gets no fields set here; only the body carries the user's card number, name and
        // page as a string, for example page 2 as "2".
        LiPeiRecordReq.Head head = new LiPeiRecordReq.Head();
        LiPeiRecordReq.Body body = new LiPeiRecordReq.Body();
        body.setCardNo(app.getCardNo());
        body.setInsuredName(app.getInsuredName());
        body.setPage(String.valueOf(pageIndex));
        req.setHead(head);
        req.setBody(body);
        RequestTask task = new RequestTask(mActivity, ApiType.GET_LIPEIRECORD, req, new LiPeiRecordCallback(this));
        // The flag goes to RequestTask.execute; for example, pageIndex 3 runs with false.
        if (pageIndex == 1) {
            task.execute(true);
        } else {
            task.execute(false);
        }
    }

    public void setClaimPageRsp(ShowClaimPageRsp claimPageRsp) {
        this.claimPageRsp = claimPageRsp;
    }

    /**
     * Read by showClaims and showLoadFailed, so a change takes effect from the next display on.
     */
    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }
}
