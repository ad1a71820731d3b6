/*
 * Drives the app's start-up, home, service and Mine tabs, About, feedback, coupons, push, exit and
 * crash handling under Robolectric. Each test launches a screen against the test backend and acts
 * through views, the WebView bridge objects or broadcasts. It then lets queued work run and
 * asserts on what the shadows recorded: dialogs, toasts, loaded URLs and started intents. Tests
 * that change the backend's published version write the old pair back in a finally block, so later
 * tests start from the default. The helpers at the end wait for a tip or toast, read the next
 * started intent, fire notification-opened broadcasts and turn System.exit into a catchable
 * exception.
 */
package com.lorravex.anxinb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import launcher.Host;

import com.lorravex.anxinb.activities.AboutActivity;
import com.lorravex.anxinb.activities.Activity_Update_Password;
import com.lorravex.anxinb.activities.Activity_login;
import com.lorravex.anxinb.activities.ClaimMoneyActivity;
import com.lorravex.anxinb.activities.MainAnXinActivity;
import com.lorravex.anxinb.activities.MyCouponActivity;
import com.lorravex.anxinb.activities.MyInfoActivity;
import com.lorravex.anxinb.activities.MyLipieActivity;
import com.lorravex.anxinb.activities.MyPolicyActivity;
import com.lorravex.anxinb.activities.PayOnlineActivity;
import com.lorravex.anxinb.activities.WebActivity;
import com.lorravex.anxinb.activities.YijianFankuiActivity;
import com.lorravex.anxinb.activities.cars.CarBaoanActivity;
import com.lorravex.anxinb.jp.JpTestActivity;
import com.lorravex.anxinb.models.ExtraKey;
import com.lorravex.anxinb.utils.CrashHandler;
import com.lorravex.anxinb.views.TipDialog;
import com.lorravex.anxinb.web.WebAppInterface;
import com.md.apic.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Start-up, the main tabs, the Mine-tab services, push, exit and crash. */
public class MainScreensTest extends AppTestBase {

    // ---- start-up version check and the welcome overlay

    @Test
    public void startUpWithTheCurrentVersionShowsNoDialogAndTheWelcomeHidesOnceBothFlagsAreSet() {
        MainAnXinActivity main = launch(MainAnXinActivity.class);
        View welcome = main.findViewById(R.id.welcome);
        assertEquals("only one flag before the page has loaded", View.VISIBLE, welcome.getVisibility());
        WebView web = main.findViewById(R.id.home_webview);
        // Finishing the page loads supplies the second condition the overlay waits for. The timed
        // settle then runs delayed work, and the test polls for GONE instead of checking once,
        // because the order in which the two conditions arrive is not fixed.
        Host.finishPageLoads(main.getWindow().getDecorView());
        Host.settle(3100);
        settleUntil(() -> welcome.getVisibility() == View.GONE);
        assertEquals("the version answer set the first flag", View.GONE, welcome.getVisibility());
        // Robolectric clears the latest dialog between tests, so null here means that a backend
        // reporting the current version caused no tip at all.
        assertNull("no update dialog", ShadowDialog.getLatestDialog());
        // Exactly one reload is expected, so a second refresh path during start-up would raise the
        // count to 2 and fail here.
        assertEquals("loadData reloads the page", 1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void optionalUpdateOffersLaterAndOpensTheUpdatePageOnConfirm() {
        // publishVersion returns the previous pair, and the finally block writes it back. With
        // this pair the tip keeps its cancel button, so the user may postpone the update.
        int[] old = backend.publishVersion(2, 1);
        try {
            MainAnXinActivity main = launch(MainAnXinActivity.class);
            Dialog dialog = awaitTip();
            assertEquals(main.getString(R.string.version_check_message), tipText(dialog));
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.tip_cancel).getVisibility());
            // Confirming opens the backend's latest-app URL with ACTION_VIEW and, unlike the
            // forced case below, leaves the main screen running.
            tap(dialog, R.id.tip_sure);
            Intent view = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(backend.baseUrl() + "/apic/app/latest", view.getDataString());
            assertFalse(main.isFinishing());
        } finally {
            backend.publishVersion(old[0], old[1]);
        }
    }

