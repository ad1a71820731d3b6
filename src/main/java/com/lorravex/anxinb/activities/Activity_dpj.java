/*
 * Lists the items still waiting for an evaluation and opens Activity_advice for the one tapped.
 * The adapter is built once in onCreate around pendingList, and every onResume sends a fresh
 * request whose DpjResultCallback gets this activity, so the list is requested again each time the
 * screen comes back. onItemClick reads pendingList by position, so it must hold the same entries
 * in the same order as the list shows.
 */
package com.lorravex.anxinb.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.models.Daipj;
import com.lorravex.anxinb.models.DaipjReq;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

import java.util.ArrayList;
import java.util.List;

@TypeBinding(layout = R.layout.activity_dpj)
public class Activity_dpj extends MyActivity implements AdapterView.OnItemClickListener {
    @FieldBinding(id = R.id.dpj_listview, label = "待评价列表")
    private ListView listView;
    DpjListAdapter adapter;
    @FieldBinding(id = R.id.titleView, label = "标题")
    private TextView titleText;
    @FieldBinding(id = R.id.go_back, label = "返回")
    private TextView backButton;

    List<Daipj> pendingList = new ArrayList<Daipj>();//待评价列表

    //请求待评价列表
    private void requestPendingList() {
        // The body is sent empty, with no user field set, on the same ApiType.DAI_SURE that
        // Activity_dqd uses with a username.
        DaipjReq req = new DaipjReq();
        DaipjReq.Head head = new DaipjReq.Head();
        DaipjReq.Body body = new DaipjReq.Body();
        req.setHead(head);
        req.setBody(body);
        // 请求数据
        RequestTask task = new RequestTask(this, ApiType.DAI_SURE, req, new DpjResultCallback(this));
        task.execute(true);//发送请求
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleText.setText("待评价");
        backButton.setOnClickListener(new DpjBackClickListener(this));

        listView.setOnItemClickListener(this);
        //基于待评价列表的适配器
        adapter = new DpjListAdapter(this, this);
        adapter.setItems(pendingList);
        //设置适配器
        listView.setAdapter(adapter);
    }

    //点击条目
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, Activity_advice.class);
        // Passes the entry's registno under "REGISTER_NO", the key Activity_advice reads in
        // onCreate.
        intent.putExtra("REGISTER_NO", pendingList.get(position).getRegistno());
        ActivityUtils.startActivity(this, intent);
    }

    @Override
    protected void onResume() {//重新请求，更新数据
        // This also runs on first display, because onResume follows onCreate; that is why onCreate
        // does not send a request itself.
        requestPendingList();
        super.onResume();
    }
}
