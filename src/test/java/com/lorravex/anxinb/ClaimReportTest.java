/*
 * UI tests for reporting a bank-card loss and the screens around that report, run against the
 * Backend from AppTestBase. The report form is launched with reportIntent's policy and insured
 * details, then filled through the bank chooser, the date-time picker dialog and its text fields;
 * the submission is checked against the claim the Backend stored. Other tests cover the form's
 * validation and input formatting, the bank chooser's letter sections, side bar and filter, the
 * address chooser's filtering across provinces, and where the success screens lead. confirmPicker
 * and touchLetter drive the picker wheels and the side bar directly.
 */
package com.lorravex.anxinb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorravex.anxinb.activities.ActivityBaoAnSucceed;
import com.lorravex.anxinb.activities.ActivityWriteBaoAnInfomation;
import com.lorravex.anxinb.activities.ChaKanubmitSuccessActivity;
import com.lorravex.anxinb.activities.ChooseAddressActivity;
import com.lorravex.anxinb.activities.ChooseBankActivity;
import com.lorravex.anxinb.activities.MainAnXinActivity;
import com.lorravex.anxinb.activities.MyLipieActivity;
import com.lorravex.anxinb.activities.SelfHelpChaKanActivity;
import com.lorravex.anxinb.datepicker.wheelview.WheelView;
import com.lorravex.anxinb.models.AddressModel;
import com.lorravex.anxinb.models.AddressResultModel;
import com.lorravex.anxinb.models.BankSortModel;
import com.lorravex.anxinb.views.DateTimePickerView;
import com.lorravex.anxinb.views.SideBar;
import com.md.apic.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Report a bank-card loss, the bank and address choosers, the report success screen. */
public class ClaimReportTest extends AppTestBase {

    private static final String PHONE = "13600136011";
    /**
     * Passed to the form and expected back in the stored claim.
     */
    private static final String POLICY = "P010003000011";

