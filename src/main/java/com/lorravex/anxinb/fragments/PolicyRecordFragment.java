/*
 * Lists policy records in a pull-to-refresh list, with a scrolling notice above it. init runs from
 * onActivityCreated: it wires the list and the retry layout, requests page 1 through loadPolicies
 * and starts the notice. PolicyListListener then calls showPolicies on success or showEmpty on
 * failure. Each request is built from the card and name fields held on MyApplication. Tapping a
 * row that holds other than one nested policy flips its expand flag through updateVisibility, and
 * pull-to-refresh posts PolicyLoadNextTask, which raises pageIndex before loading.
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
import com.lorravex.anxinb.adapters.InsuredPolicyAdapter;
import com.lorravex.anxinb.models.PolicyListReq;
import com.lorravex.anxinb.models.PolicyListRsp;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.AutoScrollTextView;
import com.lorravex.anxinb.utils.DateUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.lorravex.anxinb.views.RefreshCallback;
import com.lorravex.anxinb.views.RefreshListView;
import com.md.apic.R;

import java.util.ArrayList;
import java.util.List;

@TypeBinding(layout = R.layout.activity_policy_record)
public class PolicyRecordFragment extends MyFragment implements View.OnClickListener, AdapterView.OnItemClickListener, RefreshCallback {
    @FieldBinding(id = R.id.listView_policy_record, label = "保单记录listview")
    private RefreshListView listView;
    @FieldBinding(id = R.id.rel_nodata, label = "暂无保单数据relativelayout")
    private RelativeLayout noDataLayout;
    @FieldBinding(id = R.id.tip_no_data, label = "无记录提示textview")
    private TextView noDataTip;
    @FieldBinding(id = R.id.rel_refresh_data, label = "点击刷新relativelayout")
    private RelativeLayout refreshLayout;
    @FieldBinding(id = R.id.TextViewNotice, label = "走马灯效果")
    AutoScrollTextView notice;

    protected MyApplication app;
    /**
     * Replaced as a whole by PolicyListListener and showEmpty, never appended to; onItemClick
     * indexes it by row position.
     */
    List<PolicyListRsp.Policys> policies = new ArrayList<>();
    private InsuredPolicyAdapter adapter;
    private Handler handler;
    /**
     * Starts at 1 and only grows: PolicyLoadNextTask pre-increments it, and the retry click reuses
     * the current value.
     */
    int pageIndex = 1;

    /**
     * Builds a new adapter over the current list on every call. An empty list shows the no-data
     * layout, and a non-empty one hides it.
     */
    final void showPolicies() {
        adapter = new InsuredPolicyAdapter(mActivity, policies);
        if (policies.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
        listView.setAdapter(adapter);
        // Ends the refresh or load-more animation left running by the gesture that started the
        // load.
        refreshListView();
    }

    /**
     * Stops both indicators even if only one was running, and stamps the list with the current
     * time.
     */
    private void refreshListView() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(DateUtils.currentDateTime());
    }

    private void startNotice() {
        // Needs an attached activity, because it reads that activity's window manager.
        notice.initScroll(getActivity().getWindowManager());
        notice.startScroll();
        notice.setOnFinishScroll(new PolicyScrollFinishListener(this));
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
                // Retries with the current pageIndex, not page 1, so after two refreshes it asks
                // again with 3.
                loadPolicies(pageIndex);
                break;
            default:
        }
    }

    /**
     * Clears the list and binds an empty adapter. It then hides the no-data layout and shows the
     * tap-to-retry layout, whose click reloads the data.
     */
    final void showEmpty() {
        policies = new ArrayList<>();
        adapter = new InsuredPolicyAdapter(mActivity, policies);
        listView.setAdapter(adapter);
        noDataLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        refreshListView();
    }

    public void init() {
        // Kept so that loadPolicies can read the card and name fields on every request.
        app = (MyApplication) getActivity().getApplication();
        listView.setOnItemClickListener(this);
        listView.setDivider(null);
        // Only pull-to-refresh is switched on; the list's own load-more gesture is off.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        refreshLayout.setOnClickListener(this);
        // Created here, before the list can call onRefresh, which posts to it.
        handler = new Handler();
        noDataTip.setText(R.string.tip_no_policy);
        loadPolicies(pageIndex);
        startNotice();
    }

    /**
     * pageIndex goes into no request field. It only picks execute(true) for page 1 and
     * execute(false) for any later page; for example, the second refresh passes 3.
     */
    public void loadPolicies(int pageIndex) {
        PolicyListReq policyListReq = new PolicyListReq();
        PolicyListReq.Head head = new PolicyListReq.Head();
        PolicyListReq.Body body = new PolicyListReq.Body();
        // These values are read from MyApplication on each call, so values saved by
        // UpdateUserInfoListener reach the next load.
        body.setCardNo(app.getCardNo());
        body.setCardType(app.getCardType());
        body.setInsuredMobile(app.getPhone());
        body.setInsuredName(app.getInsuredName());
        body.setProNo("");
        body.setStatus("0");
        policyListReq.setHead(head);
        policyListReq.setBody(body);
        RequestTask request = new RequestTask(mActivity, ApiType.GET_PolicyList, policyListReq, new PolicyListListener(this));
        if (pageIndex == 1) {
            request.execute(true);
        } else {
            request.execute(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row positions run one ahead of the list, so position 1 maps to policies[0]. Rows holding
        // exactly one nested policy are not toggled.
        if (policies.get(position - 1).getPolicyList().size() != 1) {
            // Packs cardNo+insuredName and the current flag as "key-flag". For example, card
            // "110", name "Li" and flag "0" give "110Li-0".
            updateVisibility(policies, policies.get(position - 1).getCardNo() + policies.get(position - 1).getInsuredName() + "-" + policies.get(position - 1).getIsVisibilable());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Splits rowInfo at "-" into a key and a flag, then flips every row whose cardNo+insuredName
     * equals the key. Flag "0" becomes "1" and "1" becomes "0", and both set isLoading to "1"; any
     * other flag leaves the row unchanged. Rows that share the same card and name toggle together.
     */
    public void updateVisibility(List<PolicyListRsp.Policys> policyList, String rowInfo) {
        String info[] = rowInfo.split("-");
        for (int i = 0; i < policyList.size(); i++) {
            String key = policyList.get(i).getCardNo() + policyList.get(i).getInsuredName();
            if (key.equals(info[0])) {
                if (info[1].equals("0")) {
                    policyList.get(i).setIsVisibilable("1");
                    policyList.get(i).setIsLoading("1");
                } else if (info[1].equals("1")) {
                    policyList.get(i).setIsVisibilable("0");
                    policyList.get(i).setIsLoading("1");
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Posted with no delay; each refresh raises pageIndex through PolicyLoadNextTask instead
        // of reloading page 1.
        handler.postDelayed(new PolicyLoadNextTask(this), 0);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new PolicyEmptyTask(this), 1000);
    }
}
