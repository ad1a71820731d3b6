/*
 * Drives the claim screens end to end against the backend inherited from AppTestBase. Each test
 * opens a screen for one registration number, fills it through real clicks and typed text, and
 * checks either the toast from a validation step or the JSON the backend recorded for that claim.
 * The helpers chain screens by hand: a button starts the camera or a chooser, the test launches or
 * follows it, and results go back through Robolectric shadows. Position comes only from system
 * properties read by the location client, so a test sets them itself and they are cleared after
 * every test.
 */
package com.lorravex.anxinb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.lorravex.anxinb.activities.CameraActivity;
import com.lorravex.anxinb.activities.ChaKanubmitSuccessActivity;
import com.lorravex.anxinb.activities.ChooseAddressActivity;
import com.lorravex.anxinb.activities.PicturesActivity;
import com.lorravex.anxinb.activities.SelfHelpChaKanActivity;
import com.lorravex.anxinb.activities.SelfHelpChaKanActivity2;
import com.lorravex.anxinb.models.AddressModel;
import com.md.apic.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The self-help survey (photos through the camera screen, payee, upload), a returned claim, the
 * payout account. Robolectric's camera hands the picture callback an empty byte array, so a "photo" here is a JPEG
 * made by the test and given to the camera screen through its own capture callback (what its preview calls).
 */
public class SurveyTest extends AppTestBase {

    /**
     * Account every logged-in test uses, always with the same password.
     */
    private static final String PHONE = "13600136011";

    @Before
    public void backCamera() {
        // Runs before every test, since most of them reach the camera screen through takePhotos.
        addBackCamera();
    }

    @After
    public void noLocation() {
        // System properties outlive a test, so clearing them keeps one test's position from
        // reaching the next; with no latitude set, the location client reports no fix.
        System.clearProperty("baidu.location.latitude");
        System.clearProperty("baidu.location.longitude");
        System.clearProperty("baidu.location.address");
    }

