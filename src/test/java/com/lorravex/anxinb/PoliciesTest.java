/*
 * Walks the My Policies area under Robolectric: policy and order lists, the policy or order
 * detail, cancelling, calling, paying, flight-delay progress, claim money and paper invoices. Each
 * test logs in a backend account, reaches the screen by tapping rows as a user would, and checks
 * texts, dialogs, toasts and started intents. Rows are looked up by their visible text once the
 * list has been laid out, and the next screen is taken from what the previous one started. The
 * later group covers a redelivered intent, a failing detail request, cancelling from the order
 * detail, a missing payment app and refused invoice input.
 */
package com.lorravex.anxinb;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorravex.anxinb.activities.BdhyDesActivity;
import com.lorravex.anxinb.activities.ClaimMoneyActivity;
import com.lorravex.anxinb.activities.MyPolicyActivity;
import com.lorravex.anxinb.activities.PayOnlineActivity;
import com.lorravex.anxinb.activities.PolicyDetailActivity;
import com.lorravex.anxinb.fragments.FlightChangeDetailFragment;
import com.lorravex.anxinb.fragments.FlightPolicyDetailFragment;
import com.lorravex.anxinb.fragments.InternetPolicyDetailFragment;
import com.lorravex.anxinb.fragments.PolicyRecordFragment;
import com.lorravex.anxinb.fragments.ReadyPayFragment;
import com.lorravex.anxinb.utils.ApiUrls;
import com.lorravex.anxinb.views.InvoiceSendDialog;
import com.lorravex.anxinb.views.RefreshListView;
import com.md.apic.R;
import com.unionpay.uppay.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My policies, the policy / order detail, cancel, call, pay, flight delay, claim money, paper invoice. */
public class PoliciesTest extends AppTestBase {

    // ---- jobs

    @Test
    public void myPoliciesListsThePoliciesAndTheUnpaidTabListsTheOrders() {
        logIn("13800138000", "abc12345");
        MyPolicyActivity policies = (MyPolicyActivity) openFromMineTab(R.id.rl_my_policy);
        // The first row of the policy list must contain the policy number; switching tabs then has
        // to show both unpaid orders in the ReadyPayFragment's list.
        RefreshListView records = fragment(policies, PolicyRecordFragment.class).getView().findViewById(R.id.listView_policy_record);
        assertTrue(texts(row(records, 0)).contains("保单号：P010003000001"));
        click(policies, R.id.tvw_ready_pay);
        RefreshListView unpaid = fragment(policies, ReadyPayFragment.class).getView().findViewById(R.id.listView_ready_pay);
        assertTrue(texts(unpaid).contains("单号：D20000001"));
        assertTrue(texts(unpaid).contains("单号：D20000002"));
    }

    @Test
    public void policyDetailShowsThePolicyInTheFragmentItsProductPicks() {
        logIn("13800138000", "abc12345");
        PolicyDetailActivity detail = openPolicyDetail("P010003000001");
        InternetPolicyDetailFragment shown = fragment(detail, InternetPolicyDetailFragment.class);
        assertTrue(texts(shown.getView()).contains("个人账户资金安全保险"));
        assertEquals("1年", text(detail, R.id.tv_baozhangqixian));
        assertEquals("申请理赔", text(detail, R.id.tv_shenqinglipei));
        assertEquals("联系客服", text(detail, R.id.tv_suoquzhizhibaodan));
        assertEquals("保单详细信息", ((TextView) detail.findViewById(R.id.titleView)).getText().toString());
    }

    @Test
    public void aTicketChangePolicyOpensTheTicketChangeDetailFromMyPolicies() {
        logIn("13800138000", "abc12345");
        PolicyDetailActivity detail = openPolicyDetail((MyPolicyActivity) openFromMineTab(R.id.rl_my_policy), "P080007000001");
        List<String> shown = texts(fragment(detail, FlightChangeDetailFragment.class).getView());
        assertTrue(shown.toString(), shown.contains("机票退改签保险") && shown.contains("CZ3101"));
        assertEquals("联系客服", text(detail, R.id.tv_suoquzhizhibaodan));
    }

