/*
 * Shows the applications waiting for confirmation for the logged-in user and reloads them when a
 * child screen reports success. initList binds one DqdListAdapter to contentList. loadConfirmList
 * empties that list and requests new data with the user code from app, leaving DqdResultCallback
 * to fill it. selectedIndex uses -1 for no selection, and onActivityResult resets it together with
 * the adapter's selected position whenever it gets RESULT_OK.
 */
package com.lorravex.anxinb.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.adapters.DqdListAdapter;
import com.lorravex.anxinb.models.AppNeedConfirmListReq;
import com.lorravex.anxinb.models.DqdContent;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

import java.util.ArrayList;
import java.util.List;

@TypeBinding(layout = R.layout.activity_dqd)
public class Activity_dqd extends MyActivity {//待确定
    @FieldBinding(id = R.id.titleView, label = "标题")
    private TextView titleText;
    @FieldBinding(id = R.id.go_back, label = "返回")
    private TextView backButton;
    @FieldBinding(id = R.id.dqd_listview, label = "待确定列表")
    private ListView listView;
    /**
     * onCreate restyles these two views: the arrow is hidden and the status text is centred in
     * grey.
     */
    @FieldBinding(id = R.id.item_dqr_img_arrow_right, label = "状态")
    private ImageView arrowIcon;
    @FieldBinding(id = R.id.item_status, label = "状态")
    private TextView statusText;
    DqdListAdapter adapter;
    List<DqdContent> contentList = new ArrayList<DqdContent>();//所有待确定的列表
    /**
     * -1 means nothing is selected, and onActivityResult passes it to the adapter.
     */
    int selectedIndex = -1;//选择的位置
    int repeatCount = 0;

    //加载需要确定的列表
    private void loadConfirmList() {
        // Clearing first means that when the reply arrives, the list holds no rows from the
        // previous load.
        contentList.clear();
        AppNeedConfirmListReq req = new AppNeedConfirmListReq();
        AppNeedConfirmListReq.Head head = new AppNeedConfirmListReq.Head();
        AppNeedConfirmListReq.Body body = new AppNeedConfirmListReq.Body();
        // Asks only for the entries of the logged-in user, by the user code kept in app.
        body.setUsername(app.getUserCode());
        req.setHead(head);
        req.setBody(body);
        //请求返回数据
        RequestTask task = new RequestTask(this, ApiType.DAI_SURE, req, new DqdResultCallback(this));
        task.execute(true);
    }

    public void initList() {
        // Looks listView up again by the same id its FieldBinding uses.
        listView = (ListView) findViewById(R.id.dqd_listview);
        adapter = new DqdListAdapter(this);
        adapter.setItems(contentList);
        listView.setAdapter(adapter);

        // DqdPositionListener is given this activity and becomes the adapter's callback after the
        // adapter is attached.
        adapter.setCallback(new DqdPositionListener(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK clears the selection and reloads; any other result leaves the list and
        // selection unchanged. The null check skips the adapter when it has not been built yet.
        if (RESULT_OK == resultCode) {
            selectedIndex = -1;
            if (adapter != null) {
                adapter.setSelectedPosition(selectedIndex);
            }
            loadConfirmList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleText.setText("待确认");
        arrowIcon.setVisibility(View.GONE);
        statusText.setText("状 态");
        statusText.setGravity(Gravity.CENTER);
        statusText.setTextColor(Color.parseColor("#6B6B6B"));
        backButton.setOnClickListener(new DqdBackClickListener(this));
        initList();
        loadConfirmList();
    }
}
