/*
 * Fragment listing the user's insured policies for a claim application. On start it either takes
 * the policies already in a ShowClaimPageRsp given by the tab fragment or requests them from the
 * server through PolicyListCallback, which writes policies and calls updateAdapter or
 * showRefreshPrompt. Pulling down posts a PageIncrementTask after one second. Tapping a row with
 * several sub-policies flips its expanded flag and redraws. The policies list and pageIndex are
 * shared with the callback and task classes in this package.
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

@TypeBinding(layout = R.layout.activity_lipei_apply)
public class PolicyListFragment extends MyFragment implements View.OnClickListener,AdapterView.OnItemClickListener,RefreshCallback {
 
    protected MyApplication app;
 
    @FieldBinding(label = "理赔申请listview", id = R.id.listView_apply)
    private RefreshListView listView;
 
    @FieldBinding(label = "暂无保单数据relativelayout", id = R.id.rel_nodata)
    private RelativeLayout noDataLayout;
 
    @FieldBinding(label = "点击刷新relativelayout", id = R.id.rel_refresh_data)
    private RelativeLayout refreshLayout;
 
    @FieldBinding(label= "无记录提示textview", id = R.id.tip_no_data)
    private TextView noDataText;
 
    private InsuredPolicyAdapter adapter;
 
 
    //Handler，处理时间
    private Handler handler;
 
    private ShowClaimPageRsp claimPageRsp;
 
    /**
     * Package-private so PolicyListCallback can replace it. Every redraw builds a new adapter over
     * whatever list this field holds at that time.
     */
    List<PolicyListRsp.Policys> policies = new ArrayList<>();
 
    //页码
    int pageIndex = 1;
 
    /**
     * Ends any pull-refresh or load-more animation and stamps the header with the current time.
     */
    private void initListView() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(DateUtils.currentDateTime());//设置刷新时间
    }
 
    /**
     * Builds a new adapter each time instead of notifying the old one. An empty list shows the
     * no-data layout.
     */
    final void updateAdapter() {
        adapter = new InsuredPolicyAdapter(mActivity, policies);
        if (policies.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
        listView.setAdapter(adapter);
        initListView();
    }
 
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }
 
    /**
     * Load-more is disabled, so only pull-to-refresh reaches onRefresh.
     */
    private void initView(){
        app = (MyApplication) getActivity().getApplication();
 
        listView.setOnItemClickListener(this);
        listView.setDivider(null);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);//是否可以下拉刷新
        listView.setXListViewListener(this);
        refreshLayout.setOnClickListener(this);
 
        // The handler is created right after this call. It is used only by the pull callbacks,
        // which cannot run before initView finishes.
        loadPolicies();
        handler = new Handler();
 
        noDataText.setText(R.string.tip_no_lipei_apply);//textview设置的是无保单，是资源文件中的文字  ，中文
 
    }
 
    private void loadPolicies() {
        // A response given by the tab fragment is used as is with no request. PolicyTabFragment
        // passes it only when its policy list is non-empty.
        if (claimPageRsp != null){//判断获取到的保单不为空
            policies = claimPageRsp.getBody().getPolicys();
            updateAdapter();
        }else {
            requestPolicyList(pageIndex);
        }
    }
 
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rel_refresh_data:
                refreshLayout.setVisibility(View.GONE);
                // Retries with the current pageIndex, which may already be above 1 after pull
                // refreshes.
                requestPolicyList(pageIndex);
                break;
        }
 
    }
 
    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Each pull raises pageIndex before requesting, so the first pull asks for page 2.
        handler.postDelayed(new PageIncrementTask(this), 1000);
    }
 
    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        handler.postDelayed(new NoOpTask(this), 1000);
    }
 
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //当保单列表只有一单的时候，不需要进行展开、关闭步骤
        if (policies.get(position - 1).getPolicyList().size() != 1) {
            //记录展开及加载信息
            toggleExpand(policies, policies.get(position - 1).getCardNo() + policies.get(position - 1).getInsuredName() + "-" + policies.get(position - 1).getIsVisibilable());
            adapter.notifyDataSetChanged();
        }
    }
 
    /**
     * Drops the current data for an empty list and shows only the tap-to-refresh layout. The
     * no-data layout is hidden so the two never show together.
     */
    final void showRefreshPrompt() {
        policies = new ArrayList<>();
        adapter = new InsuredPolicyAdapter(mActivity, policies);
        listView.setAdapter(adapter);
        noDataLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        listView.stopRefresh();
    }
 
    public void requestPolicyList(int pageIndex) {
        PolicyListReq req = new PolicyListReq();
        PolicyListReq.Head head = new PolicyListReq.Head();
        PolicyListReq.Body body = new PolicyListReq.Body();
        body.setCardNo(app.getCardNo());
        body.setCardType(app.getCardType());
        body.setInsuredMobile(app.getPhone());
        body.setInsuredName(app.getInsuredName());
        body.setProNo("");
        // Status "1" and an empty product number are sent as fixed filters. The identity fields
        // come from MyApplication.
        body.setStatus("1");
        req.setHead(head);
        req.setBody(body);
        RequestTask task = new RequestTask(mActivity, ApiType.GET_PolicyList, req, new PolicyListCallback(this));
        // Only page 1 passes true to the task.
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
     * Splits the key at "-". For example, "A1Li-0" gives "A1Li" and "0". Every policy whose card
     * number plus name equals the first piece has its flag flipped from "0" to "1" or from "1" to
     * "0", and its loading flag set to "1". A "-" inside the card number or name would split the
     * key at the wrong place. Other flag values are left unchanged.
     */
    public void toggleExpand(List<PolicyListRsp.Policys> policies, String rowInfo) {
        String[] policyDatas = rowInfo.split("-");
        for (int i = 0; i < policies.size(); i++) {
            if ((policies.get(i).getCardNo() + policies.get(i).getInsuredName()).equals(policyDatas[0])) {
                if (policyDatas[1].equals("0")) {
                    policies.get(i).setIsVisibilable("1");
                    policies.get(i).setIsLoading("1");
                } else if (policyDatas[1].equals("1")) {
                    policies.get(i).setIsVisibilable("0");
                    policies.get(i).setIsLoading("1");
                }
            }
        }
    }
 
}