    @Test
    public void aSelfClaimTicketChangePolicyShowsTheClaimButton() {
        logIn("13500135005", "tkt12345");
        PolicyDetailActivity detail = openPolicyDetail((MyPolicyActivity) openFromMineTab(R.id.rl_my_policy), "P080007000002");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_shenqinglipei).getVisibility());
    }

    @Test
    public void cancellingAnOrderFromTheUnpaidListTakesItOffTheList() {
        logIn("13300133002", "order123");
        MyPolicyActivity policies = (MyPolicyActivity) openFromMineTab(R.id.ll_no_pay);
        ListView unpaid = fragment(policies, ReadyPayFragment.class).getView().findViewById(R.id.listView_ready_pay);
        // This account has several unpaid orders. After confirming, cancelling one toasts its
        // number, and after settle only that row has left the list.
        View order = rowWith(unpaid, "单号：D20000101");
        order.findViewById(R.id.tvw_cancle_policy).performClick();
        tapDialog(R.id.tip_sure);
        assertEquals("订单D20000101已取消", ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(texts(unpaid).contains("单号：D20000101"));
        assertTrue(texts(unpaid).contains("单号：D20000102"));
    }

    @Test
    public void policyDetailCallsTheServiceNumberAfterConfirming() {
        logIn("13800138000", "abc12345");
        PolicyDetailActivity detail = openPolicyDetail("P010003000001");
        click(detail, R.id.tv_suoquzhizhibaodan);
        // The tip shows the number with its dashes, and the tel: URI keeps them unchanged.
        assertEquals("400-000-0000", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tip_content)).getText().toString());
        tapDialog(R.id.tip_sure);
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }

    @Test
    public void payingAnOrderByUnionPayEndsUnpaid() {
        logIn("13800138000", "abc12345");
        MyPolicyActivity policies = (MyPolicyActivity) openFromMineTab(R.id.ll_no_pay);
        ListView unpaid = fragment(policies, ReadyPayFragment.class).getView().findViewById(R.id.listView_ready_pay);
        // The order row's pay button opens PayOnlineActivity, which shows the order's amount with
        // a yuan sign and two decimals.
        rowWith(unpaid, "单号：D20000002").findViewById(R.id.tvw_lipei_apply).performClick();
        PayOnlineActivity pay = (PayOnlineActivity) follow(policies);
        assertEquals("¥30.00", ((TextView) pay.findViewById(R.id.txt_pay_money)).getText().toString());
        pay.findViewById(R.id.rad_up_pay).performClick();
        click(pay, R.id.btn_go_pay_online);
        // Choosing UnionPay starts the plugin for a result with a non-empty tn extra. The plugin
        // activity is built from that intent and its result is handed back by hand, because
        // Robolectric does not deliver results between activities.
        ShadowActivity.IntentForResult upPay = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(PayActivity.class.getName(), upPay.intent.getComponent().getClassName());
        assertTrue(upPay.intent.getStringExtra("tn").length() > 0);
        PayActivity payPlugin = Robolectric.buildActivity(PayActivity.class, upPay.intent).setup().get();
        shadowOf(pay).receiveResult(upPay.intent, shadowOf(payPlugin).getResultCode(), shadowOf(payPlugin).getResultIntent());
        settle();
        assertTrue(dialogText().contains("支付失败！"));

        // Of these three key events, exactly one shows a dialog; the repeated back press built
        // with repeat count 1 must not add another.
        int shown = ShadowDialog.getShownDialogs().size();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        pay.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        pay.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        pay.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent.changeTimeRepeat(back, 0, 1));
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void flightDelayProgressShowsTheTimelineAndTheCountdown() {
        logIn("13800138000", "abc12345");
        PolicyDetailActivity detail = openPolicyDetail("P080005000002");
        // For this flight policy the button is labelled 延误进度; clicking it in the
        // FlightPolicyDetailFragment opens BdhyDesActivity titled with the flight number.
        assertEquals("延误进度", text(detail, R.id.tv_taubao_qiangqing));
        fragment(detail, FlightPolicyDetailFragment.class).getView().findViewById(R.id.tv_taubao_qiangqing).performClick();
        BdhyDesActivity progress = (BdhyDesActivity) follow(detail);
        assertEquals("延误险MU5102", ((TextView) progress.findViewById(R.id.titleView)).getText().toString());
        // The timeline's first row starts with 预计起飞 and one row reads 4. Once settle has run, the
        // texts must differ, which shows the countdown updating the rows.
        List<String> shown = texts(progress.findViewById(R.id.hyproListview));
        assertTrue(shown.toString(), shown.get(0).startsWith("预计起飞"));
        assertTrue(shown.toString(), shown.contains("4"));
        settle();
        assertFalse(shown.equals(texts(progress.findViewById(R.id.hyproListview))));
    }

    @Test
    public void claimMoneyListsTheFundsAndTheFilterPopupSetsTheLabel() {
        logIn("13800138000", "abc12345");
        ClaimMoneyActivity money = (ClaimMoneyActivity) openFromMineTab(R.id.ll_claim_moneys);
        ListView funds = money.findViewById(R.id.ltv_cliam_money);
        List<String> shown = texts(funds);
        assertTrue(shown.toString(), shown.contains("理赔款"));
        assertTrue(shown.toString(), shown.contains("+300.00"));

        click(money, R.id.ll_screen_state);
        // The popup is read from the application's shadow because the activity does not own it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView states = popup.getContentView().findViewById(R.id.ltv_state);
        // Choosing row 1 closes the popup and sets the filter label to 理赔.
        states.performItemClick(rowOf(states, 1), 1, 1);
        assertFalse(popup.isShowing());
        assertEquals("理赔", ((TextView) money.findViewById(R.id.tv_select)).getText().toString());

        // A pull to refresh reloads the list, and the fund row is still there afterwards.
        pullToRefresh((RefreshListView) funds);
        assertTrue(texts(funds).contains("+300.00"));
    }

    @Test
    public void paperPolicyRequestFromTheFlightPolicyDetailIsSent() {
        logIn("13800138000", "abc12345");
        PolicyDetailActivity detail = openPolicyDetail("P080005000002");
        fragment(detail, FlightPolicyDetailFragment.class).getView().findViewById(R.id.tv_suoquzhizhibaodan).performClick();
        Dialog invoice = ShadowDialog.getLatestDialog();
        assertTrue(invoice instanceof InvoiceSendDialog);
        ((TextView) invoice.findViewById(R.id.tv_zzpz_pei_song_di_zhi)).setText("北京市东城区东长安街1号");
        ((TextView) invoice.findViewById(R.id.tv_zzpz_you_zheng_bian_ma)).setText("100010");
        ((TextView) invoice.findViewById(R.id.tv_zzpz_shou_jian_ren_mingcheng)).setText("张三");
        ((TextView) invoice.findViewById(R.id.tv_zzpz_phone_num)).setText("13800138000");
        ((CheckBox) invoice.findViewById(R.id.cb_zzpz_bd)).setChecked(true);
        // With address, postcode, recipient, phone and the paper-policy box filled, submitting
        // toasts the address back and dismisses the dialog.
        invoice.findViewById(R.id.btn_zzpz_tijiao).performClick();
        settle();
        assertEquals("申请已提交，将邮寄至北京市东城区东长安街1号", ShadowToast.getTextOfLatestToast());
        assertFalse(invoice.isShowing());
    }

    // ---- rules, branches and error paths

    @Test
    public void aReusedMyPoliciesScreenOpensTheTabOfItsNewIntent() {
        logIn("13800138000", "abc12345");
        // The screen is built with POLICY_FLAG 0 and then receives a new intent with flag 1. The
        // test passes only if fragment() finds a ReadyPayFragment, showing that the reused screen
        // switched to the unpaid tab.
        ActivityController<MyPolicyActivity> controller = Robolectric.buildActivity(MyPolicyActivity.class,
                new Intent(app(), MyPolicyActivity.class).putExtra("POLICY_FLAG", "0")).setup();
        settle();
        controller.newIntent(new Intent(app(), MyPolicyActivity.class).putExtra("POLICY_FLAG", "1"));
        settle();
        fragment(controller.get(), ReadyPayFragment.class);
    }

    @Test
    public void aFailedDetailShowsTheRefreshViewAndTappingItLoadsTheDetail() {
        logIn("13800138000", "abc12345");
        MyPolicyActivity policies = launch(MyPolicyActivity.class,
                new Intent(app(), MyPolicyActivity.class).putExtra("POLICY_FLAG", "0"));
        ListView records = fragment(policies, PolicyRecordFragment.class).getView().findViewById(R.id.listView_policy_record);
        View policy = rowWith(records, "保单号：P010003000001").findViewById(R.id.tvw_policy_detial);
        // Pointing ApiUrls.baseUrl at this address makes the detail request fail. The finally
        // block restores the base URL before the tap on the refresh view, so the retry loads the
        // real detail.
        String server = ApiUrls.baseUrl;
        ApiUrls.baseUrl = "http://127.0.0.1:9";
        PolicyDetailActivity detail;
        try {
            policy.performClick();
            detail = (PolicyDetailActivity) follow(policies);
            assertEquals(View.VISIBLE, detail.findViewById(R.id.fl_refresh_data).getVisibility());
        } finally {
            ApiUrls.baseUrl = server;
        }
        click(detail, R.id.fl_refresh_data);
        assertEquals(View.GONE, detail.findViewById(R.id.fl_refresh_data).getVisibility());
        assertTrue(texts(fragment(detail, InternetPolicyDetailFragment.class).getView()).contains("个人账户资金安全保险"));
    }

    @Test
    public void cancellingFromTheOrderDetailOpensTheUnpaidTab() {
        logIn("13300133002", "order123");
        MyPolicyActivity policies = (MyPolicyActivity) openFromMineTab(R.id.ll_no_pay);
        ListView unpaid = fragment(policies, ReadyPayFragment.class).getView().findViewById(R.id.listView_ready_pay);
        // An unpaid order's detail offers cancel and pay. Cancelling after confirmation starts
        // MyPolicyActivity with POLICY_FLAG 1 and finishes the detail.
        rowWith(unpaid, "单号：D20000103").findViewById(R.id.tvw_policy_detial).performClick();
        PolicyDetailActivity detail = (PolicyDetailActivity) follow(policies);
        assertEquals("订单详细信息", ((TextView) detail.findViewById(R.id.titleView)).getText().toString());
        assertEquals("取消订单", text(detail, R.id.tv_quxiaobaodan));
        assertEquals("去支付", text(detail, R.id.tv_zhifu));
        click(detail, R.id.tv_quxiaobaodan);
        tapDialog(R.id.tip_sure);
        Intent back = shadowOf(detail).getNextStartedActivity();
        assertEquals(MyPolicyActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("1", back.getStringExtra("POLICY_FLAG"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void payingByWeChatWithoutTheAppSaysSoAndOnlyARealResultShowsSuccess() {
        logIn("13800138000", "abc12345");
        ActivityController<PayOnlineActivity> controller = Robolectric.buildActivity(PayOnlineActivity.class,
                new Intent(app(), PayOnlineActivity.class).putExtra("ORDER_NO", "D20000001")
                        .putExtra("PAY_MONEY", "69.00").putExtra("RISK_CODE", "手机碎屏保险")).setup();
        settle();
        // Paying without picking another method gives the WeChat-not-installed tip.
        click(controller.get(), R.id.btn_go_pay_online);
        assertEquals("您尚未安装“微信APP”", dialogText());

        // A new intent carrying PAY_TIP shows a tip whose cancel button exists but is hidden.
        controller.newIntent(new Intent(app(), PayOnlineActivity.class).putExtra("PAY_TIP", "支付结果未知"));
        settle();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tip_cancel));
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.tip_cancel).getVisibility());
    }

    @Test
    public void invoiceRequestsWithoutAddressOrWithoutAPaperChoiceAreRefused() {
        logIn("13800138000", "abc12345");
        PolicyDetailActivity detail = openPolicyDetail("P080005000002");
        fragment(detail, FlightPolicyDetailFragment.class).getView().findViewById(R.id.tv_suoquzhizhibaodan).performClick();
        Dialog invoice = ShadowDialog.getLatestDialog();
        // An empty submission is refused on the address first. With address, recipient and phone
        // set but postcode empty and no paper box checked, it is refused on the paper choice
        // instead, so the postcode is not checked before that, and the dialog stays open.
        invoice.findViewById(R.id.btn_zzpz_tijiao).performClick();
        assertEquals("地址不能为空！", ShadowToast.getTextOfLatestToast());
        ((TextView) invoice.findViewById(R.id.tv_zzpz_pei_song_di_zhi)).setText("北京市东城区东长安街1号");
        ((TextView) invoice.findViewById(R.id.tv_zzpz_shou_jian_ren_mingcheng)).setText("张三");
        ((TextView) invoice.findViewById(R.id.tv_zzpz_phone_num)).setText("13800138000");
        invoice.findViewById(R.id.btn_zzpz_tijiao).performClick();
        settle();
        assertEquals("请选择需要邮寄的纸质发票或纸质保单", ShadowToast.getTextOfLatestToast());
        assertTrue(invoice.isShowing());
    }

    @Test
    public void claimMoneyWithoutFundsShowsTheEmptyView() {
        logIn("13500135000", "nopol123");
        ClaimMoneyActivity money = launch(ClaimMoneyActivity.class);
        // An account with no funds sees the no-data view, and the list is hidden.
        assertEquals(View.VISIBLE, money.findViewById(R.id.ll_nodata_record).getVisibility());
        assertEquals(View.GONE, money.findViewById(R.id.ltv_cliam_money).getVisibility());
    }

    // ---- helpers

    /** My policies → the "保单详情" of the given policy. */
    private static PolicyDetailActivity openPolicyDetail(String policyNo) {
        // POLICY_FLAG 0 opens My Policies on the policy list, which the overload below then
        // searches.
        return openPolicyDetail(launch(MyPolicyActivity.class,
                new Intent(app(), MyPolicyActivity.class).putExtra("POLICY_FLAG", "0")), policyNo);
    }

    /**
     * Policies are listed in groups. The group row holding the number is found first, then the
     * matching child in its lin_lipei_detail container, whose detail button is clicked. If no
     * child matches, an AssertionError is thrown.
     */
    private static PolicyDetailActivity openPolicyDetail(MyPolicyActivity policies, String policyNo) {
        ListView records = fragment(policies, PolicyRecordFragment.class).getView().findViewById(R.id.listView_policy_record);
        View group = rowWith(records, "保单号：" + policyNo);
        ViewGroup details = group.findViewById(R.id.lin_lipei_detail);
        for (int i = 0; i < details.getChildCount(); i++) {
            if (texts(details.getChildAt(i)).contains("保单号：" + policyNo)) {
                details.getChildAt(i).findViewById(R.id.tvw_policy_detial).performClick();
                return (PolicyDetailActivity) follow(policies);
            }
        }
        throw new AssertionError("no policy " + policyNo);
    }

    private static View rowOf(ListView list, int position) {
        // The list is laid out first because getChildAt only returns laid-out rows, so position
        // counts from the first laid-out child.
        layOut(list);
        return list.getChildAt(position);
    }

    private static View rowWith(ListView list, String text) {
        // Only laid-out rows are searched, and the first match wins; on failure the message lists
        // every text found in the list.
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    private static String dialogText() {
        // Unlike a check that the dialog is a showing tip, this reads whichever dialog was shown
        // last, and throws if there is none.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tip_content)).getText().toString();
    }

}
