/*
 * Shared base for the Robolectric UI tests. startBackend runs once per test class, starts a
 * Backend only the first time in the JVM, and publishes its base URL through the apic.baseUrl
 * system property, so every screen the app launches talks to it. The helpers act as a user would:
 * launch builds an activity and sets it up, type and click act on views, follow launches whatever
 * the last activity started, and settle lets Host run the work queued meanwhile. Nearly every
 * helper ends with settle(), so tests can assert right after a call; waitFor covers answers that
 * need more than one settle.
 */
package com.lorravex.anxinb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;
import launcher.Host;

import com.lorravex.anxinb.activities.Activity_login;
import com.lorravex.anxinb.activities.ChooseBankActivity;
import com.lorravex.anxinb.activities.MainAnXinActivity;
import com.lorravex.anxinb.models.BankSortModel;
import com.lorravex.anxinb.views.RefreshListView;
import com.md.apic.R;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in once, points the app at it, and drives the app's screens as a person would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** How many settle() calls a wait gives its condition before it gives up. */
    private static final int WAIT_SETTLES = 40;

    /**
     * Static, so one Backend serves every subclass and test in the JVM. startBackend creates it
     * lazily and nothing here ever stops it.
     */
    protected static Backend backend;

    /**
     * Runs before each test class. The null check keeps a Backend that is already running, but the
     * property is written again for every class.
     */
    @BeforeClass
    public static void startBackend() {
        if (backend == null) {
            // The port is passed as 0; the address the app uses is read back from baseUrl() below
            // rather than built here.
            backend = Backend.start(0);
        }
        System.setProperty("apic.baseUrl", backend.baseUrl());
    }

    protected static MyApplication app() {
        // Fails with ClassCastException if the application Robolectric created is not a
        // MyApplication.
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    protected static void settle() {
        // Every launch, click, tap and wait step goes through this one call with 1500, so changing
        // the value changes how long each step allows.
        Host.settle(1500);
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup() runs create, start, postCreate, resume and makes the activity visible, so the
        // returned activity is already on screen; settle then runs the work it posted while
        // starting.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        // A plain explicit intent with no extras, for screens that need none.
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The activity the given one started last, launched with its intent. */
    protected static Activity follow(Activity from) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second follow on
        // the same activity sees the next started activity, or fails when there is none.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity was started from " + from.getClass().getSimpleName(), next != null);
        try {
            // The class is looked up by the component's name so that the new activity gets exactly
            // the intent the app built, extras included. asSubclass throws ClassCastException if
            // the name is not an Activity.
            return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            // A missing class becomes a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Only sets the text. Text watchers run during setText, but unlike click there is no settle,
     * so anything they post waits for the next one.
     */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        // Fails naming the id when the view is missing or has no click listener, since
        // performClick returns false then.
        View view = activity.findViewById(id);
        assertTrue("clickable view " + id, view != null && view.performClick());
        settle();
    }

    /** Opens the Mine tab of a new main screen, taps the given row and launches the screen it opened. */
    protected static Activity openFromMineTab(int rowId) {
        // A new main screen every time, so the Mine tab is chosen from the screen's initial state.
        MainAnXinActivity main = launch(MainAnXinActivity.class);
        click(main, R.id.tab_mine);
        click(main, rowId);
        return follow(main);
    }

    /** Logs in on the login screen with a phone number and password, waiting until the app is logged in. */
    protected static void logIn(String phone, String password) {
        Activity_login login = launch(Activity_login.class);
        type(login, R.id.edit_phone, phone);
        type(login, R.id.edit_pwd, password);
        click(login, R.id.btn_login);
        // The click alone does not log in: the answer arrives later, so this polls isLoggedIn for
        // up to WAIT_SETTLES settles.
        waitFor("logged in as " + phone, () -> app().isLoggedIn());
    }

    /**
     * Settles until the condition holds (something a background thread or the stand-in answers later than one
     * settle()), at most WAIT_SETTLES times; returns whether it holds.
     */
    protected static boolean settleUntil(BooleanSupplier condition) {
        // The condition is checked before each settle, so one that already holds costs no settle
        // at all; at most WAIT_SETTLES settles are spent.
        for (int i = 0; i < WAIT_SETTLES && !condition.getAsBoolean(); i++) {
            settle();
        }
        // Evaluated once more after the loop, so a condition that turned true during the last
        // settle still counts.
        return condition.getAsBoolean();
    }

    /** Settles until the condition holds, and fails, naming what it waited for, when it does not in time. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // For example, with WAIT_SETTLES at 40 a miss fails with "not in time (40 settles): "
        // followed by the description.
        assertTrue("not in time (" + WAIT_SETTLES + " settles): " + what, settleUntil(condition));
    }

    protected static void waitFor(BooleanSupplier condition) {
        waitFor("condition", condition);
    }

    protected static String text(Activity activity, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView, and
        // NullPointerException if the view is absent.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of all TextViews under the view (a list is laid out first, so its rows are there). */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A ListView is laid out before it is walked, because a list that was never laid out has
        // no row children and would yield nothing.
        if (view instanceof ListView) layOut((ListView) view);
        // A view's own text comes before its children's. EditText and Button are TextViews, so
        // their texts are included too.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Recurses depth-first, so texts come in the order of the view hierarchy.
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }

    /** The fragment of the given class the activity shows. */
    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> cls) {
        // Returns the first match in the support FragmentManager's list; fragments nested in other
        // fragments are not searched.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName() + " shown");
    }

    /** Lays a list out on a tall screen, so that it has a view for each of its first rows. */
    protected static void layOut(ListView list) {
        // The exact 720 by 6000 specs give a tall viewport, so the list creates a child view for
        // every leading row that fits in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        // Layout after measure is what fills the list with row views. Calling it again lays the
        // rows out anew from the adapter's current data.
        list.layout(0, 0, 720, 6000);
    }

    /** The row view a list shows at a data position (after its header rows), laying the list out first. */
    protected static View row(ListView list, int position) {
        layOut(list);
        // Children are only the rows on screen, so the data position is shifted by the header
        // count and by the first visible position. For example, with one header and first visible
        // 0, data row 2 is child 3.
        View view = list.getChildAt(list.getHeaderViewsCount() + position - list.getFirstVisiblePosition());
        assertNotNull("row " + position, view);
        return view;
    }

    /** Drags a refresh list down past its threshold and lets go. */
    protected static void pullToRefresh(RefreshListView list) {
        // Every event carries this same down and event time.
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Moves in steps of 50 from y 60 to 1160, 23 moves in all, and then lifts at 1200: a drag
        // of 1190 below the down point at 10.
        for (int y = 60; y <= 1200; y += 50) {
            list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 1200, 0));
        // Settles twice, so work posted while handling the release gets a second pass.
        settle();
        settle();
    }

    /** Taps a button of the dialog. */
    protected static void tap(Dialog dialog, int id) {
        // If the dialog has no such view, findViewById returns null and this throws
        // NullPointerException instead of failing the assertion.
        assertTrue("tap on dialog view " + id, dialog.findViewById(id).performClick());
        settle();
    }

    /** Taps a button of the dialog showing now. */
    protected static void tapDialog(int id) {
        // getLatestDialog returns the last dialog created even after it was dismissed, hence the
        // isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("a dialog is showing", dialog != null && dialog.isShowing());
        tap(dialog, id);
    }

    /** Opens the bank chooser the screen started for its result, taps the bank and hands the answer back. */
    protected static void chooseBank(Activity from, String bankName) {
        // Takes the started-for-result record out of the queue, so the request must come from the
        // click just before this call.
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(ChooseBankActivity.class.getName(), request.getComponent().getClassName());
        // Launched with the screen's own request intent, so the chooser sees any extras the screen
        // sent.
        ChooseBankActivity chooser = launch(ChooseBankActivity.class, request);
        ListView list = chooser.findViewById(R.id.country_lvcountry);
        // Every row whose bank name matches is clicked; the loop does not stop at the first match.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (bankName.equals(((BankSortModel) list.getAdapter().getItem(i)).getBankName())) {
                list.performItemClick(null, i, i);
            }
        }
        // The chooser must have finished itself on the click; otherwise it returned no result.
        assertTrue(chooser.isFinishing());
        // Hands the chooser's result code and intent to the calling screen's onActivityResult,
        // which Robolectric does not do by itself.
        shadowOf(from).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /** Gives the device a back camera (Robolectric has none). */
    protected static void addBackCamera() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        // Registered as camera id 0, facing back and mounted at 90 degrees.
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
    }

    /** A JPEG of one colour, as a camera hands it over. */
    protected static byte[] jpeg(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compressed at quality 90 into a complete JPEG byte stream.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Photo files are named by the second they are taken in. */
    protected static void sleepPastTheSecond() {
        try {
            // A full second, so two shots cannot share a name and overwrite each other.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing it; the wait is then simply cut
            // short.
            Thread.currentThread().interrupt();
        }
    }
}
