/*
 * Shows service phone numbers in a grid, with a headline host number. onActivityCreated calls
 * loadPhoneNumbers, which sets the grid's click listener and sends the phone-number request with
 * ServicePhoneResultCallback as its handler. refreshView fills the headline from the first entry
 * of phoneList and binds the grid adapter, which receives this fragment.
 */
package com.lorravex.anxinb.fragments;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.lorravex.anxinb.MyFragment;
import com.lorravex.anxinb.models.ServicePhoneNoReq;
import com.lorravex.anxinb.models.ServicePhoneNoRsp;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

import java.util.ArrayList;
import java.util.List;

@TypeBinding(layout = R.layout.fragment_fuwu)
public class ServicePhoneFragment extends MyFragment {
    @FieldBinding(id = R.id.gv_servicephone_no, label = "客服电话gridview")
    private GridView phoneGrid;
    @FieldBinding(id = R.id.txt_host_num_tip, label = "全国统一客服电话")
    private TextView phoneTipView;
    @FieldBinding(id = R.id.txt_host_num, label = "主机号")
    private TextView hostNumberView;
    /**
     * Package-private, like hostNumber, so the helper classes that receive this fragment can reach
     * it.
     */
    List<ServicePhoneNoRsp.tels> phoneList = new ArrayList<>();
    String hostNumber = null;

    private void loadPhoneNumbers() {
        phoneGrid.setOnItemClickListener(new ServicePhoneItemClickListener(this));
        ServicePhoneNoReq req = new ServicePhoneNoReq();
        ServicePhoneNoReq.Body body = new ServicePhoneNoReq.Body();
        req.setHead(new ServicePhoneNoReq.Head());
        req.setBody(body);

        new RequestTask(getActivity(), ApiType.SERVICE_PHONENO, req, new ServicePhoneResultCallback(this)).execute(true);
    }

    protected void refreshView() {
        // Only with at least one entry does the headline show the first entry's host number and
        // become clickable. An empty or null list leaves the headline untouched, but the grid is
        // still bound.
        if (phoneList != null && !phoneList.isEmpty()) {
            phoneTipView.setText((String) phoneTipView.getTag());
            hostNumberView.setText(phoneList.get(0).getHostNumber());
            hostNumberView.setOnClickListener(new ServicePhoneCallClickListener(this));
        }
        phoneGrid.setSelector(R.drawable.selector_list_item1);
        phoneGrid.setAdapter(new ServicePhoneAdapter(this, getActivity()));
    }

    /**
     * Nothing in this class reads hostNumber back.
     */
    public void setHostNumber(String hostNumber) {
        this.hostNumber = hostNumber;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs before the super call, so the views it uses, such as phoneGrid, must already be
        // bound at this point.
        loadPhoneNumbers();
        super.onActivityCreated(savedInstanceState);
    }
}
