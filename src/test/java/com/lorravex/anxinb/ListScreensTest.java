/*
 * Robolectric tests for the remaining list and product screens, most opened directly with the
 * intent extras their code reads rather than by navigating to them. The seeded PHONE/PASSWORD
 * account owns one policy, one application awaiting confirmation and one claim awaiting rating, so
 * each list is expected to hold exactly one row. waitFor polls until the asynchronous load fills
 * the adapter. Screens started for result are completed by launching the target with the captured
 * intent, then feeding its result code back through receiveResult. targetRow builds a
 * TargetListActivity around a single target, and text reads a TextView by id.
 */
package com.lorravex.anxinb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorravex.anxinb.activities.Activity_advice;
import com.lorravex.anxinb.activities.Activity_dpj;
import com.lorravex.anxinb.activities.Activity_dqd;
import com.lorravex.anxinb.activities.Activity_login;
import com.lorravex.anxinb.activities.Activity_tbqr;
import com.lorravex.anxinb.activities.Activity_wdbd;
import com.lorravex.anxinb.activities.PolicyDetailActivity;
import com.lorravex.anxinb.activities.ProductDetailActivity;
import com.lorravex.anxinb.activities.ProductDetailTkmxActivity;
import com.lorravex.anxinb.activities.ProgressInfoActivity;
import com.lorravex.anxinb.activities.SelfHelpChaKanActivity;
import com.lorravex.anxinb.activities.TargetListActivity;
import com.lorravex.anxinb.activities.ToubQucklyActivity;
import com.lorravex.anxinb.models.Taget;
import com.md.apic.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The remaining list and product screens, opened from the extras their code reads. */
public class ListScreensTest extends AppTestBase {
    /** Seed user reserved for CarClaimsTest and these tests (own 080006 policy, screen claim to rate, application). */
    private static final String PHONE = "13600136021";
    /**
     * Must match the password seeded for PHONE; it is shared with the other tests that use this
     * account.
     */
    private static final String PASSWORD = "car12345";

    @Test
    public void oldPolicyListExpandsARowAndOpensItsLinks() {
        logIn(PHONE, PASSWORD);
        Activity_wdbd policies = launch(Activity_wdbd.class);
        ListView list = policies.findViewById(R.id.lsbd_listview);
        // The list loads asynchronously, so the test waits for its single policy.
        waitFor(() -> list.getAdapter().getCount() == 1);
        View policy = row(list, 0);
        assertEquals("P080006000201", text(policy, R.id.wdlp_bdh));
        assertEquals(View.GONE, policy.findViewById(R.id.wdbd_details_layout).getVisibility());
        // Tapping item_layout expands the row, and the row is fetched again so the check sees the
        // current view.
        policy.findViewById(R.id.item_layout).performClick();
        policy = row(list, 0);
        assertEquals(View.VISIBLE, policy.findViewById(R.id.wdbd_details_layout).getVisibility());

        // The detail screen must show both the product name and the insured name from the seed.
        policy.findViewById(R.id.linkDzbd).performClick();
        PolicyDetailActivity detail = (PolicyDetailActivity) follow(policies);
        assertTrue(texts(detail.findViewById(R.id.container)).containsAll(Arrays.asList("手机碎屏保险", "冯二")));
        // btn_pg and btn_tb open the same progress screen with different titles. assertArrayEquals
        // compares the steps element by element with the resource arrays.
        policy.findViewById(R.id.btn_pg).performClick();
        Intent steps = shadowOf(policies).getNextStartedActivity();
        assertEquals("批改流程", steps.getStringExtra("activityTitle"));
        assertArrayEquals(policies.getResources().getStringArray(R.array.progress_info_pglc), steps.getStringArrayExtra("progressInfo"));
        policy.findViewById(R.id.btn_tb).performClick();
        steps = shadowOf(policies).getNextStartedActivity();
        assertEquals("退保流程", steps.getStringExtra("activityTitle"));
        assertArrayEquals(policies.getResources().getStringArray(R.array.progress_info_tblc), steps.getStringArrayExtra("progressInfo"));
    }

