/*
 * Wraps screen navigation in many alias methods that all lead to a few implementations:
 * activity.startActivity, startActivityForResult, finish, and goToMainTab, which brings
 * MainAnXinActivity to the front with an optional PAGE extra. Changing one of those core methods
 * changes every alias that calls it. The class holds no state; each method acts only on the
 * activity, context or intent it is given.
 */
package com.lorravex.anxinb.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.lorravex.anxinb.activities.MainAnXinActivity;
import com.lorravex.anxinb.models.ExtraKey;

/**
 * Screen navigation. Each action has one implementation; the other names its callers use call it.
 * <ul>
 * <li>start: startActivity(Activity, Intent); the boolean forms also finish the caller when true</li>
 * <li>start for result (also for the login screen): startActivityForResult</li>
 * <li>finish / back: finishActivity(Activity); finishWithResult sets the result first</li>
 * <li>main screen at a tab: goToMainTab, which MainAnXinActivity reads in onNewIntent as "PAGE"
 * (0 投保, 1 理赔报案, 2 服务, 3 我的); a negative tab keeps the tab that is showing</li>
 * </ul>
 */
public class ActivityUtils {

    // ---- start ----

    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * Starts first and then finishes the caller, so the new screen is already launched when the
     * current one closes.
     */
    public static void startActivity(Activity activity, Intent intent, boolean finishCurrent) {
        startActivity(activity, intent);
        if (finishCurrent) {
            finishActivity(activity);
        }
    }

    /**
     * Builds an explicit intent for cls with activity as its context, with no extras or flags.
     */
    public static void startActivity(Activity activity, Class<?> cls) {
        startActivity(activity, new Intent(activity, cls));
    }

    public static void startActivity(Activity activity, Class<?> cls, boolean finishCurrent) {
        startActivity(activity, new Intent(activity, cls), finishCurrent);
    }

    public static void start(Activity activity, Intent intent) {
        startActivity(activity, intent);
    }

    public static void start(Activity activity, Class<?> cls) {
        startActivity(activity, cls);
    }

    public static void startActivityByClass(Activity activity, Class<?> cls) {
        startActivity(activity, cls);
    }

    public static void openActivity(Activity activity, Intent intent) {
        startActivity(activity, intent);
    }

    public static void startIntent(Activity activity, Intent intent, boolean finishCurrent) {
        startActivity(activity, intent, finishCurrent);
    }

    public static void startActivityAndFinish(Activity activity, Intent intent, boolean finishCurrent) {
        startActivity(activity, intent, finishCurrent);
    }

    public static void startActivityWithFlag(Activity activity, Intent intent, boolean finishCurrent) {
        startActivity(activity, intent, finishCurrent);
    }

    /**
     * Opens the login screen given in intent.
     */
    public static void startActivityLogin(Activity activity, Intent intent) {
        startActivity(activity, intent);
    }

    // ---- start for result ----

    public static void startActivityForResult(Activity activity, int requestCode, Intent intent) {
        // The argument order differs from Activity.startActivityForResult: requestCode comes
        // before intent here.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Activity activity, int requestCode, Intent intent) {
        startActivityForResult(activity, requestCode, intent);
    }

    /**
     * Opens the login screen given in intent; the caller's onActivityResult gets requestCode.
     */
    public static void startLoginForResult(Activity activity, int requestCode, Intent intent) {
        startActivityForResult(activity, requestCode, intent);
    }

    // ---- finish / back ----

    public static void finishActivity(Activity activity) {
        activity.finish();
    }

    public static void goBack(Activity activity) {
        finishActivity(activity);
    }

    public static void back(Activity activity) {
        finishActivity(activity);
    }

    public static void closeActivity(Activity activity) {
        finishActivity(activity);
    }

    /**
     * Called by MyActivity for every Back key press.
     */
    public static void handleBackKey(Activity activity) {
        finishActivity(activity);
    }

