/*
 * Claims tab screen that first asks the server for the claim page, then shows one child fragment
 * in lin_container. ClaimPageCallback stores the reply in claimPageRsp and calls showNoPolicyPage
 * or showErrorPage. Flag "0" shows NoPolicyFragment. Flag "1" or "2" reveals the tabs and clicks
 * the apply or record tab. Each tab click removes any earlier child, adds a new one, and then
 * resets claimPageRsp, so only the first child built after a reply gets the preloaded data.
 */
package com.lorravex.anxinb.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorravex.anxinb.MyApplication;
import com.lorravex.anxinb.MyFragment;
import com.lorravex.anxinb.models.ShowClaimPageReq;
import com.lorravex.anxinb.models.ShowClaimPageRsp;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

@TypeBinding(layout = R.layout.activity_lipei)
public class PolicyTabFragment extends MyFragment implements View.OnClickListener {
 
    protected MyApplication app;
    /**
     * Shared by onClick and showNoPolicyPage. Each starts a new transaction before use.
     */
    FragmentTransaction transaction;
 
    @FieldBinding(label = "理赔申请", id = R.id.tvw_apply)
    private TextView applyTab;
 
    @FieldBinding(label = "理赔记录", id = R.id.tvw_record)
    private TextView recordTab;
 
    @FieldBinding(label = "上方Linearlayout", id = R.id.lin_top)
    private LinearLayout tabContainer;
 
    @FieldBinding(label = "点击刷新RelativeLayout", id = R.id.rel_refresh_data)
    private RelativeLayout refreshLayout;
 
    @FieldBinding(label = "container外面的relativelayout", id = R.id.rel_container)
    private RelativeLayout containerLayout;
 
 
    private PolicyListFragment applyFragment;
    private LiPeiRecordFragment recordFragment;
    private NoPolicyFragment noPolicyFragment;
 
    private FragmentManager fragmentManager;
    /**
     * Starts as an empty response with no body until ClaimPageCallback replaces it.
     */
    ShowClaimPageRsp claimPageRsp = new ShowClaimPageRsp();
 
    /**
     * Removes every child this fragment has created so far. Only the one added next stays in the
     * container.
     */
    private void removeFragments(FragmentTransaction transaction) {
        if (applyFragment != null) {
            transaction.remove(applyFragment);
        }
        if (recordFragment != null) {
            transaction.remove(recordFragment);
        }
        if (noPolicyFragment != null) {
            transaction.remove(noPolicyFragment);
        }
    }
 
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        app = (MyApplication) getActivity().getApplication();
        fragmentManager = getActivity().getSupportFragmentManager();
        refreshLayout.setOnClickListener(this);
        requestClaimPage();
    }
 
    /**
     * Hides the child container behind the tap-to-refresh layout, and the two are swapped back in
     * onClick.
     */
    final void showErrorPage() {
        refreshLayout.setVisibility(View.VISIBLE);
        containerLayout.setVisibility(View.GONE);
    }
 
    @Override
    public void onClick(View v) {
        // A transaction is begun for every click, so the refresh case commits an empty one.
        transaction = fragmentManager.beginTransaction();
        switch (v.getId()) {
            case R.id.rel_refresh_data:
                refreshLayout.setVisibility(View.GONE);
                containerLayout.setVisibility(View.VISIBLE);
                requestClaimPage();
                break;
            case R.id.tvw_apply:
                applyTab.setBackgroundResource(R.drawable.shape_lipei_title_two);
                recordTab.setBackgroundResource(R.drawable.shape_lipei_title_one);
                applyTab.setTextColor(app.getResources().getColor(R.color.color_fb6b0b));
                recordTab.setTextColor(app.getResources().getColor(R.color.black));
                removeFragments(transaction);
                applyFragment = new PolicyListFragment();
                // The cached reply is passed only when it has a body with policies. Otherwise
                // PolicyListFragment requests its own list.
                if (claimPageRsp.getBody() != null && claimPageRsp.getBody().getPolicys().size() != 0) {
                    applyFragment.setClaimPageRsp(claimPageRsp);
                }
                transaction.replace(R.id.lin_container, applyFragment);
                transaction.show(applyFragment);
                break;
            case R.id.tvw_record:
                applyTab.setBackgroundResource(R.drawable.shape_lipei_title_one);
                recordTab.setBackgroundResource(R.drawable.shape_lipei_title_two);
                applyTab.setTextColor(app.getResources().getColor(R.color.black));
                recordTab.setTextColor(app.getResources().getColor(R.color.color_fb6b0b));
                removeFragments(transaction);
                recordFragment = new LiPeiRecordFragment();
 
                // Same rule for claim records. An empty or missing list makes the record fragment
                // load its own.
                if (claimPageRsp.getBody() != null && claimPageRsp.getBody().getClaims().size() != 0) {
                    recordFragment.setClaimPageRsp(claimPageRsp);
                }
 
                transaction.replace(R.id.lin_container, recordFragment);
                transaction.show(recordFragment);
                break;
        }
        // Resetting after every click means later tab switches find no body and let the child
        // fetch fresh data. On a refresh click the reply arrives later and sets this field again.
        claimPageRsp = new ShowClaimPageRsp();
 
        // Allowing state loss lets the swap commit even after the activity has saved its state, at
        // the cost of the change not being saved.
        transaction.commitAllowingStateLoss();
 
    }
 
    /**
     * performClick runs onClick at once, so the chosen child is added while claimPageRsp still
     * holds the reply. A flag other than "1" or "2" shows the tabs with no child.
     */
    public void selectTabByFlag() {
        tabContainer.setVisibility(View.VISIBLE);
        applyTab.setOnClickListener(this);
        recordTab.setOnClickListener(this);
        if (claimPageRsp.getBody().getFlag().equals("1")) {
            applyTab.performClick();
        } else if (claimPageRsp.getBody().getFlag().equals("2")) {
            recordTab.performClick();
        }
    }
 
    /**
     * ClaimPageCallback calls this only when the flag is non-empty, so getFlag is not null here.
     */
    final void showNoPolicyPage() {
        if (claimPageRsp.getBody().getFlag().equals("0")) {
            tabContainer.setVisibility(View.GONE);
            transaction = fragmentManager.beginTransaction();
            removeFragments(transaction);
            noPolicyFragment = new NoPolicyFragment();
            // NoPolicyFragment needs the reply before its onActivityCreated, so it is set before
            // the commit.
            noPolicyFragment.setClaimPageRsp(claimPageRsp);
            transaction.replace(R.id.lin_container, noPolicyFragment);
            transaction.show(noPolicyFragment);
            transaction.commitAllowingStateLoss();
        } else {
            selectTabByFlag();
        }
    }
 
    /**
     * Identity fields come from MyApplication. app must already be set in onActivityCreated before
     * the first call.
     */
    private void requestClaimPage(){
        ShowClaimPageReq req = new ShowClaimPageReq();
        ShowClaimPageReq.Head head = new ShowClaimPageReq.Head();
        ShowClaimPageReq.Body body = new ShowClaimPageReq.Body();
        body.setCardNo(app.getCardNo());
        body.setCardType(app.getCardType());
        body.setInsuredMobile(app.getPhone());
        body.setInsuredName(app.getInsuredName());
        req.setHead(head);
        req.setBody(body);
        RequestTask task = new RequestTask(getContext(),
                ApiType.GET_ShowClaimPage, req, new ClaimPageCallback(this));
        task.execute(true);
    }
}