    @Test
    public void awaitingConfirmationShowsTheStatusAndReloadsAfterConfirming() {
        logIn(PHONE, PASSWORD);
        Activity_dqd awaiting = launch(Activity_dqd.class);
        ListView list = awaiting.findViewById(R.id.dqd_listview);
        waitFor(() -> list.getAdapter().getCount() == 1);
        View app = row(list, 0);
        assertEquals("待确认", text(app, R.id.item_status));
        assertEquals("A30000201", text(app, R.id.wdlp_bdh));
        // Tapping qdr_head expands the row to reveal the confirm button layout.
        app.findViewById(R.id.qdr_head).performClick();
        app = row(list, 0);
        assertEquals(View.VISIBLE, app.findViewById(R.id.tbqr_btn_layout).getVisibility());

        // Confirming starts Activity_tbqr for result with request code 1.
        app.findViewById(R.id.dqd_tbqr).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult confirm = shadowOf(awaiting).getNextStartedActivityForResult();
        assertEquals(Activity_tbqr.class.getName(), confirm.intent.getComponent().getClassName());
        assertEquals(1, confirm.requestCode);
        // The captured intent is launched so the screen gets exactly the extras the list passed.
        Activity_tbqr tbqr = launch(Activity_tbqr.class, confirm.intent);
        assertEquals("投保单号：A30000201", text(tbqr, R.id.wdlp_bdh));
        click(tbqr, R.id.dqd_tbqr);
        // The confirm call is asynchronous, so the test waits for the screen to finish.
        waitFor(tbqr::isFinishing);
        // Passing back the result code reloads the list, which is now empty and says so in a
        // toast.
        shadowOf(awaiting).receiveResult(confirm.intent, shadowOf(tbqr).getResultCode(), null);
        waitFor(() -> "暂无待确定列表".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getAdapter().getCount());

        // Confirming the same application a second time is refused with a toast, and the screen
        // stays open until go_back closes it.
        Activity_tbqr again = launch(Activity_tbqr.class, confirm.intent);
        click(again, R.id.dqd_tbqr);
        waitFor(() -> "该投保单无需确认".equals(ShadowToast.getTextOfLatestToast()));
        click(again, R.id.go_back);
        assertTrue(again.isFinishing());
    }

    @Test
    public void awaitingEvaluationRowIsRatedWithStarsAndText() {
        logIn(PHONE, PASSWORD);
        Activity_dpj pending = launch(Activity_dpj.class);
        ListView list = pending.findViewById(R.id.dpj_listview);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("安心手机维修（西单店）", text(row(list, 0), R.id.item_title));
        // A row click at position 0 opens Activity_advice with the register number of the claim.
        list.performItemClick(row(list, 0), 0, 0);
        Activity_advice advice = (Activity_advice) follow(pending);
        assertEquals("R080006000201", advice.getIntent().getStringExtra("REGISTER_NO"));

        ((ViewGroup) advice.findViewById(R.id.rating_bar)).getChildAt(3).performClick();
        type(advice, R.id.et_advice_content, "换屏很快，服务很好");
        // action2 submits, and a successful rating finishes the screen after the pj_succeed toast.
        click(advice, R.id.action2);
        waitFor(advice::isFinishing);
        assertEquals(advice.getString(R.string.pj_succeed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void evaluationRefusesMissingStarsAndTooShortText() {
        // No login is needed to reach validation. The checks run in this order: missing stars
        // first, then blank text (two spaces count as blank), then text that is too short. None of
        // them finish the screen.
        Activity_advice advice = launch(Activity_advice.class,
                new Intent(app(), Activity_advice.class).putExtra("REGISTER_NO", "R080006000201"));
        type(advice, R.id.et_advice_content, "服务很好很快");
        click(advice, R.id.action2);
        assertEquals("请先进行星级评分！", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) advice.findViewById(R.id.rating_bar)).getChildAt(4).performClick();
        type(advice, R.id.et_advice_content, "  ");
        click(advice, R.id.action2);
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        type(advice, R.id.et_advice_content, "很好");
        click(advice, R.id.action2);
        assertEquals(advice.getString(R.string.pl_content_lenght_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(advice.isFinishing());
    }

    @Test
    public void quickInsureOpensTheProductTabsTermsAndAsksToLogInToApply() {
        // Opened while logged out, so applying has to ask for a login.
        ToubQucklyActivity quick = launch(ToubQucklyActivity.class);
        ListView products = quick.findViewById(R.id.list_products);
        assertEquals("产品详情", text(row(products, 0), R.id.pro_name));
        products.performItemClick(row(products, 0), 0, 0);
        ProductDetailActivity detail = (ProductDetailActivity) follow(quick);
        assertEquals("产品详情", text(detail.findViewById(android.R.id.content), R.id.titleView));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lin_pro_detail).getVisibility());
        // product_xuzhi swaps the visible panel from the details to the notes.
        click(detail, R.id.product_xuzhi);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lin_pro_xuzhi).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.lin_pro_detail).getVisibility());
        click(detail, R.id.product_lpzn);
        ListView guide = detail.findViewById(R.id.progress_listview);
        // The claims-guide list has one item per entry of progress_info_lpzn.
        assertEquals(detail.getResources().getStringArray(R.array.progress_info_lpzn).length, guide.getAdapter().getCount());

        click(detail, R.id.txt_pro_xuzhi_look_detail);
        ProductDetailTkmxActivity terms = (ProductDetailTkmxActivity) follow(detail);
        // The terms screen loads a bundled HTML asset into its WebView.
        assertEquals("file:///android_asset/product_detail_tkmx_qc.html",
                shadowOf((android.webkit.WebView) terms.findViewById(R.id.web_mx)).getLastLoadedUrl());