    /**
     * Closes the screen with resultCode for the screen that started it for a result (for example
     * Activity.RESULT_OK, -1, after a login).
     */
    public static void finishWithResult(Activity activity, int resultCode) {
        // setResult must come before finish, because the result is handed back when the activity
        // finishes.
        activity.setResult(resultCode);
        finishActivity(activity);
    }

    /**
     * Only sets resultCode and finishes, the same as backToMain.
     */
    public static void backToTab(Activity activity, int resultCode) {
        finishWithResult(activity, resultCode);
    }

    public static void backToMain(Activity activity, int resultCode) {
        finishWithResult(activity, resultCode);
    }

    // ---- main screen at a tab ----

    /**
     * Makes intent (aimed at MainAnXinActivity) bring the running main screen to the front at tab
     * page; finishCurrent also closes activity.
     */
    public static void prepareIntent(Activity activity, Intent intent, int page, boolean finishCurrent) {
        // Only prepares intent, and the caller still has to start it; when finishCurrent is true,
        // activity is finished before that start.
        putMainTab(activity, intent, page, finishCurrent);
    }

    private static void putMainTab(Context context, Intent intent, int page, boolean finishCurrent) {
        // CLEAR_TOP with SINGLE_TOP reuses a running MainAnXinActivity: the screens above it are
        // closed, and it gets the intent in onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Example: page -1 adds no extra and only brings the main screen forward, while page 2
        // opens 服务.
        if (page >= 0) {
            intent.putExtra("PAGE", page);
        }
        // Starting an activity from a non-activity context, such as the application, needs
        // NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (finishCurrent) {
            // The cast holds because only prepareIntent passes true here, and it always passes an
            // Activity.
            finishActivity((Activity) context);
        }
    }

    public static void goToMainTab(Context context, int page) {
        Intent intent = new Intent(context, MainAnXinActivity.class);
        putMainTab(context, intent, page, false);
        context.startActivity(intent);
    }

    public static void goHome(Context context, int page) {
        goToMainTab(context, page);
    }

    public static void jumpToTab(Context context, int page) {
        goToMainTab(context, page);
    }

    /**
     * This overload finishes nothing; it opens the main screen at page, like goToMainTab.
     */
    public static void finishActivity(Context context, int page) {
        goToMainTab(context, page);
    }

    public static void handleKeyDown(Context context, int page) {
        goToMainTab(context, page);
    }

    public static void navigateTo(Activity activity, int page) {
        // getCallingActivity is non-null only when this screen was started for a result. In that
        // case RESULT_OK goes back to that caller and page is ignored; otherwise the main screen
        // opens at page.
        if (activity.getCallingActivity() != null) {
            finishWithResult(activity, Activity.RESULT_OK);
        } else {
            goToMainTab(activity, page);
        }
    }

    public static void navigateToWithReset(Activity activity, int page) {
        goToMainTab(activity, page);
    }

    public static void exitWithCode(Activity activity, int page) {
        goToMainTab(activity, page);
    }

    // ---- push message ----

    /**
     * Opens what a tapped notification of the logged-in user is about: the claims tab of the main
     * screen.
     */
    public static void handlePushMessage(Context context, ExtraKey key) {
        // key is not read, so every push opens tab 1 (理赔报案) whatever it carries.
        goToMainTab(context, 1);
    }

    public static void startActivity(Activity activity, ExtraKey key) {
        handlePushMessage(activity, key);
    }

    // ---- system screens ----

    /**
     * Dials number directly (needs the CALL_PHONE permission).
     */
    public static void callPhone(Context context, String number) {
        // number is appended as it is. ACTION_CALL dials without the dialer asking for
        // confirmation, which is why it needs CALL_PHONE.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens this app's page in the system settings, where its permissions are granted.
     */
    public static void openSettings(Activity activity) {
        // The package URI points at this app's own details page; it is started from an activity,
        // so no NEW_TASK flag is needed.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        startActivity(activity, intent);
    }
}
