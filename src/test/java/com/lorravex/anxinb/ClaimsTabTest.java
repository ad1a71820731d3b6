/*
 * Robolectric tests that drive the claims tab of MainAnXinActivity and the My claims screens with
 * seeded accounts, each test logging in its own user so the records it asserts on are predictable.
 * The job tests walk the record tab, the expandable policy list on the apply tab with its detail
 * and report links, and the action buttons on claim record rows. One test files a report through
 * ActivityWriteBaoAnInfomation and then finds it in both record lists. The rule tests cover the
 * layout for a user without policies, the login and user-info prompts and what happens when they
 * are cancelled, and the tap-to-refresh banner after failed loads. Network failures are forced by
 * swapping the static ApiUrls.baseUrl, which is always restored in a finally block because every
 * later test reads the same field.
 */
package com.lorravex.anxinb;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorravex.anxinb.activities.ActivityBaoAnSucceed;
import com.lorravex.anxinb.activities.ActivityWriteBaoAnInfomation;
import com.lorravex.anxinb.activities.Activity_login;
import com.lorravex.anxinb.activities.MainAnXinActivity;
import com.lorravex.anxinb.activities.MyCompensationActivity;
import com.lorravex.anxinb.activities.MyLipieActivity;
import com.lorravex.anxinb.activities.PolicyDetailActivity;
import com.lorravex.anxinb.activities.SelfHelpChaKanActivity;
import com.lorravex.anxinb.activities.SelfHelpChaKanActivity2;
import com.lorravex.anxinb.activities.SupplementUserInfoActivity;
import com.lorravex.anxinb.activities.cars.SelfHelpChaKanActivity3;
import com.lorravex.anxinb.fragments.LiPeiRecordFragment;
import com.lorravex.anxinb.fragments.NoPolicyFragment;
import com.lorravex.anxinb.fragments.PolicyListFragment;
import com.lorravex.anxinb.fragments.PolicyTabFragment;
import com.lorravex.anxinb.models.BankSortModel;
import com.lorravex.anxinb.utils.ApiUrls;
import com.lorravex.anxinb.views.RefreshListView;
import com.md.apic.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The claims tab, its apply and record tabs, and My claims. */
public class ClaimsTabTest extends AppTestBase {

    // ---- jobs

    @Test
    public void claimsTabShowsTheRecordTabForAUserWithClaims() {
        // Logging in first matters, because a logged-out launch starts the login prompt instead of
        // showing the tab, as loggedOutOrWithoutUserInfo shows.
        logIn("13800138000", "abc12345");
        MainAnXinActivity main = openClaimsTab();
        LiPeiRecordFragment records = fragment(main, LiPeiRecordFragment.class);
        assertTrue(texts(records.getView()).contains("报案号：R010003000001"));
        // For a user with policies lin_top is VISIBLE, while the no-policy test expects the same
        // view GONE.
        assertEquals(View.VISIBLE, main.findViewById(R.id.lin_top).getVisibility());
    }

    @Test
    public void applyTabListsInsuredPoliciesExpandsRefreshesAndOpensDetailAndClaimReport() {
        logIn("13300133000", "apply123");
        MainAnXinActivity main = openClaimsTab();
        PolicyListFragment apply = fragment(main, PolicyListFragment.class);
        RefreshListView list = apply.getView().findViewById(R.id.listView_apply);
        // Row 0 is the first group row, and its detail container starts collapsed.
        View group = row(list, 0);
        assertTrue(texts(group).contains("孙八"));
        assertTrue(texts(group).contains("x2"));
        assertEquals(View.GONE, group.findViewById(R.id.lin_lipei_detail).getVisibility());

        // Position 1 is passed for the row fetched as row 0, which fits the list counting one
        // extra item ahead of the data rows (see the getCount() - 2 check in the My claims test).
        list.performItemClick(group, 1, 0);
        settle();
        // The row is fetched again after settling because the list may have rebuilt its views, and
        // the old reference could be stale.
        group = row(list, 0);
        assertEquals(View.VISIBLE, group.findViewById(R.id.lin_lipei_detail).getVisibility());

        // The refresh reloads the first page, and the group row still carries the policy number of
        // its first policy.
        pullToRefresh(list);
        group = row(list, 0);
        assertTrue(texts(group).contains("保单号：P010003000101"));

        // The first child of the detail container is the first policy view, which holds both the
        // detail link and the report link.
        ViewGroup policy = (ViewGroup) ((ViewGroup) group.findViewById(R.id.lin_lipei_detail)).getChildAt(0);
        policy.findViewById(R.id.tvw_policy_detial).performClick();
        // getNextStartedActivity consumes the intent it returns, so the next call sees only the
        // report intent.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(PolicyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("P010003000101", detail.getStringExtra("POLICY_NO"));
        policy.findViewById(R.id.tvw_lipei_apply).performClick();
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityWriteBaoAnInfomation.class.getName(), report.getComponent().getClassName());
        assertEquals("孙八", report.getStringExtra("INSURED_NAME"));
        assertEquals("110101198808084444", report.getStringExtra("CARD_NO"));