        // Logged out, apply shows a dialog, and its positive button opens the login with STIK_TYPE
        // 2. The default of 0 makes a missing extra fail the check.
        click(detail, R.id.btn_tb);
        AlertDialog login = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        login.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        Intent toLogin = shadowOf(detail).getNextStartedActivity();
        assertEquals(Activity_login.class.getName(), toLogin.getComponent().getClassName());
        assertEquals(2, toLogin.getIntExtra("STIK_TYPE", 0));
    }

    @Test
    public void productBranches_loggedInApplyOpensSelfHelp_unknownTermsSaySo() {
        // Logged in with risk code 080006, apply opens SelfHelpChaKanActivity and passes the code
        // on.
        logIn(PHONE, PASSWORD);
        ProductDetailActivity detail = launch(ProductDetailActivity.class, new Intent(app(), ProductDetailActivity.class)
                .putExtra("RISK_NAME", "碎屏险").putExtra("RISK_CODE", "080006"));
        click(detail, R.id.btn_tb);
        Intent apply = shadowOf(detail).getNextStartedActivity();
        assertEquals(SelfHelpChaKanActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("080006", apply.getStringExtra("RISK_CODE"));

        // For this risk code, the terms link shows a no-terms toast after the screen it starts is
        // followed.
        click(detail, R.id.txt_pro_xuzhi_look_detail);
        follow(detail);
        assertEquals("暂无条款明细", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void targetListShowsRowsInTheLayoutOfEachRiskCode() {
        // TargetListActivity picks the row layout from RISK_CODE. For 010003 the first row is
        // numbered "1." and shows the address and amount with a label.
        Taget shop = new Taget();
        shop.setTargetName("门店");
        shop.setTargetPlace("北京市东城区1号");
        shop.setInsuredMoney("50000");
        shop.setInsuredRate("0.6");
        shop.setInsuredPrm("30");
        View row = targetRow("010003", shop);
        assertEquals("1.", text(row, R.id.number_prefix));
        assertEquals("北京市东城区1号", text(row, R.id.taget_addres));
        assertEquals("保险金额：50000", text(row, R.id.taget_je));

        // For 080005 the flight fields fill cTgtTxtFld1 with its label, and tTgtTmFld2 with a
        // departure label.
        Taget flight = new Taget();
        flight.setcTgtTxtFld1("CA1501");
        flight.setcTgtTxtFld2("北京");
        flight.settTgtTmFld2("2020-01-01 08:00");
        row = targetRow("080005", flight);
        assertEquals("航班号：", text(row, R.id.cTgtTxtFld1_prefix));
        assertEquals("CA1501", text(row, R.id.cTgtTxtFld1));
        assertEquals("计划起飞时间：2020-01-01 08:00", text(row, R.id.tTgtTmFld2));

        // For 080006 the cTgtTxtFld1 prefix carries a different label, and cTgtTxtFld2 shows the
        // phone model with a label.
        Taget phone = new Taget();
        phone.setcTgtTxtFld2("OPPO R15");
        row = targetRow("080006", phone);
        assertEquals("订单号：", text(row, R.id.cTgtTxtFld1_prefix));
        assertEquals("手机型号：OPPO R15", text(row, R.id.cTgtTxtFld2));
    }

    @Test
    public void progressStepsAreNumberedFromOneWithTheLineBetweenThem() {
        // The refund steps from the resources are passed as progressInfo, the extra the screen
        // reads.
        String[] steps = app().getResources().getStringArray(R.array.progress_info_tblc);
        ProgressInfoActivity progress = launch(ProgressInfoActivity.class, new Intent(app(), ProgressInfoActivity.class)
                .putExtra("activityTitle", "退保流程").putExtra("progressInfo", steps));
        assertEquals("退保流程", text(progress.findViewById(android.R.id.content), R.id.titleView));
        ListView list = progress.findViewById(R.id.progress_listview);
        assertEquals(steps.length, list.getAdapter().getCount());
        View first = row(list, 0);
        View last = row(list, steps.length - 1);
        // Step numbers start at 1, so the last row shows the array length. The first row hides its
        // top line and the last row hides its bottom line with INVISIBLE, which keeps the space of
        // the lines in the layout.
        assertEquals("1", text(first, R.id.progress_number_value));
        assertEquals(steps[0], text(first, R.id.progress_content));
        assertEquals(String.valueOf(steps.length), text(last, R.id.progress_number_value));
        assertEquals(View.INVISIBLE, first.findViewById(R.id.progress_top_line).getVisibility());
        assertEquals(View.INVISIBLE, last.findViewById(R.id.progress_below_line).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    private static View targetRow(String riskCode, Taget target) {
        // The target list goes in as an ArrayList holding one target, so row 0 is that target.
        Intent intent = new Intent(app(), TargetListActivity.class).putExtra("RISK_CODE", riskCode)
                .putExtra("TARGET_LIST", new ArrayList<>(Arrays.asList(target)));
        TargetListActivity targets = launch(TargetListActivity.class, intent);
        return row((ListView) targets.findViewById(R.id.list_target), 0);
    }

    /**
     * Reads the text of the TextView with the given id inside parent.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

}