    @Test
    public void forcedUpdateOpensTheUpdatePageAndExitsOnDismiss() {
        // With this pair the tip hides its cancel button, leaving confirm as the only way out of
        // the dialog.
        int[] old = backend.publishVersion(2, 2);
        try {
            final MainAnXinActivity main = launch(MainAnXinActivity.class);
            final Dialog dialog = awaitTip();
            assertEquals(View.GONE, dialog.findViewById(R.id.tip_cancel).getVisibility());
            // Confirming must call System.exit, which assertExits turns into an exception. Because
            // that exception stops the app's code at the exit, the view intent and finish()
            // checked afterwards must already have happened before the exit call.
            assertExits(new Runnable() {
                @Override
                public void run() {
                    tap(dialog, R.id.tip_sure);
                }
            });
            assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
            assertTrue(main.isFinishing());
        } finally {
            backend.publishVersion(old[0], old[1]);
        }
    }

    // ---- home tab web page, its JS bridge, the ad carousel

    @Test
    public void homeTabLoadsTheProductListAndItsBridgeDoesWhatThePageAsks() {
        MainAnXinActivity main = launch(MainAnXinActivity.class);
        WebView web = main.findViewById(R.id.home_webview);
        // On launch the home tab's WebView loads the product list from the backend base URL.
        assertEquals(backend.baseUrl() + "/apic/product/list", shadowOf(web).getLastLoadedUrl());

        // bridge() returns the object the WebView registered under that JavaScript name, so
        // calling its methods acts as the page would.
        bridge(web, "mobile").call("4000000000");
        Dialog dial = ShadowDialog.getLatestDialog();
        assertEquals("4000000000", tipText(dial));
        // Confirming dials with a tel: URI. getNextStartedActivity removes the intent it returns,
        // so each later assertion sees only what the next bridge call started.
        tap(dial, R.id.tip_sure);
        assertEquals("tel:4000000000", shadowOf(main).getNextStartedActivity().getDataString());

        // With nobody logged in, checkLoginState sends the user to the login screen instead of
        // answering the page.
        bridge(web, "checkloginstate").checkLoginState();
        assertStarted(main, Activity_login.class);

        // goPay's three arguments become the RISK_CODE, ORDER_NO and PAY_MONEY extras, in that
        // order; joining them with bars checks all three, and their order, in one assertion.
        bridge(web, "pay").goPay("080006", "D9", "25.00");
        Intent pay = assertStarted(main, PayOnlineActivity.class);
        assertEquals("080006|D9|25.00", pay.getStringExtra("RISK_CODE") + "|" + pay.getStringExtra("ORDER_NO") + "|" + pay.getStringExtra("PAY_MONEY"));

        // The relative path is prefixed with the backend base URL and opened in a WebActivity,
        // whose content fragment's view is the WebView that loads it.
        bridge(web, "open").openPageInNewActivity("/apic/product/detail?proNo=080006");
        WebActivity page = (WebActivity) follow(main);
        WebView pageWeb = (WebView) page.getSupportFragmentManager().findFragmentById(R.id.webConent).getView();
        assertEquals(backend.baseUrl() + "/apic/product/detail?proNo=080006", shadowOf(pageWeb).getLastLoadedUrl());
        // The detail page's own back bridge finishes its activity, not the main screen.
        bridge(pageWeb, "back").goBack();
        assertTrue(page.isFinishing());
    }