    @Test
    public void surveyPhotosAndPayeeReachTheClaimAndComeBackOnAReturnedClaim() throws Exception {
        // Set before the survey starts, because the location client reads these at each start();
        // the address is what later shows as imagePhotoAddr on the uploaded images.
        System.setProperty("baidu.location.latitude", "31.2304");
        System.setProperty("baidu.location.longitude", "121.4737");
        System.setProperty("baidu.location.address", "上海市黄浦区人民大道200号");
        logIn(PHONE, "clm12345");
        ActivityController<SelfHelpChaKanActivity> surveyScreen =
                Robolectric.buildActivity(SelfHelpChaKanActivity.class, surveyIntent("R010003000011", null)).setup();
        settle();
        SelfHelpChaKanActivity survey = surveyScreen.get();

        // Photos are cached under the app's files dir in one folder per group; the loss proof goes
        // to image/sszm.
        String lossProof = takePhotos(survey, R.id.btn_go_pic1, 1)[0];
        assertTrue(lossProof, lossProof.contains("/files/image/sszm/"));
        assertTrue(new File(lossProof).length() > 0);
        takePhotos(survey, R.id.btn_go_pic2, 2);
        takePhotos(survey, R.id.btn_go_pic3, 1);
        takePhotos(survey, R.id.btn_go_pic4, 1);
        // The four groups give 1 + 2 + 1 + 1 = 5 photos, the count the claim's images must show
        // after upload.
        assertEquals(2, ((LinearLayout) survey.findViewById(R.id.lin_pic_grounp_2)).getChildCount());

        ((LinearLayout) survey.findViewById(R.id.lin_pic_grounp_2)).getChildAt(1).performClick();
        // Tapping the second thumbnail opens the viewer on all of that group's photos, titled with
        // the group's name and positioned at the tapped one, index 1.
        PicturesActivity viewer = (PicturesActivity) follow(survey);
        assertEquals("领款人身份证", text(viewer, R.id.titleView));
        assertEquals(2, ((ViewPager) viewer.findViewById(R.id.vp_look_pic)).getAdapter().getCount());
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.vp_look_pic)).getCurrentItem());

        type(survey, R.id.et_zhanghu_name, "周五");
        type(survey, R.id.et_zhanghukahao, "6225880212345673");
        // The bank and province-city fields start chooser screens instead of taking text, so the
        // choose helpers fill them.
        click(survey, R.id.et_yinhang_name);
        chooseBank(survey, "招商银行");
        click(survey, R.id.et_sheng_shi);
        chooseCity(survey, "上海市");
        // Shanghai is both province and city, so the field shows the name twice, joined by a dash.
        assertEquals("上海市-上海市", text(survey, R.id.et_sheng_shi));
        type(survey, R.id.et_kaihuhang, "招商银行上海分行");
        click(survey, R.id.btn_bd_submit);
        // Submission finishes asynchronously, so the test polls until the success screen is the
        // next started activity.
        waitFor(() -> startedNow(ChaKanubmitSuccessActivity.class));
        // After a successful upload the whole image cache folder is gone, not just this claim's
        // files.
        assertFalse("cached photos removed", new File(survey.getFilesDir(), "image").exists());

        // Reads what the backend stored, which proves the upload rather than only the screen
        // state.
        JSONObject claim = new JSONObject(backend.claimJson("R010003000011"));
        JSONArray images = claim.getJSONArray("images");
        assertEquals(5, images.length());
        assertEquals("上海市黄浦区人民大道200号", images.getJSONObject(0).getString("imagePhotoAddr"));
        JSONObject payee = claim.getJSONObject("payee");
        assertEquals("周五", payee.getString("payeeName"));
        // The bank and city picked by name must arrive as the codes asserted here, not as the
        // names shown.
        assertEquals("308", payee.getString("bankCode"));
        assertEquals("310100", payee.getString("bankCity"));

        // the success screen's exits clear the survey off the stack
        surveyScreen.pause().stop().destroy();
        // Audit status 3 opens the claim as returned, and the screen downloads the photos just
        // uploaded; the test waits for the two-photo group to refill before counting the rest.
        SelfHelpChaKanActivity returned = launch(SelfHelpChaKanActivity.class, surveyIntent("R010003000011", "3"));
        waitFor(() -> thumbnails(returned, R.id.lin_pic_grounp_2) == 2);
        assertEquals(1, thumbnails(returned, R.id.lin_pic_grounp_1));
        assertEquals(1, thumbnails(returned, R.id.lin_pic_grounp_3));
        assertEquals(1, thumbnails(returned, R.id.lin_pic_grounp_4));
    }

    @Test
    public void surveyRefusesMissingPhotosAndPayeeAndForgetsADeletedPhoto() {
        // Opened with no login and no position: validation checks the photo groups in order and
        // then the payee fields, and only the first failure shows as a toast.
        SelfHelpChaKanActivity survey = launch(SelfHelpChaKanActivity.class, surveyIntent("R010003000011", null));
        click(survey, R.id.btn_bd_submit);
        assertEquals("损失证明照片有且只能1张", ShadowToast.getTextOfLatestToast());

        String photo = takePhotos(survey, R.id.btn_go_pic1, 1)[0];
        // Reopening the camera on a group that is already full: capture is refused with a toast,
        // because the loss proof allows one photo.
        click(survey, R.id.btn_go_pic1);
        CameraActivity camera = (CameraActivity) follow(survey);
        click(camera, R.id.btn_camera_take);
        assertEquals("损失证明照片最多拍1张", ShadowToast.getTextOfLatestToast());
        ((LinearLayout) camera.findViewById(R.id.lin_pic_grounp)).getChildAt(0).findViewById(R.id.pic_gallery_close).performClick();
        // Deleting the thumbnail on the camera screen removes it from the survey and deletes the
        // cached file once pending work has run.
        settle();
        assertEquals(0, thumbnails(survey, R.id.lin_pic_grounp_1));
        assertFalse(new File(photo).exists());
        click(survey, R.id.btn_bd_submit);
        assertEquals("损失证明照片有且只能1张", ShadowToast.getTextOfLatestToast());

        // Group 3 is left empty so its message must come before payee validation while group 4 is
        // still missing; after group 4 is added, the police-receipt message still blocks.
        takePhotos(survey, R.id.btn_go_pic1, 1);
        takePhotos(survey, R.id.btn_go_pic2, 2);
        click(survey, R.id.btn_bd_submit);
        assertEquals("公安部门出具报案回执照片有且只能1张", ShadowToast.getTextOfLatestToast());
        takePhotos(survey, R.id.btn_go_pic4, 1);
        click(survey, R.id.btn_bd_submit);
        assertEquals("请输入账户姓名", ShadowToast.getTextOfLatestToast());

        // back asks first; confirming leaves and drops the cached photos
        click(survey, R.id.go_back);
        // Back only opens a confirmation dialog; the screen stays open until tip_sure is pressed.
        assertFalse(survey.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tip_sure).performClick();
        assertTrue(survey.isFinishing());
        assertFalse(new File(survey.getFilesDir(), "image").exists());
    }

    @Test
    public void returnedClaimShowsTheReasonDownloadsItsPhotosAndRefusesThePhotoToRetake() {
        logIn(PHONE, "clm12345");
        // This claim comes back with a reason and only the police-receipt photo to retake, so the
        // payee block is hidden and the other photo buttons don't respond.
        SelfHelpChaKanActivity survey = launch(SelfHelpChaKanActivity.class, surveyIntent("R010003000012", "3"));
        waitFor(() -> thumbnails(survey, R.id.lin_pic_grounp_4) == 1);
        assertEquals("公安回执照片不清晰，请重新拍摄后提交。", text(survey, R.id.tv_reason));
        assertEquals(android.view.View.GONE, survey.findViewById(R.id.ll_payee_info).getVisibility());
        assertEquals(1, thumbnails(survey, R.id.lin_pic_grounp_1));
        assertFalse(survey.findViewById(R.id.btn_go_pic2).isClickable());

        click(survey, R.id.btn_bd_submit);
        // Submitting without retaking is refused, because the downloaded police-receipt photo is
        // still the one that failed review.
        assertEquals("公安部门出具报案回执照片为未审核通过的照片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payoutAccountReachesTheClaim() throws Exception {
        logIn(PHONE, "clm12345");
        // The second screen collects only the payout account, with no photos.
        SelfHelpChaKanActivity2 account = launch(SelfHelpChaKanActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), SelfHelpChaKanActivity2.class).putExtra("REGISTNO", "R010003000013"));
        type(account, R.id.et_zhanghu_name, "周五");
        type(account, R.id.et_zhanghukahao, "621700000000000014");
        click(account, R.id.et_yinhang_name);
        chooseBank(account, "中国建设银行");
        click(account, R.id.et_sheng_shi);
        chooseCity(account, "杭州市");
        type(account, R.id.et_kaihuhang, "建行杭州分行");
        click(account, R.id.btn_bd_submit);
        waitFor(() -> startedNow(ChaKanubmitSuccessActivity.class));

        JSONObject claim = new JSONObject(backend.claimJson("R010003000013"));
        assertEquals("0", claim.getString("flag"));
        JSONObject payee = claim.getJSONObject("payee");
        assertEquals("621700000000000014", payee.getString("bankCardNo"));
        assertEquals("105", payee.getString("bankCode"));
        // The province of the chosen city is recorded too, as bankPro.
        assertEquals("330000", payee.getString("bankPro"));
        // The typed branch name is stored unchanged as openBankCode.
        assertEquals("建行杭州分行", payee.getString("openBankCode"));
    }

    @Test
    public void payoutAccountRefusesEachMissingOrInvalidField() {
        SelfHelpChaKanActivity2 account = launch(SelfHelpChaKanActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), SelfHelpChaKanActivity2.class).putExtra("REGISTNO", "R010003000013"));
        click(account, R.id.btn_bd_submit);
        assertEquals("请输入账户姓名", ShadowToast.getTextOfLatestToast());
        type(account, R.id.et_zhanghu_name, "周五");
        click(account, R.id.btn_bd_submit);
        assertEquals("请输入账户卡号", ShadowToast.getTextOfLatestToast());
        // This number differs from the one accepted next only in its last digit, so the card check
        // is about more than length.
        type(account, R.id.et_zhanghukahao, "621700000000000015");
        click(account, R.id.btn_bd_submit);
        assertEquals("请输入正确的账户卡号", ShadowToast.getTextOfLatestToast());
        type(account, R.id.et_zhanghukahao, "621700000000000014");
        click(account, R.id.btn_bd_submit);
        assertEquals("请输入银行名称", ShadowToast.getTextOfLatestToast());
        click(account, R.id.et_yinhang_name);
        chooseBank(account, "中国建设银行");
        click(account, R.id.btn_bd_submit);
        assertEquals("请输入省-市", ShadowToast.getTextOfLatestToast());
        click(account, R.id.et_sheng_shi);
        chooseCity(account, "杭州市");
        click(account, R.id.btn_bd_submit);
        assertEquals("请输入开户银行", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    private static Intent surveyIntent(String registNo, String auditStatus) {
        // With no audit status the screen opens a new survey; with one it opens an existing claim,
        // and 3 is the returned case these tests use.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfHelpChaKanActivity.class).putExtra("REGISTNO", registNo);
        return auditStatus == null ? intent : intent.putExtra("AUDITSTATUS", auditStatus);
    }

    /**
     * Opens the camera screen from a photo button and captures count frames through the screen's capture callback;
     * returns the saved paths once the survey shows them.
     */
    private static String[] takePhotos(SelfHelpChaKanActivity survey, int button, int count) {
        // Read before the camera opens so photos already in the group are counted; with one there
        // already, the first new photo is expected as the second child.
        LinearLayout thumbs = survey.findViewById(groupOf(button));
        int before = thumbs.getChildCount();
        click(survey, button);
        CameraActivity camera = (CameraActivity) follow(survey);
        String[] paths = new String[count];
        for (int i = 0; i < count; i++) {
            // For example, with before = 1 and count = 2 it waits for 2 and then 3 thumbnails,
            // reading the tags of children 1 and then 2.
            int expected = before + i + 1;
            camera.onPictureCaptured(jpeg(640, 480, Color.rgb(40, 90, 160)), 0);
            waitFor(() -> thumbs.getChildCount() == expected);
            // The survey tags each thumbnail with its file path, and that tag is how the saved
            // path is recovered.
            paths[i] = (String) thumbs.getChildAt(expected - 1).getTag();
            if (i < count - 1) {
                // The test waits into the next second between captures, so no two captures in one
                // call fall in the same second; the last capture needs no wait.
                sleepPastTheSecond();
            }
        }
        // Leaving the camera screen returns to the survey, ready for the next group.
        click(camera, R.id.lin_camera_back);
        return paths;
    }

    private static int groupOf(int button) {
        if (button == R.id.btn_go_pic1) return R.id.lin_pic_grounp_1;
        if (button == R.id.btn_go_pic2) return R.id.lin_pic_grounp_2;
        if (button == R.id.btn_go_pic3) return R.id.lin_pic_grounp_3;
        // Any other id, including an unknown one, falls to group 4.
        return R.id.lin_pic_grounp_4;
    }

    private static int thumbnails(Activity survey, int group) {
        return ((LinearLayout) survey.findViewById(group)).getChildCount();
    }

    private static boolean startedNow(Class<?> cls) {
        // peek leaves the intent queued, so polling it in waitFor does not use it up; it is null
        // until an activity has been started.
        Intent last = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return last != null && cls.getName().equals(last.getComponent().getClassName());
    }

    /** Opens the province-city chooser the screen started for its result, taps the city and hands the answer back. */
    private static void chooseCity(Activity from, String cityName) {
        // Takes the intent the screen started for a result, so the chooser opens with the same
        // request.
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        ChooseAddressActivity chooser = launch(ChooseAddressActivity.class, request);
        ExpandableListView list = chooser.findViewById(R.id.aelv_address);
        // Scans every province for a city by that name and clicks each match; a name that matches
        // in no province clicks nothing, and the finishing assertion then fails.
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            AddressModel province = (AddressModel) list.getExpandableListAdapter().getGroup(g);
            for (int c = 0; c < province.getCitys().size(); c++) {
                if (cityName.equals(province.getCitys().get(c).getCityName())) {
                    // The group must be expanded first, because getFlatListPosition finds no flat
                    // position for a child of a collapsed group.
                    list.expandGroup(g);
                    list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
                }
            }
        }
        assertTrue(chooser.isFinishing());
        // The result is handed back by hand, because in this test nothing routes the chooser's
        // result to the screen that opened it.
        shadowOf(from).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }
}