    @Test
    public void reportsABankCardLossAndOpensTheSuccessScreenWithTheNewRegistration() throws Exception {
        logIn(PHONE, "clm12345");
        ActivityWriteBaoAnInfomation form = launch(ActivityWriteBaoAnInfomation.class, reportIntent());
        // The form shows the card type from the CARD_TYPE extra as a label.
        assertEquals("身份证 : ", text(form, R.id.writebaoaninfomation_identify));

        click(form, R.id.writebaoaninfomation_img_bank);
        // The bank is chosen through the chooser that the image button started for a result.
        chooseBank(form, "招商银行");
        assertEquals("招商银行", text(form, R.id.writebaoaninfomation_bank));
        type(form, R.id.writebaoaninfomation_bank_account_num, "6225880212345673");
        // The field regroups the digits in fours as they are entered: 16 digits become four groups
        // of 4.
        assertEquals("6225 8802 1234 5673", text(form, R.id.writebaoaninfomation_bank_account_num));
        click(form, R.id.writebaoaninfomation_ll_loss_time);
        // null keeps the picker's current date and time.
        confirmPicker(null);
        String lossTime = text(form, R.id.writebaoaninfomation_et_loss_time);
        // The loss time is kept, so it can be compared with what the Backend stored.
        assertTrue(lossTime, lossTime.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        click(form, R.id.writebaoaninfomation_img_charge_time);
        confirmPicker(null);
        type(form, R.id.writebaoaninfomation_loss_cost, "20");
        type(form, R.id.writebaoaninfomation_charge_place, "上海市浦东新区");
        type(form, R.id.writebaoaninfomation_charge_account, "某某网上商城");
        type(form, R.id.writebaoaninfomation_charge_cost, "1200.50");
        click(form, R.id.writebaoaninfomation_bt_commit);
        // The form finishes only after the Backend answers.
        waitFor(form::isFinishing);

        Activity done = follow(form);
        assertTrue(done instanceof ActivityBaoAnSucceed);
        assertTrue(form.isFinishing());
        String registNo = done.getIntent().getStringExtra("REGISTNO");
        // Reads back the claim the Backend stored under the new registration number.
        JSONObject claim = new JSONObject(backend.claimJson(registNo));
        assertEquals(POLICY, claim.getString("policyNo"));
        // 308 is the code the chooser returns for this bank, as the chooser test below also
        // checks.
        assertEquals("308", claim.getString("bankCode"));
        assertEquals("6225880212345673", claim.getString("bankNumber"));
        assertEquals(lossTime, claim.getString("lostTime"));
        assertEquals("1200.50", claim.getString("transMoney"));
    }

    @Test
    public void reportRefusesAnEmptyFieldABadCardAndAFutureTimeAndKeepsTwoDecimals() {
        // Not logged in here; validation runs before any request is made.
        ActivityWriteBaoAnInfomation form = launch(ActivityWriteBaoAnInfomation.class, reportIntent());
        click(form, R.id.writebaoaninfomation_bt_commit);
        assertEquals("银行输入不能为空！", ShadowToast.getTextOfLatestToast());

        click(form, R.id.writebaoaninfomation_bank_layout);
        chooseBank(form, "交通银行");
        type(form, R.id.writebaoaninfomation_bank_account_num, "6225880212345674");
        click(form, R.id.writebaoaninfomation_bt_commit);
        // This number differs from the accepted one only in its last digit and fails the form's
        // card check.
        assertEquals("请输入正确的账户卡号！", ShadowToast.getTextOfLatestToast());
        type(form, R.id.writebaoaninfomation_bank_account_num, "6225880212345673");
        click(form, R.id.writebaoaninfomation_bt_commit);
        assertEquals("挂失时间不能为空！", ShadowToast.getTextOfLatestToast());

        // today 23:59:59 lies ahead (unless the test runs in the day's last second)
        click(form, R.id.writebaoaninfomation_ll_loss_time);
        confirmPicker(new int[]{23, 59, 59});
        // A time in the future is refused, so the field stays empty.
        assertEquals("", text(form, R.id.writebaoaninfomation_et_loss_time));

        type(form, R.id.writebaoaninfomation_loss_cost, "12.345");
        // Amounts keep at most two decimals: 12.345 is cut to 12.34, not rounded up.
        assertEquals("12.34", text(form, R.id.writebaoaninfomation_loss_cost));
        type(form, R.id.writebaoaninfomation_charge_cost, "05");
        // A leading zero followed by another digit is reduced to 0: 05 becomes 0.
        assertEquals("0", text(form, R.id.writebaoaninfomation_charge_cost));
    }

    @Test
    public void bankChooserListsTheShippedBanksInLetterSectionsAndFiltersByNameOrInitials() {
        ChooseBankActivity chooser = launch(ChooseBankActivity.class);
        ListView list = chooser.findViewById(R.id.country_lvcountry);
        // Sixteen banks in letter order; the first one opens section B.
        assertEquals(16, list.getAdapter().getCount());
        assertEquals("北京银行", ((BankSortModel) list.getAdapter().getItem(0)).getBankName());
        View first = list.getAdapter().getView(0, null, list);
        // A section header shows only on the first row of a letter, so the last row, which shares
        // its letter with the row before it, has none.
        assertEquals(View.VISIBLE, first.findViewById(R.id.catalog).getVisibility());
        assertEquals("B", ((TextView) first.findViewById(R.id.catalog)).getText().toString());
        assertEquals(View.GONE, list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)
                .findViewById(R.id.catalog).getVisibility());

        SideBar sideBar = chooser.findViewById(R.id.sidrbar);
        // Touching P scrolls the list to the first bank in that section and shows the letter in
        // the overlay view.
        touchLetter(sideBar, "P");
        settle();
        assertEquals("平安银行", ((BankSortModel) list.getAdapter().getItem(list.getFirstVisiblePosition())).getBankName());
        assertEquals("P", ((TextView) chooser.findViewById(R.id.dialog)).getText().toString());

        type(chooser, R.id.filter_edit, "农业");
        // A name fragment leaves a single bank; the filtered list can arrive after a later settle,
        // hence waitFor.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("中国农业银行", ((BankSortModel) list.getAdapter().getItem(0)).getBankName());
        // Letters filter by the banks' initials as well as by name.
        type(chooser, R.id.filter_edit, "ZS");
        waitFor(() -> "招商银行".equals(((BankSortModel) list.getAdapter().getItem(0)).getBankName()));
        assertEquals(1, list.getAdapter().getCount());
        // Clicking the row returns the bank as a serializable extra under the key bankName.
        list.performItemClick(null, 0, 0);
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        BankSortModel bank = (BankSortModel) shadowOf(chooser).getResultIntent().getSerializableExtra("bankName");
        assertEquals("招商银行", bank.getBankName());
        assertEquals("308", bank.getBankCode());
    }