        // The real address is kept so the finally block can put it back even if waitFor throws.
        String server = ApiUrls.baseUrl;
        // The loads cannot reach this address, so the next refresh fails.
        ApiUrls.baseUrl = "http://127.0.0.1:9";
        try {
            pullToRefresh(list);
            // The failure arrives asynchronously, so the test polls until the refresh banner
            // becomes visible.
            waitFor(() -> apply.getView().findViewById(R.id.rel_refresh_data).getVisibility() == View.VISIBLE);
        } finally {
            ApiUrls.baseUrl = server;
        }
        // A failed pull must not leave the loading label in the list.
        assertFalse(texts(list).contains("正在加载…"));
    }

    @Test
    public void myClaimsListsTheRecordsAndTheirButtonsOpenTheSurveyScreens() {
        logIn("13300133003", "claims12");
        // The instanceof check pins which activity the rl_my_compensation row of the mine tab
        // opens.
        Activity mine = openFromMineTab(R.id.rl_my_compensation);
        assertTrue(mine instanceof MyLipieActivity);
        RefreshListView list = mine.findViewById(R.id.listView_lipei_record);
        // The adapter counts two items besides the data rows, so 12 adapter items mean the 10
        // seeded records.
        assertEquals(10, list.getAdapter().getCount() - 2);

        // The button on a car claim row opens SelfHelpChaKanActivity3. The extra keys must match
        // exactly as spelled, including ClAIMSTATUS.
        Button(row(list, 0)).performClick();
        Intent car = shadowOf(mine).getNextStartedActivity();
        assertEquals(SelfHelpChaKanActivity3.class.getName(), car.getComponent().getClassName());
        assertEquals("RC00000000101", car.getStringExtra("REGISTER_NO"));
        assertEquals("待自助查勘", car.getStringExtra("ClAIMSTATUS"));
        assertEquals("0", car.getStringExtra("AUDITSTATUS"));

        // Row 1 carries a different button label and opens SelfHelpChaKanActivity2. That screen
        // receives the report number under REGISTNO rather than REGISTER_NO.
        assertEquals("上传赔款账号", Button(row(list, 1)).getText().toString());
        Button(row(list, 1)).performClick();
        Intent account = shadowOf(mine).getNextStartedActivity();
        assertEquals(SelfHelpChaKanActivity2.class.getName(), account.getComponent().getClassName());
        assertEquals("R010003000102", account.getStringExtra("REGISTNO"));

        // Row 2 opens SelfHelpChaKanActivity and passes AUDITSTATUS "3", where the car row passed
        // "0".
        assertEquals("自助查勘", Button(row(list, 2)).getText().toString());
        Button(row(list, 2)).performClick();
        Intent survey = shadowOf(mine).getNextStartedActivity();
        assertEquals(SelfHelpChaKanActivity.class.getName(), survey.getComponent().getClassName());
        assertEquals("R010003000101", survey.getStringExtra("REGISTNO"));
        assertEquals("3", survey.getStringExtra("AUDITSTATUS"));
    }

    @Test
    public void aClaimReportedFromTheApplyTabShowsInTheRecordLists() {
        // This test has its own user, so the report it files cannot change the records that other
        // tests count.
        logIn("13300133001", "report12");
        MainAnXinActivity main = openClaimsTab();
        RefreshListView list = fragment(main, PolicyListFragment.class).getView().findViewById(R.id.listView_apply);
        row(list, 0).findViewById(R.id.tvw_lipei_apply).performClick();
        // The cast pins the screen that the report link starts.
        ActivityWriteBaoAnInfomation write = (ActivityWriteBaoAnInfomation) follow(main);
        // The bank picker is not driven. Clicking the bank layout starts it for result, and
        // receiveResult answers with a BankSortModel under "bankName", replayed against the
        // captured intent.
        BankSortModel bank = new BankSortModel();
        bank.setBankCode("0102");
        bank.setBankName("中国工商银行");
        click(write, R.id.writebaoaninfomation_bank_layout);
        shadowOf(write).receiveResult(shadowOf(write).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("bankName", bank));
        type(write, R.id.writebaoaninfomation_bank_account_num, "6222020200112233446");
        ((TextView) write.findViewById(R.id.writebaoaninfomation_et_loss_time)).setText("2026-12-01 10:00:00");
        type(write, R.id.writebaoaninfomation_loss_cost, "20");
        ((TextView) write.findViewById(R.id.writebaoaninfomation_et_charge_time)).setText("2026-11-30 22:00:00");
        type(write, R.id.writebaoaninfomation_charge_place, "上海");
        type(write, R.id.writebaoaninfomation_charge_account, "某网店");
        type(write, R.id.writebaoaninfomation_charge_cost, "1500");
        // A valid commit leads to ActivityBaoAnSucceed, whose intent carries the new report number
        // used below.
        click(write, R.id.writebaoaninfomation_bt_commit);
        Activity done = follow(write);
        assertTrue(done instanceof ActivityBaoAnSucceed);
        String registNo = done.getIntent().getStringExtra("REGISTNO");

        // The new report must be the first row of MyCompensationActivity.
        MyCompensationActivity records = launch(MyCompensationActivity.class);
        RefreshListView recordList = records.findViewById(R.id.listView_lipei_record);
        assertTrue(texts(row(recordList, 0)).contains("报案号：" + registNo));
        // A fresh MainAnXinActivity is opened so the record tab loads again and must also list the
        // report.
        MainAnXinActivity again = openClaimsTab();
        assertTrue(texts(fragment(again, LiPeiRecordFragment.class).getView()).contains("报案号：" + registNo));
    }

    // ---- rules, branches and error paths

    @Test
    public void withoutPoliciesTheClaimsTabShowsTheLatestClaimsWithoutTabs() {
        logIn("13500135000", "nopol123");
        MainAnXinActivity main = openClaimsTab();
        NoPolicyFragment none = fragment(main, NoPolicyFragment.class);
        // Without policies there is no tab strip; NoPolicyFragment is shown instead.
        assertEquals(View.GONE, main.findViewById(R.id.lin_top).getVisibility());
        ListView latest = none.getView().findViewById(R.id.newest_policylist);
        // The first row of the latest-claims list is expected to contain 获赔.
        assertTrue(texts(row(latest, 0)).toString().contains("获赔"));
    }

    @Test
    public void loggedOutOrWithoutUserInfoTheClaimsTabAsksFirstAndGoesBackWhenCancelled() {
        // Launched while logged out.
        MainAnXinActivity main = launch(MainAnXinActivity.class);
        // tab_fuwu is selected first so the test can check that cancelling a prompt falls back to
        // it.
        click(main, R.id.tab_fuwu);
        click(main, R.id.tab_lipei);
        // The login is started for result with request code 5, and cancelling it must check
        // tab_fuwu again.
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Activity_login.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(5, login.requestCode);
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        settle();
        assertTrue(((RadioButton) main.findViewById(R.id.tab_fuwu)).isChecked());

        // A logged-in user without full user info is sent to SupplementUserInfoActivity with
        // request code 6 instead.
        logIn("13700137000", "new12345");
        click(main, R.id.tab_lipei);
        ShadowActivity.IntentForResult info = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SupplementUserInfoActivity.class.getName(), info.intent.getComponent().getClassName());
        assertEquals(6, info.requestCode);
        shadowOf(main).receiveResult(info.intent, Activity.RESULT_CANCELED, null);
        settle();
        assertTrue(((RadioButton) main.findViewById(R.id.tab_fuwu)).isChecked());
        // After that cancel, no PolicyTabFragment may have been attached.
        assertTrue(main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof PolicyTabFragment));
    }

    @Test
    public void cancellingTheLoginAClaimsPageIntentAsksForLeavesTheLoginScreen() {
        // setup() runs the activity up to resumed, and settle lets the startup work finish before
        // the new intent.
        ActivityController<MainAnXinActivity> controller = Robolectric.buildActivity(MainAnXinActivity.class).setup();
        settle();
        // A new intent with PAGE 1 asks for the claims page, which triggers the login prompt while
        // logged out.
        controller.newIntent(new Intent(app(), MainAnXinActivity.class).putExtra("PAGE", 1));
        ShadowActivity.IntentForResult login = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(Activity_login.class.getName(), login.intent.getComponent().getClassName());
        shadowOf(controller.get()).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        settle();
        // After the cancel, no second screen is started for result, and the main page tab is
        // checked.
        assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());
        assertTrue(((RadioButton) controller.get().findViewById(R.id.tab_main_page)).isChecked());
    }

    @Test
    public void failedLoadsShowTapToRefreshAndTappingLoadsAgain() {
        // Same user as the My claims test, whose first record is RC00000000101.
        logIn("13300133003", "claims12");
        MainAnXinActivity main;
        View tabRefresh;
        MyLipieActivity mine;
        View listRefresh;
        String server = ApiUrls.baseUrl;
        // Both screens are created while the address is unreachable, so their first loads fail.
        ApiUrls.baseUrl = "http://127.0.0.1:9";
        try {
            main = openClaimsTab();
            tabRefresh = fragment(main, PolicyTabFragment.class).getView().findViewById(R.id.rel_refresh_data);
            assertEquals(View.VISIBLE, tabRefresh.getVisibility());
            mine = launch(MyLipieActivity.class);
            listRefresh = mine.findViewById(R.id.rel_refresh_data);
            assertEquals(View.VISIBLE, listRefresh.getVisibility());
        } finally {
            // The address is restored before the taps, so the retries reach the server.
            ApiUrls.baseUrl = server;
        }
        // Tapping the banner hides it and loads the records into the record tab.
        tabRefresh.performClick();
        settle();
        assertEquals(View.GONE, tabRefresh.getVisibility());
        assertTrue(texts(fragment(main, LiPeiRecordFragment.class).getView()).contains("报案号：RC00000000101"));
        // The same banner behaviour is checked on MyLipieActivity.
        listRefresh.performClick();
        settle();
        assertEquals(View.GONE, listRefresh.getVisibility());
        assertTrue(texts(row(mine.findViewById(R.id.listView_lipei_record), 0)).contains("报案号：RC00000000101"));
    }

    @Test
    public void aRecordRowTogglesItsProgressAndPullingReloadsTheFirstPage() {
        logIn("13300133003", "claims12");
        MyLipieActivity mine = launch(MyLipieActivity.class);
        RefreshListView list = mine.findViewById(R.id.listView_lipei_record);
        View first = row(list, 0);
        // The progress section of a record starts expanded with the status text.
        View progress = first.findViewById(R.id.lpjl_lLayout_progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertTrue(texts(progress).contains("车险报案成功，请进行自助查勘"));
        // Tapping lpjd_progress_lLayout toggles the section between GONE and VISIBLE. The check
        // follows without settle, so the toggle happens synchronously.
        first.findViewById(R.id.lpjd_progress_lLayout).performClick();
        assertEquals(View.GONE, progress.getVisibility());
        first.findViewById(R.id.lpjd_progress_lLayout).performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());

        // A pull reloads the first page instead of appending to it: still 10 rows, not 20, and the
        // same first record.
        pullToRefresh(list);
        assertEquals(10, list.getAdapter().getCount() - 2);
        assertTrue(texts(row(list, 0)).contains("报案号：RC00000000101"));
    }

    // ---- helpers

    private static MainAnXinActivity openClaimsTab() {
        // Opens the claims tab by launching the main screen and clicking tab_lipei. Callers log in
        // first, or the tab prompts instead.
        MainAnXinActivity main = launch(MainAnXinActivity.class);
        click(main, R.id.tab_lipei);
        return main;
    }

    /**
     * Returns the action button of a claim record row. Its label and target screen depend on the
     * state of the record.
     */
    private static android.widget.Button Button(View row) {
        return row.findViewById(R.id.btn_lipei_control);
    }

}
