/*
 * End-to-end UI tests for the car and phone-screen claim flows, run against the Backend started in
 * AppTestBase. Each test logs in as a seeded user where it needs one, walks the screens with the
 * base helpers, and asserts on shown text, toasts, dialogs, started intents and saved files.
 * Before every test the device gets a fixed position through the baidu.location system properties
 * and a back camera; afterwards the properties are cleared, so other test classes start without a
 * location. The private helpers do what Robolectric cannot do alone: hand over real JPEGs, count
 * saved photos, read map markers and pass intents through a Parcel.
 */
package com.lorravex.anxinb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.lorravex.anxinb.activities.Activity_login;
import com.lorravex.anxinb.activities.ChaKanubmitSuccessActivity;
import com.lorravex.anxinb.activities.SelfLiPeiActivity;
import com.lorravex.anxinb.activities.WherePlanActivity;
import com.lorravex.anxinb.activities.cars.CameraActivity2;
import com.lorravex.anxinb.activities.cars.CarBaoanActivity;
import com.lorravex.anxinb.activities.cars.CarBaoanSuccessActivity;
import com.lorravex.anxinb.activities.cars.PicturesActivity2;
import com.lorravex.anxinb.activities.cars.ScreenBrokenFacilitatorChooseActivity;
import com.lorravex.anxinb.activities.cars.ScreenBrokenReportActivity;
import com.lorravex.anxinb.activities.cars.SelfHelpChaKanActivity3;
import com.lorravex.anxinb.models.MyLocation;
import com.lorravex.anxinb.models.cars.CarChakanPicContent;
import com.lorravex.anxinb.utils.ApiUrls;
import com.md.apic.R;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Car accident report, car self-help survey, screen-broken claim, claim list, route screen. */
public class CarClaimsTest extends AppTestBase {
    /** Seed user reserved for these tests (and ListScreensTest): own 080006 policy, car claim, screen claim. */
    private static final String PHONE = "13600136021";
    private static final String PASSWORD = "car12345";
    /**
     * The report form's location field must show this text exactly, so it has to match the address
     * property set below.
     */
    private static final String ADDRESS = "北京市朝阳区建国门外大街2号";

    @Before
    public void placeTheDevice() {
        // The screens that depend on location see these values; the car report test asserts that
        // its location field shows ADDRESS.
        System.setProperty("baidu.location.latitude", "39.9080");
        System.setProperty("baidu.location.longitude", "116.4590");
        System.setProperty("baidu.location.address", ADDRESS);
        System.setProperty("baidu.location.cityCode", "131");
        // A back camera has to exist before any CameraActivity2 opens.
        addBackCamera();
    }

    @After
    public void forgetThePlace() {
        // Clears exactly the four keys set above.
        for (String k : new String[]{"latitude", "longitude", "address", "cityCode"}) {
            System.clearProperty("baidu.location." + k);
        }
    }

    @Test
    public void carAccidentReportFromMineReachesTheSuccessScreen() {
        logIn(PHONE, PASSWORD);
        // openFromMineTab returns whatever activity the row started; the cast fails the test if
        // that is not the report form.
        CarBaoanActivity form = (CarBaoanActivity) openFromMineTab(R.id.rl_car_baoan);
        assertEquals(ADDRESS, text(form, R.id.car_baoan_chuxian_location));
        // The reporter's name and phone come prefilled from the logged-in seed user.
        assertEquals("冯二", text(form, R.id.car_baoan_chezhu_baoan_people));
        assertEquals(PHONE, text(form, R.id.car_baoan_chezhu_baoan_people_phonenum));
        type(form, R.id.car_baoan_car_no, "京A88888");
        type(form, R.id.car_baoan_fadongji_no, "EN123456");
        type(form, R.id.car_baoan_chezhu_name, "冯二");
        // The time field can only be set through the picker dialog.
        pickTime(form);

        click(form, R.id.car_baoan_submit);
        // Submitting shows a confirmation dialog, and only its sure button starts the success
        // screen.
        tapDialog(R.id.tip_sure);
        Activity success = follow(form);
        assertTrue(success instanceof CarBaoanSuccessActivity);
        assertTrue(form.isFinishing());
        // The registration number comes from the Backend's answer; only its RC prefix is checked.
        assertTrue(success.getIntent().getStringExtra("REGISTER_NO").startsWith("RC"));
    }

