/*
 * Shows the user's policies under two tabs, policy records and awaiting payment, by swapping a
 * freshly built fragment into lin_container. initView reads POLICY_FLAG from the current intent
 * and fakes a tap on the matching tab, so onClick does both the tab styling and the fragment swap.
 * onNewIntent replaces the intent first and then runs initView again, so a new launch can switch
 * tabs. Every tap opens one transaction in onClick and commits it at the end, including the back
 * tap, which opens MainAnXinActivity instead.
 */
package com.lorravex.anxinb.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.fragments.PolicyRecordFragment;
import com.lorravex.anxinb.fragments.ReadyPayFragment;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

@TypeBinding(layout = R.layout.activity_my_policy)
public class MyPolicyActivity extends MyActivity implements View.OnClickListener 
{
    @FieldBinding(id = R.id.titleView, label = "标题")
    private TextView titleView;
    @FieldBinding(id = R.id.go_back, label = "后退")
    private TextView backButton;
    @FieldBinding(id = R.id.tvw_policy_record, label = "保单记录")
    private TextView recordTab;
    @FieldBinding(id = R.id.tvw_ready_pay, label = "待支付")
    private TextView pendingTab;

    /**
     * Each tab tap replaces these with new instances, so they hold only the fragment last created
     * for that tab, or null before its first tap.
     */
    private PolicyRecordFragment recordFragment;
    private ReadyPayFragment pendingFragment;
    FragmentTransaction transaction;
    /**
     * initView overwrites this default with the POLICY_FLAG extra before it is compared.
     */
    private String policyFlag = "0"; // 0:保单记录 1:待支付
    private String pageTitle = "我的保单";

    /**
     * Removes (not hides) whichever tab fragments exist, so only the
     * fragment added next stays in the container.
     */
    private void removeFragments(FragmentTransaction transaction)
    {
        if (recordFragment != null)
        {
            transaction.remove(recordFragment);
        }
        if (pendingFragment != null)
        {
            transaction.remove(pendingFragment);
        }
    }

    public void initView()
    {
        policyFlag = getIntent().getExtras().getString("POLICY_FLAG");
        titleView.setText(pageTitle);
        backButton.setOnClickListener(this);
        recordTab.setOnClickListener(this);
        pendingTab.setOnClickListener(this);

        // Any value other than "0" or "1" selects no tab, so on first launch the container stays
        // empty.
        if (policyFlag.equals("0"))
        {
            recordTab.performClick();
        }
        else if (policyFlag.equals("1"))
        {
            pendingTab.performClick();
        }
    }

    @Override
    public void onClick(View v)
    {
        // The shared field is overwritten on every click, so a transaction never outlives the
        // onClick call that began it.
        transaction = mFragmentManager.beginTransaction();
        switch (v.getId())
        {

            case R.id.tvw_policy_record:
                recordTab.setBackgroundResource(R.drawable.shape_lipei_title_two);
                pendingTab.setBackgroundResource(R.drawable.shape_lipei_title_one);
                recordTab.setTextColor(getResources().getColor(R.color.color_fb6b0b));
                pendingTab.setTextColor(getResources().getColor(R.color.black));
                // The old fragments are removed in the same transaction that adds the new one, so
                // the swap is applied as a single step at commit.
                removeFragments(transaction);
                recordFragment = new PolicyRecordFragment();
                transaction.replace(R.id.lin_container, recordFragment);
                transaction.show(recordFragment);
                break;
            case R.id.tvw_ready_pay:
                recordTab.setBackgroundResource(R.drawable.shape_lipei_title_one);
                pendingTab.setBackgroundResource(R.drawable.shape_lipei_title_two);
                recordTab.setTextColor(getResources().getColor(R.color.black));
                pendingTab.setTextColor(getResources().getColor(R.color.color_fb6b0b));
                removeFragments(transaction);
                pendingFragment = new ReadyPayFragment();
                transaction.replace(R.id.lin_container, pendingFragment);
                transaction.show(pendingFragment);
                break;
            case R.id.go_back:
                Intent intent = new Intent(this, MainAnXinActivity.class);
                ActivityUtils.prepareIntent(this, intent, 3, true);
                startActivity(intent);
                break;
        }
        // commitAllowingStateLoss lets the swap go ahead even after the activity state was saved,
        // though that change may then not be restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Without setIntent, getIntent in initView would still return the first intent and read
        // its old POLICY_FLAG.
        setIntent(intent);
        initView();
    }
}
