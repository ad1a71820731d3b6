/*
 * Fragment shown when the claim page reports no policies. It lists the latest claims from the
 * ShowClaimPageRsp set by the tab fragment and scrolls that list on a timer. onCreateView inflates
 * the layout and finds the list, and onActivityCreated builds the adapter and starts a Timer that
 * onDestroy cancels. setClaimPageRsp must be called before onActivityCreated, because initAdapter
 * reads the claims from it.
 */
package com.lorravex.anxinb.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lorravex.anxinb.MyApplication;
import com.lorravex.anxinb.MyFragment;
import com.lorravex.anxinb.adapters.ListBaseAdapter;
import com.lorravex.anxinb.models.ShowClaimPageRsp;
import com.lorravex.anxinb.models.ZuixinLipeiBaodanReq;
import com.lorravex.anxinb.models.ZuixinLipeiBaodanRsp;
import com.lorravex.anxinb.utils.ListAutoScrollTask;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

import java.util.List;
import java.util.Timer;

@TypeBinding(layout = R.layout.fragment_lipei_no_policy)
public class NoPolicyFragment extends MyFragment{
 
    private ShowClaimPageRsp claimPageRsp;
 
    private LatestClaimAdapter adapter;
 
    private ListView listView;
    private Timer scrollTimer;
 
    private View rootView;
 
    public void setClaimPageRsp(ShowClaimPageRsp claimPageRsp) {
        this.claimPageRsp = claimPageRsp;
    }
 
    private void findViews() {
        listView = (ListView)rootView.findViewById(R.id.newest_policylist);
    }
 
    /**
     * The list shows the latest claims already in claimPageRsp. The ZuixinLipeiBaodanReq built
     * here is not sent from this method.
     */
    private void initAdapter(){
        //最新理赔保单
        ZuixinLipeiBaodanReq req = new ZuixinLipeiBaodanReq();
        ZuixinLipeiBaodanReq.Head head = new ZuixinLipeiBaodanReq.Head();
        ZuixinLipeiBaodanReq.Body body = new ZuixinLipeiBaodanReq.Body();
        MyApplication app = (MyApplication) mActivity.getApplication();
        head.setTokenId(app.getToken());
        head.setUsername(app.getUserCode());
        req.setBody(body);
        req.setHead(head);
 
        adapter = new LatestClaimAdapter(this, getActivity());
        List<ZuixinLipeiBaodanRsp.LatestClaims> latestClaims = claimPageRsp.getBody().getLatestClaims();
 
        adapter.setItems(latestClaims);
 
        listView.setAdapter(adapter);
 
        // Must run after setAdapter, since fixListHeight reads the adapter from the listView
        // field.
        fixListHeight(listView);
    }
 
    /**
     * Sets the list height to show exactly four rows. Each row is measured unconstrained and gets
     * 10 px added. For example, rows of 100 px with a 2 px divider give 4 × 110 + 4 × 2 = 448 px.
     * The endless adapter count means rows 0 to 3 always exist, wrapping when there are fewer
     * claims.
     */
    public void fixListHeight(ListView lv){
        ListBaseAdapter adapter = (ListBaseAdapter) listView.getAdapter();
          int totalHeight = 0;
        if(adapter!=null){
            for(int i = 0, len = 4; i < len; i++) {
                View listItem = adapter.getView(i, null, lv);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight()+10;
            }
            totalHeight += lv.getDividerHeight() * 4;
            ViewGroup.LayoutParams params = lv.getLayoutParams();
            params.height = totalHeight;
            lv.setLayoutParams(params);
        }
    }
 
 
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        initAdapter();
        // ListAutoScrollTask runs every 20 ms after a 20 ms delay on the Timer's own thread. The
        // Timer lives until onDestroy cancels it.
        scrollTimer = new Timer();
        scrollTimer.schedule(new ListAutoScrollTask(getActivity(), listView),
                20, 20);
        super.onActivityCreated(savedInstanceState);
    }
 
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout directly instead of using the superclass, so findViews depends on
        // rootView being set here first.
        rootView = inflater.inflate(R.layout.fragment_lipei_no_policy, null);
        findViews();
        return rootView;
    }
 
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further scroll runs. It assumes onActivityCreated created the timer,
        // otherwise scrollTimer is null.
        scrollTimer.cancel();
        scrollTimer = null;
 
    }
}