    @Test
    public void carReportRefusesEachEmptyFieldWithItsLabel() {
        logIn(PHONE, PASSWORD);
        CarBaoanActivity form = (CarBaoanActivity) openFromMineTab(R.id.rl_car_baoan);
        // Clearing the prefilled reporter makes it the last missing field the checks reach.
        type(form, R.id.car_baoan_chezhu_baoan_people, "");
        // Each row pairs the label the toast must name with the value that then fills that field;
        // null marks the time field, which only the picker fills. The order of ids follows the
        // order in which the form checks its fields, so each submit names the next missing one,
        // starting with the plate number.
        String[][] steps = {
                {"车牌号", "京A88888"}, {"发动机号", "EN1"}, {"车主姓名", "冯二"}, {"出险时间", null}, {"报案人", "冯二"}};
        int[] ids = {R.id.car_baoan_car_no, R.id.car_baoan_fadongji_no, R.id.car_baoan_chezhu_name,
                R.id.car_baoan_chuxian_time, R.id.car_baoan_chezhu_baoan_people};
        for (int i = 0; i < ids.length; i++) {
            click(form, R.id.car_baoan_submit);
            assertEquals("请输入" + steps[i][0], ShadowToast.getTextOfLatestToast());
            if (steps[i][1] == null) {
                pickTime(form);
            } else {
                type(form, ids[i], steps[i][1]);
            }
        }
        // Drops the dialogs recorded so far, so the assertion below sees only the confirmation
        // from this submit.
        ShadowDialog.reset();
        click(form, R.id.car_baoan_submit);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Without a tap on the dialog, nothing is started.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void carSurveyTakesThePhotoGroupsChoosesAShopAndUploads() {
        logIn(PHONE, PASSWORD);
        // Opens the success screen directly with a seeded registration number instead of reporting
        // a claim first.
        Intent reported = new Intent(app(), CarBaoanSuccessActivity.class).putExtra("REGISTER_NO", "RC00000000201");
        CarBaoanSuccessActivity success = launch(CarBaoanSuccessActivity.class, reported);
        click(success, R.id.car_baoan_succeed_bt_zzkc);
        SelfHelpChaKanActivity3 survey = (SelfHelpChaKanActivity3) follow(success);

        // Each row holds the group's camera button, its thumbnail container and how many photos to
        // take; afterwards the container must show that many visible thumbnails.
        int[][] groups = {{R.id.btn_go_pic1, R.id.lin_pic_grounp_1, 1}, {R.id.btn_go_pic2, R.id.lin_pic_grounp_2, 2},
                {R.id.btn_go_pic3, R.id.lin_pic_grounp_3, 1}, {R.id.btn_go_pic4, R.id.lin_pic_grounp_4, 1},
                {R.id.btn_go_pic5, R.id.lin_pic_grounp_5, 1}, {R.id.btn_go_pic6, R.id.lin_pic_grounp_6, 2},
                {R.id.btn_go_pic7, R.id.lin_pic_grounp_7, 1}};
        for (int[] g : groups) {
            takePhotos(survey, g[0], g[2]);
            // Counts only visible children, since a container can also hold hidden slots.
            assertEquals(g[2], visibleChildren((ViewGroup) survey.findViewById(g[1])));
        }

        ((ViewGroup) survey.findViewById(R.id.lin_pic_grounp_2)).getChildAt(1).performClick();
        Activity viewer = follow(survey);
        assertTrue(viewer instanceof PicturesActivity2);
        assertEquals("近景碰撞图", text(viewer, R.id.titleView));
        assertEquals(2, ((ViewPager) viewer.findViewById(R.id.vp_look_pic)).getAdapter().getCount());

        // Checking the repair option reveals the shop row, whose click below starts the chooser
        // for a result.
        survey.findViewById(R.id.check_xiuche).performClick();
        assertEquals(View.VISIBLE, survey.findViewById(R.id.lin_xiuchechang_name).getVisibility());
        click(survey, R.id.lin_xiuchechang_name);
        Intent forShop = shadowOf(survey).getNextStartedActivityForResult().intent;
        ScreenBrokenFacilitatorChooseActivity chooser = launch(ScreenBrokenFacilitatorChooseActivity.class, forShop);
        // Taps choose on the first provider row. The chooser finishes with result code 1, which is
        // handed back to the survey by hand.
        row((ListView) chooser.findViewById(R.id.facilitator_list), 0).findViewById(R.id.facilitator_choose_button).performClick();
        assertTrue(chooser.isFinishing());
        assertEquals(1, shadowOf(chooser).getResultCode());
        shadowOf(survey).receiveResult(forShop, 1, shadowOf(chooser).getResultIntent());
        assertEquals("安心手机维修（国贸店）", text(survey, R.id.txt_name_xiulichang));

        // The shared base URL is pointed at an address the upload fails to reach, as the failure
        // toast asserted below shows. The finally block restores it even if the click throws.
        String server = ApiUrls.baseUrl;
        ApiUrls.baseUrl = "http://127.0.0.1:9";
        try {
            click(survey, R.id.btn_bd_submit);
        } finally {
            ApiUrls.baseUrl = server;
        }
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("提交失败"));
        // The second submit goes to the real server. The success screen starts only once the
        // upload has finished, hence waitFor.
        click(survey, R.id.btn_bd_submit);
        // peek leaves the intent in the queue, so getNextStartedActivity below can still read it.
        waitFor(() -> shadowOf(survey).peekNextStartedActivity() != null);
        assertEquals(ChaKanubmitSuccessActivity.class.getName(),
                shadowOf(survey).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void carSurveyRefusesMissingPhotosAndAFullGroupAndDeletesTheTappedPhoto() {
        logIn(PHONE, PASSWORD);
        SelfHelpChaKanActivity3 survey = launch(SelfHelpChaKanActivity3.class,
                new Intent(app(), SelfHelpChaKanActivity3.class).putExtra("REGISTER_NO", "RC00000000201"));
        // With no photos at all, the first group's minimum is the one reported.
        click(survey, R.id.btn_bd_submit);
        assertEquals("远景碰撞图照片至少拍1张", ShadowToast.getTextOfLatestToast());

        // Group 7 holds a single photo, so another take from the same camera screen is refused and
        // nothing is started.
        CameraActivity2 camera = takePhotos(survey, R.id.btn_go_pic7, 1);
        click(camera, R.id.btn_camera_take);
        assertEquals("照片已经拍完", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(survey).getNextStartedActivity());

        // Group 6 gets one photo; its camera is then reopened to work on the slot that is already
        // filled.
        takePhotos(survey, R.id.btn_go_pic6, 1);
        click(survey, R.id.btn_go_pic6);
        // Parceled, so the new camera screen gets copies of the extras instead of sharing the
        // group object with the earlier camera screen.
        CameraActivity2 ids = (CameraActivity2) followParceled(survey);
        ViewGroup slots = ids.findViewById(R.id.lin_pic_grounp);
        click(ids, R.id.btn_camera_take);
        // The second take fills slot 1, which shows its close button.
        assertEquals(View.VISIBLE, slots.getChildAt(1).findViewById(R.id.pic_gallery_close).getVisibility());
        // Closing slot 0 empties it, so the next take fills slot 0 again before any later slot.
        slots.getChildAt(0).findViewById(R.id.pic_gallery_close).performClick();
        click(ids, R.id.btn_camera_take);
        assertEquals(View.VISIBLE, slots.getChildAt(0).findViewById(R.id.pic_gallery_close).getVisibility());

        CameraActivity2 damage = takePhotos(survey, R.id.btn_go_pic3, 2);
        // Photos are saved under files/image/ followed by the group title; this is the directory
        // of the group the damage camera opened.
        File dir = new File(damage.getFilesDir(), "image/碰撞部位");
        String[] shots = dir.list();
        // Sorted because list() gives no order, so shots[0] is the name that sorts first. Closing
        // slot 1 must leave only that file on disk.
        Arrays.sort(shots);
        ((ViewGroup) damage.findViewById(R.id.lin_pic_grounp)).getChildAt(1).findViewById(R.id.pic_gallery_close).performClick();
        assertArrayEquals(new String[]{shots[0]}, dir.list());
    }

    @Test
    public void returnedCarClaimShowsItsPhotosAndAsksForTheRetake() {
        // A different seeded user, whose claim is sent back with audit status 3 and a reason.
        logIn("13900139000", "test1234");
        Intent returned = new Intent(app(), SelfHelpChaKanActivity3.class)
                .putExtra("REGISTER_NO", "RC00000000001").putExtra("AUDITSTATUS", "3");
        SelfHelpChaKanActivity3 survey = launch(SelfHelpChaKanActivity3.class, returned);
        // The returned claim's photos load later, so this waits until the first group shows its
        // one photo.
        waitFor(() -> ((ViewGroup) survey.findViewById(R.id.lin_pic_grounp_1)).getChildCount() == 1);
        assertEquals("远景照片未拍到车牌，请重新拍摄。", text(survey, R.id.tv_reason));
        // The repair section stays hidden for a claim that was sent back.
        assertEquals(View.GONE, survey.findViewById(R.id.lin_wxs).getVisibility());

        click(survey, R.id.btn_go_pic2);
        // A group that is not flagged for retake refuses to open the camera.
        assertEquals("不需要重新拍摄", ShadowToast.getTextOfLatestToast());
        click(survey, R.id.btn_bd_submit);
        // Submitting names the photo still waiting for its retake, as group title and photo name.
        assertEquals("远景碰撞图_远景1请重新拍摄", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screenBrokenClaimIsReportedWithTheChosenProviderAndListed() {
        logIn("13600136022", "scr12345");
        SelfLiPeiActivity entry = launch(SelfLiPeiActivity.class);
        // Row 0 leads to the screen-broken report; with a user logged in it starts the report
        // screen directly.
        clickRow((ListView) entry.findViewById(R.id.list_risks), 0);
        ScreenBrokenReportActivity report = (ScreenBrokenReportActivity) follow(entry);
        // The user's seeded screen policy is the first row.
        View policy = row((ListView) report.findViewById(R.id.list_risks_ba), 0);
        assertEquals("P080006000202", ((TextView) policy.findViewById(R.id.txt_ba_policyno)).getText().toString());
        // Tapping the bar expands the policy's details.
        assertTrue(policy.findViewById(R.id.lin_risk_bar_click).performClick());
        assertEquals(View.VISIBLE, policy.findViewById(R.id.lin_risk_bar_show).getVisibility());
        policy.findViewById(R.id.btn_go_ba).performClick();

        ScreenBrokenFacilitatorChooseActivity chooser = (ScreenBrokenFacilitatorChooseActivity) follow(report);
        ListView list = chooser.findViewById(R.id.facilitator_list);
        // The counts depend on the seeded providers around the position set in placeTheDevice:
        // three rows in the list and five pages in the gallery.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(5, ((ViewPager) chooser.findViewById(R.id.myGallery)).getAdapter().getCount());
        ViewPager pager = chooser.findViewById(R.id.myGallery);
        pager.setCurrentItem(2);
        // After the gallery moves to page 2, the map holds three markers.
        assertEquals(3, markers(chooser));
        // action2 shows the map together with the gallery.
        click(chooser, R.id.action2);
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.rel_map_gallery).getVisibility());
        View nearest = row(list, 0);
        assertEquals("1.安心手机维修（国贸店）", ((TextView) nearest.findViewById(R.id.facilitator_name)).getText().toString());
        // The go-there button only needs to have a listener. Choosing finishes the chooser later,
        // hence waitFor.
        assertTrue(nearest.findViewById(R.id.facilitator_go_there).performClick());
        assertTrue(nearest.findViewById(R.id.facilitator_choose_button).performClick());
        waitFor(chooser::isFinishing);
        // The chooser starts the next screen itself before finishing; follow launches that screen.
        Activity chosen = follow(chooser);
        click(chosen, R.id.checkWDLP);
        // checkWDLP leads to the claim list, which now holds the one new claim.
        ListView claims = follow(chosen).findViewById(R.id.notebook_list);
        assertEquals(1, claims.getAdapter().getCount());
        View claim = row(claims, 0);
        assertEquals(View.GONE, claim.findViewById(R.id.layout_other).getVisibility());
        // The tap expands the row. Each row() call lays the list out again, so the view checked
        // next reflects the toggle.
        claim.findViewById(R.id.item_layout).performClick();
        claim = row(claims, 0);
        assertEquals(View.VISIBLE, claim.findViewById(R.id.layout_other).getVisibility());
        // Once expanded, the row shows the policy, the provider, the phone model and the seeded
        // device number.
        assertTrue(texts(claim).containsAll(Arrays.asList("P080006000202", "安心手机维修（国贸店）", "vivo X21", "860000000000202")));
        claim.findViewById(R.id.item_layout).performClick();
        // A second tap collapses the row again.
        assertEquals(View.GONE, row(claims, 0).findViewById(R.id.layout_other).getVisibility());
    }

    @Test
    public void screenBrokenBranches_loggedOutAsksToLogIn_noProviderNearSaysSo_oneProviderIsInThePager() {
        // No one is logged in here, so the entry asks the user to log in first.
        SelfLiPeiActivity entry = launch(SelfLiPeiActivity.class);
        clickRow((ListView) entry.findViewById(R.id.list_risks), 0);
        AlertDialog login = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(login.isShowing());
        // The positive button leads to the login screen.
        login.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(Activity_login.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());

        // A position far from every seeded provider gives a toast and an empty list.
        MyLocation far = new MyLocation();
        far.setLat(10.0);
        far.setLon(10.0);
        ScreenBrokenFacilitatorChooseActivity chooser = launch(ScreenBrokenFacilitatorChooseActivity.class,
                new Intent(app(), ScreenBrokenFacilitatorChooseActivity.class).putExtra("LOCATION", far));
        assertEquals("附近暂无服务商", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) chooser.findViewById(R.id.facilitator_list)).getAdapter().getCount());

        // This position has exactly one provider near it, and that provider appears in the gallery
        // pager.
        far.setLat(31.195);
        far.setLon(121.437);
        chooser = launch(ScreenBrokenFacilitatorChooseActivity.class,
                new Intent(app(), ScreenBrokenFacilitatorChooseActivity.class).putExtra("LOCATION", far));
        click(chooser, R.id.action2);
        assertTrue(texts(chooser.findViewById(R.id.myGallery)).contains("1.安心手机维修（徐家汇店）"));

        // Two choosers with the same intent are set up side by side and then torn down one after
        // the other; creating and destroying overlapping instances must not throw.
        ActivityController<?> older = Robolectric.buildActivity(ScreenBrokenFacilitatorChooseActivity.class, chooser.getIntent()).setup();
        ActivityController<?> newer = Robolectric.buildActivity(ScreenBrokenFacilitatorChooseActivity.class, chooser.getIntent()).setup();
        settle();
        older.pause().stop().destroy();
        newer.pause().stop().destroy();
    }