    @Test
    public void checkLoginStateWhenLoggedInHandsThePageTheUser() {
        logIn("13800138000", "abc12345");
        MainAnXinActivity main = launch(MainAnXinActivity.class);
        WebView web = main.findViewById(R.id.home_webview);
        bridge(web, "checkloginstate").checkLoginState();
        settle();
        // When a user is logged in, checkLoginState answers by loading a javascript: URL that
        // calls getUserName with the login name, and it starts no screen.
        String script = shadowOf(web).getLastLoadedUrl();
        assertTrue(script, script.startsWith("javascript:getUserName(") && script.contains("13800138000"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void homeTabAdCarouselShowsTheAdsScrollsAndOpensAnAdPage() {
        MainAnXinActivity main = launch(MainAnXinActivity.class);
        ViewPager pager = main.findViewById(R.id.vp_ads);
        RadioGroup dots = main.findViewById(R.id.rg_ads);
        // The dots are added only after the ads arrive, so the test waits for the first child.
        // There is one dot per ad, three in all, and the first is checked.
        settleUntil(() -> dots.getChildCount() > 0);
        assertEquals(3, dots.getChildCount());
        assertTrue(((RadioButton) dots.getChildAt(0)).isChecked());

        // After 5000 ms of scheduler time the pager has moved from page 0 to page 1, and the dot
        // for the new page is checked.
        Host.settle(5000);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((RadioButton) dots.getChildAt(1)).isChecked());

        String adUrl = backend.baseUrl() + "/apic/product/detail?proNo=080005";
        // Each ad page is tagged with its own URL, so findViewWithTag picks that ad's page.
        // Clicking it opens WebActivity with the same URL in extraParamUrl.
        pager.findViewWithTag(adUrl).performClick();
        Intent open = assertStarted(main, WebActivity.class);
        assertEquals(adUrl, open.getStringExtra("extraParamUrl"));
    }

    // ---- service tab

    @Test
    public void serviceTabListsTheNumbersAndAsksBeforeDialing() {
        MainAnXinActivity main = launch(MainAnXinActivity.class);
        click(main, R.id.tab_fuwu);
        GridView grid = main.findViewById(R.id.gv_servicephone_no);
        // The adapter is set only after the numbers have loaded, so its presence marks the end of
        // that load.
        settleUntil(() -> grid.getAdapter() != null);
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals("4000000000", ((TextView) main.findViewById(R.id.txt_host_num)).getText().toString());
        // getView builds row 1 straight from the adapter, which gives a view to pass to
        // performItemClick without laying out the grid.
        View item = grid.getAdapter().getView(1, null, grid);
        assertEquals("理赔报案", ((TextView) item.findViewById(R.id.tv_hangbanyanwuxian)).getText().toString());

        grid.performItemClick(item, 1, 1);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Row 1 appends its extension to the host number with a comma, so "4000000000" becomes
        // "4000000000,1". The tip shows that string, and the call uses ACTION_CALL with the same
        // digits.
        assertEquals("4000000000,1", tipText(confirm));
        tap(confirm, R.id.tip_sure);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000,1", call.getDataString());
    }

    // ---- Mine tab

    @Test
    public void mineTabShowsTheUserWithCountsAndEachRowOpensItsScreen() {
        logIn("13800138000", "abc12345");
        MainAnXinActivity main = launch(MainAnXinActivity.class);
        click(main, R.id.tab_mine);
        assertEquals("张三", ((TextView) main.findViewById(R.id.tv_userName)).getText().toString());
        TextView unpaid = main.findViewById(R.id.tv_unpay_money);
        // The totals arrive asynchronously, so the test waits until the unpaid total has two
        // decimals, then expects the compensation total in the same format.
        waitFor(() -> unpaid.getText().toString().matches("\\d+\\.\\d{2}"));
        assertTrue(((TextView) main.findViewById(R.id.tv_compensation_money)).getText().toString().matches("\\d+\\.\\d{2}"));

        // Each pair maps a row's view id to the screen its click must start. The no-pay row and
        // my-policies row both open MyPolicyActivity.
        Object[][] rows = {{R.id.rl_user, MyInfoActivity.class}, {R.id.ll_no_pay, MyPolicyActivity.class},
                {R.id.ll_claim_moneys, ClaimMoneyActivity.class}, {R.id.rl_my_policy, MyPolicyActivity.class},
                {R.id.rl_my_compensation, MyLipieActivity.class}, {R.id.rl_car_baoan, CarBaoanActivity.class},
                {R.id.rl_my_coupon, MyCouponActivity.class}, {R.id.rl_change_password, Activity_Update_Password.class},
                {R.id.rl_feedback, YijianFankuiActivity.class}, {R.id.rl_about_us, AboutActivity.class}};
        // assertStarted removes each intent it reads, so a row that starts nothing fails instead
        // of matching the intent left by the previous row.
        for (Object[] row : rows) {
            click(main, (Integer) row[0]);
            assertStarted(main, (Class<?>) row[1]);
        }
    }

    @Test
    public void mineTabLoggedOutOffersLoginAndAsksForItWhereTheCodeAsks() {
        MainAnXinActivity main = launch(MainAnXinActivity.class);
        click(main, R.id.tab_mine);
        assertEquals("点击登录", ((TextView) main.findViewById(R.id.tv_userName)).getText().toString());
        // While logged out, my policies leads to login but feedback opens directly, so only some
        // rows require a login.
        click(main, R.id.rl_my_policy);
        assertStarted(main, Activity_login.class);
        click(main, R.id.rl_feedback);
        assertStarted(main, YijianFankuiActivity.class);
    }

    // ---- About

    @Test
    public void aboutShowsTheVersionAndReportsItIsCurrent() {
        AboutActivity about = launch(AboutActivity.class);
        assertEquals("当前版本：1.0", ((TextView) about.findViewById(R.id.versionName)).getText().toString());
        // With the backend at the current version, the check answers with a toast rather than an
        // update tip.
        click(about, R.id.checkVersion);
        assertEquals("已是最新版本！", awaitToast());
    }

    // ---- feedback

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        YijianFankuiActivity feedback = launch(YijianFankuiActivity.class);
        type(feedback, R.id.yjfk_jtyj, "页面打开有点慢");
        type(feedback, R.id.yjfk_mail, "someone@example.com");
        click(feedback, R.id.btn_yjfk_submit);
        // A valid submission shows the thanks toast and finishes the screen.
        assertEquals("感谢您的反馈，我们会尽快处理", awaitToast());
        assertTrue(feedback.isFinishing());

        YijianFankuiActivity quoted = launch(YijianFankuiActivity.class);
        // The content holds double quotes, and it must still be submitted successfully.
        type(quoted, R.id.yjfk_jtyj, "搜索\"车险\"没有结果");
        type(quoted, R.id.yjfk_mail, "someone@example.com");
        // awaitToast returns as soon as any toast exists, so the toasts are cleared first;
        // otherwise it would return the first submission's toast.
        ShadowToast.reset();
        click(quoted, R.id.btn_yjfk_submit);
        assertEquals("感谢您的反馈，我们会尽快处理", awaitToast());
    }

    @Test
    public void feedbackRefusesEmptyContentAndAContactThatIsNeitherPhoneNorEmail() {
        YijianFankuiActivity feedback = launch(YijianFankuiActivity.class);
        // Validation runs in a fixed order. Empty content is refused first, even with a valid
        // phone contact; then an empty contact; then a contact that is neither phone nor email.
        // Each refusal only toasts and leaves the screen open.
        type(feedback, R.id.yjfk_mail, "13800138000");
        click(feedback, R.id.btn_yjfk_submit);
        assertEquals("意见内容不能为空！", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.yjfk_jtyj, "建议");
        type(feedback, R.id.yjfk_mail, "");
        click(feedback, R.id.btn_yjfk_submit);
        assertEquals(feedback.getString(R.string.phone_or_email_null), ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.yjfk_mail, "no-contact");
        click(feedback, R.id.btn_yjfk_submit);
        assertEquals(feedback.getString(R.string.phone_or_email_error), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    // ---- coupons

    @Test
    public void couponScreenShowsTheUsersCouponOrSaysThereIsNone() {
        logIn("13800138000", "abc12345");
        Activity coupon = openFromMineTab(R.id.rl_my_coupon);
        // The screen shows either the coupon block or the no-coupon text, never both; for the
        // first account the block must appear with its value and a date range.
        waitFor(() -> coupon.findViewById(R.id.ll_coupon).isShown());
        assertEquals("50元", text(coupon, R.id.tv_coupon_value));
        assertTrue(text(coupon, R.id.tv_coupon_date).matches("有效期：\\d{4}-\\d\\d-\\d\\d 至 \\d{4}-\\d\\d-\\d\\d"));
        assertFalse(coupon.findViewById(R.id.tv_no_coupon).isShown());

        // After logging in as an account with no coupons, a freshly launched screen shows only the
        // empty text.
        logIn("13900139000", "test1234");
        Activity none = launch(MyCouponActivity.class);
        waitFor(() -> none.findViewById(R.id.tv_no_coupon).isShown());
        assertEquals("暂无卡券", text(none, R.id.tv_no_coupon));
        assertFalse(none.findViewById(R.id.ll_coupon).isShown());
    }

    // ---- push

    @Test
    public void openedNotificationWhenLoggedOutAsksToLogInWithTheMessage() {
        // The broadcast is handled outside any activity, so the started intent is read from the
        // application's shadow. While logged out, login starts with STIK_TYPE 3 and the push's
        // extraKey parsed into an ExtraKey.
        openNotification("13800138000");
        Intent login = shadowOf(app()).getNextStartedActivity();
        assertEquals(Activity_login.class.getName(), login.getComponent().getClassName());
        assertEquals(3, login.getIntExtra("STIK_TYPE", 0));
        assertEquals("13800138000", ((ExtraKey) login.getSerializableExtra("pushMsgKey")).getLoginname());
    }

    @Test
    public void openedNotificationWhenLoggedInGoesToClaimsForItsUserAndHomeForAnother() {
        logIn("13900139000", "test1234");
        // The queue is cleared so that only the intents started by the receiver are read below.
        shadowOf(app()).clearNextStartedActivities();
        openNotification("13900139000");
        Intent own = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainAnXinActivity.class.getName(), own.getComponent().getClassName());
        // PAGE chooses the main tab: 1 when the push names the logged-in user and 0 when it names
        // another one.
        assertEquals(1, own.getIntExtra("PAGE", -1));
        openNotification("13800138000");
        Intent other = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainAnXinActivity.class.getName(), other.getComponent().getClassName());
        assertEquals(0, other.getIntExtra("PAGE", -1));
    }

    @Test
    public void jpTestScreenShowsTheTitleAndContent() {
        // The screen reads these two push extras and shows them in one formatted line.
        Intent intent = new Intent(app(), JpTestActivity.class)
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "理赔通知")
                .putExtra("cn.jpush.android.ALERT", "您的案件已结案");
        JpTestActivity jp = launch(JpTestActivity.class, intent);
        assertEquals("Title : 理赔通知  Content : 您的案件已结案", ((TextView) jp.findViewById(R.id.jp_message)).getText().toString());
    }

