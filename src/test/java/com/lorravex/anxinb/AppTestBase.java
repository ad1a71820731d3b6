package com.lorravex.anxinb;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import backend.Backend;
import launcher.Host;

import com.lorravex.anxinb.activities.Activity_login;
import com.md.apic.R;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in once, points the app at it, and drives the app's screens as a person would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() {
        if (backend == null) {
            backend = Backend.start(0);
        }
        System.setProperty("apic.baseUrl", backend.baseUrl());
    }

    protected static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    protected static void settle() {
        Host.settle(1500);
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The activity the given one started last, launched with its intent. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity was started from " + from.getClass().getSimpleName(), next != null);
        try {
            return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("clickable view " + id, view != null && view.performClick());
        settle();
    }

    /** Logs in on the login screen with a phone number and password. */
    protected static void logIn(String phone, String password) {
        Activity_login login = launch(Activity_login.class);
        type(login, R.id.edit_phone, phone);
        type(login, R.id.edit_pwd, password);
        click(login, R.id.btn_login);
        assertTrue("logged in as " + phone, app().isLoggedIn());
    }
}