    @Test
    public void routeScreenSaysNotFoundForEachWayOfTravel() {
        // The route search finds no result for these start and end points.
        Intent route = new Intent(app(), WherePlanActivity.class).putExtra("START", "北京站").putExtra("END", "北京西站");
        WherePlanActivity plan = launch(WherePlanActivity.class, route);
        // The first search runs as the screen launches.
        assertEquals("抱歉，未找到结果", ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.search_drive, R.id.search_transit, R.id.search_walk}) {
            // Reset, so each assertion sees only the toast from its own click.
            ShadowToast.reset();
            click(plan, id);
            assertEquals("抱歉，未找到结果", ShadowToast.getTextOfLatestToast());
        }
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Opens the camera for a photo group and has it capture the given number of photos. Robolectric's camera
     * hands the capture callback an empty JPEG, so the test hands CameraActivity2 a real one through the same
     * callback (onPictureCaptured); the app then saves it on its own thread and broadcasts it to the survey.
     */
    private static CameraActivity2 takePhotos(SelfHelpChaKanActivity3 survey, int groupButton, int count) {
        // The group button starts the camera screen with that group in its NOW_PIC extra.
        click(survey, groupButton);
        CameraActivity2 camera = (CameraActivity2) followParceled(survey);
        for (int i = 0; i < count; i++) {
            // The file count before the capture lets the wait see the new file appear; it is final
            // so the lambda can use it.
            final int before = savedPhotos(camera);
            camera.onPictureCaptured(jpeg(64, 48, Color.rgb(70, 130, 180)), 0);
            waitFor(() -> savedPhotos(camera) > before);
            // One more settle lets the broadcast reach the survey after the file exists.
            settle();
            if (i < count - 1) {
                // Only between shots; after the last one there is no need to wait.
                sleepPastTheSecond();
            }
        }
        return camera;
    }

