/*
 * Shows the user's claim list. onCreate sets the title and back listener, attaches a
 * ClaimListAdapter over the lips list, and sends a claim-list request answered by a
 * ClaimListResponseListener built with this activity. selectItem tracks repeated selection of the
 * same position and redraws the list. onKeyDown passes every key press to ActivityUtils before the
 * default handling.
 */
package com.lorravex.anxinb.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.models.MyLip;
import com.lorravex.anxinb.models.MyLipReq;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

import java.util.ArrayList;
import java.util.List;

@TypeBinding(layout = R.layout.activity_wdlp)
public class Activity_wdlp extends MyActivity {
    @FieldBinding(id = R.id.titleView, label = "标题")
    private TextView titleView;
    @FieldBinding(id = R.id.go_back, label = "返回")
    private TextView goBackView;
    @FieldBinding(id = R.id.notebook_list, label = "理赔列表")
    private ListView lipListView;
    ClaimListAdapter lipAdapter;
    List<MyLip> lips = new ArrayList<>();
    int lastPosition = -1;
    /**
     * This is the number of consecutive selections of the same position after the first, and it
     * resets to 0 when a different position is chosen.
     */
    int repeatCount = 0;

    private void loadLips() {

        MyLipReq req = new MyLipReq();
        req.setHead(new MyLipReq.Head());
        req.setBody(new MyLipReq.Body());
        new RequestTask(this, ApiType.GET_MY_LIPEI_LIST, req,
                new ClaimListResponseListener(this)).execute(true);
    }

    /**
     * This needs lipAdapter, so it must be called after onCreate. For example, selecting positions
     * 4, 4, then 1 leaves repeatCount at 1 after the second call and back at 0 after the third.
     * The lastPosition != -1 test keeps the very first selection from counting as a repeat.
     */
    final void selectItem(int position) {
        if (position == lastPosition && lastPosition != -1) {
            repeatCount++;
        } else {
            repeatCount = 0;
        }
        lastPosition = position;
        lipAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.titleView.setText("我的理赔");
        this.goBackView.setOnClickListener(new WdlpNavListener(this));

        lipAdapter = new ClaimListAdapter(this, this);
        lipAdapter.setItems(lips);
        this.lipListView.setAdapter(lipAdapter);
        loadLips();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key code is passed to handleKeyDown with the same argument 1, and the event still
        // goes on to the default handling.
        ActivityUtils.handleKeyDown((Context) this, 1);
        return super.onKeyDown(keyCode, event);
    }


}