    // ---- exit and crash

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        final MainAnXinActivity main = launch(MainAnXinActivity.class);
        // The first press only toasts. After 2100 ms, past the two-second window, a second press
        // toasts again instead of exiting, and only a third press inside the window exits.
        pressBack(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100);
        pressBack(main);
        assertEquals("too late: asks again", 2, ShadowToast.shownToastCount());
        assertExits(new Runnable() {
            @Override
            public void run() {
                pressBack(main);
            }
        });
        assertTrue(main.isFinishing());
    }

    @Test
    public void uncaughtErrorShowsTheCrashDialogWhoseRestartOpensTheMainScreen() throws InterruptedException {
        final MainAnXinActivity main = launch(MainAnXinActivity.class);
        // The process default handler is saved, replaced by one that records what reaches it, and
        // restored in finally, so other tests keep the usual handler.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        final Throwable[] forwarded = {null};
        // The platform's own handler, which the app's handler finds installed at start-up.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                forwarded[0] = e;
            }
        });
        try {
            // A CrashHandler built here picks up the recording handler as the one to forward to.
            // The assertion below requires the crash to be handled by a tip rather than forwarded.
            new CrashHandler(app()).uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // The crash dialog is shown from another thread, so the test waits in real time, up to 100
        // tries of 50 ms, until the latest dialog is a TipDialog.
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof TipDialog); i++) {
            Thread.sleep(50);
        }
        final Dialog dialog = ShadowDialog.getLatestDialog();
        try {
            assertTrue(tipText(dialog).contains(main.getString(R.string.app_error_hint)));
            assertNull("handled, not forwarded", forwarded[0]);
            // The tip's cancel button restarts the app: it starts the main screen and then exits.
            // That is why the started intent is read after the exit has been caught.
            assertExits(new Runnable() {
                @Override
                public void run() {
                    dialog.findViewById(R.id.tip_cancel).performClick();
                }
            });
            assertEquals(MainAnXinActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // The crash thread loops on for its dialog; ended here, or settle() would wait on it in every later test.
            Handler crashThread = ReflectionHelpers.getField(dialog, "mHandler");
            crashThread.getLooper().quitSafely();
        }
    }

    // ---- helpers

    private static Dialog awaitTip() {
        // A TipDialog that was shown and then dismissed does not count; only one that is still
        // showing ends the wait.
        settleUntil(() -> ShadowDialog.getLatestDialog() instanceof TipDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Returns at once if any toast was already shown in this test, so callers clear ShadowToast
     * when an older toast could remain.
     */
    private static String awaitToast() {
        settleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Casts the object registered under name; a name the WebView never registered yields null, and
     * the caller then fails on use.
     */
    private static WebAppInterface bridge(WebView web, String name) {
        return (WebAppInterface) shadowOf(web).getJavascriptInterface(name);
    }

    private static String tipText(Dialog dialog) {
        // A null dialog fails the instanceof check with a message instead of throwing a
        // NullPointerException.
        assertTrue("a tip dialog is showing: " + dialog, dialog instanceof TipDialog && dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.tip_content)).getText().toString();
    }

    private static Intent assertStarted(Activity from, Class<?> cls) {
        // The shadow removes the intent it returns, and the intent is passed back so that callers
        // can read its extras.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started, expected " + cls.getSimpleName(), next != null);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void openNotification(String loginName) {
        // Sends the push SDK's notification-opened action, with the app package as category and a
        // JSON extra holding an extraKey with loginname, no and flag; settle lets the receiver's
        // work run.
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app().getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"extraKey\":{\"loginname\":\"" + loginName + "\",\"no\":\"P1\",\"flag\":\"1\"}}");
        app().sendBroadcast(opened);
        settle();
    }

    private static void pressBack(Activity activity) {
        // Only a key-down event is dispatched, with no matching key-up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** Runs the action with System.exit turned into an exception, and expects the app to exit. */
    @SuppressWarnings("removal")
    private static void assertExits(Runnable action) {
        SecurityManager before = System.getSecurityManager();
        // Every permission is allowed so the test keeps running; only exit is refused, with a
        // SecurityException whose message carries the status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            // fail throws an AssertionError, which is not a SecurityException, so the catch below
            // does not swallow it.
            fail("the app did not exit");
        } catch (SecurityException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().startsWith("exit"));
        } finally {
            // Restoring the previous manager in finally keeps exit working normally for the rest
            // of the run, whether or not the action exited.
            System.setSecurityManager(before);
        }
    }
}