    private static int savedPhotos(CameraActivity2 camera) {
        // Reads the group from the camera screen's own intent; with followParceled that is a copy.
        CarChakanPicContent group = (CarChakanPicContent) camera.getIntent().getSerializableExtra("NOW_PIC");
        String[] files = new File(camera.getFilesDir(), "image/" + group.getTitle()).list();
        // list() returns null while the directory does not exist yet, which counts as no photos.
        return files == null ? 0 : files.length;
    }

    private static int visibleChildren(ViewGroup group) {
        int n = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getVisibility() == View.VISIBLE) n++;
        }
        return n;
    }

    private static void clickRow(ListView list, int position) {
        // Passes the real row view and the adapter's item id, so listeners that read either get
        // real values.
        list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
        settle();
    }

    /** Markers the chooser put on its map (the map stand-in keeps them in a private list). */
    private static int markers(Activity chooser) {
        try {
            BaiduMap map = ((MapView) chooser.findViewById(R.id.bmapView)).getMap();
            // Reads the private markers field by reflection; if the field does not exist, the test
            // fails with an AssertionError.
            Field f = BaiduMap.class.getDeclaredField("markers");
            f.setAccessible(true);
            return ((List<?>) f.get(map)).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void pickTime(Activity form) {
        // Tapping the time field opens the picker dialog; its finish layout writes the chosen time
        // into the field.
        click(form, R.id.car_baoan_chuxian_time);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.findViewById(R.id.dialog_time_change_finish_layout).performClick());
        settle();
        // The field must read year-month-day hour:minute:second, with four digits for the year and
        // two for every other part.
        assertTrue(text(form, R.id.car_baoan_chuxian_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    /** Like follow(), but the intent goes through a Parcel first, as on a device (extras are copies). */
    private static Activity followParceled(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity was started from " + from.getClass().getSimpleName(), next != null);
        Parcel parcel = Parcel.obtain();
        next.writeToParcel(parcel, 0);
        // Rewinds to position 0 after writing; otherwise reading would start at the end of the
        // data.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // Returns the parcel to the pool once the copy exists.
        parcel.recycle();
        try {
            return launch(Class.forName(copy.getComponent().getClassName()).asSubclass(Activity.class), copy);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
