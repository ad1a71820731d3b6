/*
 * Shows the user's policy list. onCreate fills the title and column headers, sets the back
 * listener, attaches a WdbdListAdapter over the policies list, and then sends a policy-list
 * request whose result goes to a WdbdResultCallback built with this activity. Row taps arrive
 * through onItemClick, which records the tapped position and how many times in a row that same row
 * was tapped, then asks the adapter to redraw.
 */
package com.lorravex.anxinb.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.models.MyPolicyListReq;
import com.lorravex.anxinb.models.Policy;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

import java.util.ArrayList;
import java.util.List;

@TypeBinding(layout = R.layout.activity_wdbd)
public class Activity_wdbd extends MyActivity implements AdapterView.OnItemClickListener {

    @FieldBinding(id = R.id.titleView, label = "标题")
    private TextView titleView;
    @FieldBinding(id = R.id.go_back, label = "返回")
    private TextView goBackView;
    @FieldBinding(id = R.id.lsbd_listview, label = "保单列表")
    private ListView policyListView;

    WdbdListAdapter policyAdapter;

    /**
     * This is the list instance handed to the adapter in onCreate.
     */
    List<Policy> policies = new ArrayList<>();
    /**
     * -1 means no row has been tapped yet. onItemClick checks for it so that the first tap on row
     * 0 is not counted as a repeat.
     */
    int lastPosition = -1;
    /**
     * Counts consecutive taps on the same row after the first one. For example, taps on rows 2, 2,
     * 2 give 0, 1, 2, and a following tap on row 3 resets it to 0.
     */
    int repeatCount = 0;

    private void loadPolicies() {
        MyPolicyListReq req = new MyPolicyListReq();
        req.setHead(new MyPolicyListReq.Head());
        req.setBody(new MyPolicyListReq.Body());
        new RequestTask(this, ApiType.GET_POLICY_LIST, req,
                new WdbdResultCallback(this)).execute(true);
    }

    /**
     * The null guard covers calls made before onCreate has created the adapter.
     */
    private void refreshAdapter() {
        if (policyAdapter != null) {
            policyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.titleView.setText("我的保单");
        View vw = findViewById(R.id.item_listview_title);
        TextView leftTxt = (TextView) vw.findViewById(R.id.left_txt);
        leftTxt.setText(R.string.wdbd_listview_title_left_txt);
        TextView rightTxt = (TextView) vw.findViewById(R.id.right_txt);
        rightTxt.setText(R.string.wdbd_listview_title_right_txt2);
        goBackView.setOnClickListener(new WdbdBackClickListener(this));

        policyAdapter = new WdbdListAdapter(this, this);
        policyAdapter.setItems(policies);
        this.policyListView.setAdapter(policyAdapter);

        loadPolicies();
        // This redraws with whatever the policies list holds right after the request is handed to
        // RequestTask.
        refreshAdapter();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == lastPosition && lastPosition != -1) {
            repeatCount++;
        } else {
            repeatCount = 0;
        }
        lastPosition = position;
        policyAdapter.notifyDataSetChanged();
    }

}