    @Test
    public void addressChooserFiltersCitiesAcrossProvincesAndReturnsTheTappedCity() {
        ChooseAddressActivity chooser = launch(ChooseAddressActivity.class);
        ExpandableListView list = chooser.findViewById(R.id.aelv_address);
        // Seven provinces, with the first one expanded on launch.
        assertEquals(7, list.getExpandableListAdapter().getGroupCount());
        assertTrue(list.isGroupExpanded(0));

        // the shipped database holds a province without cities (台湾省); it shows none, and filtering passes over it
        assertEquals(0, list.getExpandableListAdapter().getChildrenCount(6));
        type(chooser, R.id.filter_edit, "州");
        // Filtering by one character leaves the three provinces that have a matching city, each
        // expanded.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 3);
        AddressModel jiangsu = (AddressModel) list.getExpandableListAdapter().getGroup(1);
        assertEquals("江苏省", jiangsu.getProvinceName());
        assertEquals(1, jiangsu.getCitys().size());
        assertTrue(list.isGroupExpanded(1));

        // Converts group 1, child 0 into the list's flat position, because performItemClick takes
        // flat positions.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0));
        list.performItemClick(null, flat, 0);
        assertTrue(chooser.isFinishing());
        // The address result also travels under the key bankName.
        AddressResultModel city = (AddressResultModel) shadowOf(chooser).getResultIntent().getSerializableExtra("bankName");
        assertEquals("320000", city.getProvinceCode());
        assertEquals("苏州市", city.getCityName());
        assertEquals("320500", city.getCityCode());
    }

    @Test
    public void successScreensLeadToTheClaimListTheSurveyAndHome() {
        Intent reported = new Intent(RuntimeEnvironment.getApplication(), ActivityBaoAnSucceed.class)
                .putExtra("REGISTNO", "R010003000011");
        ActivityBaoAnSucceed succeed = launch(ActivityBaoAnSucceed.class, reported);
        // The view button starts the claim list and finishes the success screen.
        click(succeed, R.id.baoan_succeed_bt_ljck);
        assertEquals(MyLipieActivity.class.getName(), shadowOf(succeed).getNextStartedActivity().getComponent().getClassName());
        assertTrue(succeed.isFinishing());

        // A new success screen, since the first one has finished.
        succeed = launch(ActivityBaoAnSucceed.class, reported);
        click(succeed, R.id.baoan_succeed_bt_zzkc);
        Intent survey = shadowOf(succeed).getNextStartedActivity();
        assertEquals(SelfHelpChaKanActivity.class.getName(), survey.getComponent().getClassName());
        // The survey receives the registration number the success screen was given.
        assertEquals("R010003000011", survey.getStringExtra("REGISTNO"));

        ChaKanubmitSuccessActivity submitted = launch(ChaKanubmitSuccessActivity.class);
        click(submitted, R.id.btn_tb_yes);
        assertEquals(MainAnXinActivity.class.getName(), shadowOf(submitted).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers ----

    private static Intent reportIntent() {
        // The extras the form reads to fill its fixed fields; TEL is also the phone the first test
        // logs in with.
        return new Intent(RuntimeEnvironment.getApplication(), ActivityWriteBaoAnInfomation.class)
                .putExtra("POLICY_NO", POLICY).putExtra("INSURED_NAME", "周五").putExtra("CARD_TYPE", "120001")
                .putExtra("CARD_NO", "330106198606061238").putExtra("TEL", PHONE).putExtra("EMAIL", "zhouwu@example.com");
    }

    /** Sets the picker's hour, minute and second wheels when given, then taps 完成. */
    private static void confirmPicker(int[] time) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        DateTimePickerView picker = dialog.findViewById(R.id.dialog_time_change_datetime);
        assertNotNull(picker);
        if (time != null) {
            // Children 3, 4 and 5 of the picker take the values in order; the wheels before them
            // keep their current items.
            for (int i = 0; i < time.length; i++) {
                ((WheelView) picker.getChildAt(3 + i)).setCurrentItem(time[i]);
            }
        }
        dialog.findViewById(R.id.dialog_time_change_finish_layout).performClick();
        // Finishing must also close the dialog.
        assertTrue(!dialog.isShowing());
    }

    private static void touchLetter(SideBar sideBar, String letter) {
        String letters = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        // The side bar must already be laid out, since the touch position is computed from its
        // height.
        assertTrue(sideBar.getHeight() > 0);
        // Each of the 27 characters gets an equal band of the bar's height, and the touch lands in
        // the middle of one band. For example, P is at index 16, so with a height of 540 the touch
        // is at y = 16.5 * 540 / 27 = 330.
        float y = (letters.indexOf(letter) + 0.5f) * sideBar.getHeight() / letters.length();
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
    }
}
