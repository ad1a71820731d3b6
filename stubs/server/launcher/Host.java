package launcher;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the parts of the Android host that Robolectric leaves to the caller: time passes on the main looper
 * while the app's background requests answer, a service the app starts is created and handed its intent, and a
 * WebView hears that its page has loaded.
 * Used by the launcher and the tests.
 */
public final class Host {

    private Host() {
    }

    /**
     * Lets about the given time pass on the main looper, in steps, running what comes due and the started services;
     * then goes on while the app's own background work (requests, uploads, downloads) is still running, up to 15 s.
     */
    public static void settle(long millis) {
        long deadline = System.currentTimeMillis() + 15000;
        for (long passed = 0; passed < millis || (appWorking() && System.currentTimeMillis() < deadline); passed += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            startServices();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's threads that end after posting their result (the crash handler's thread, say, never ends). */
    private static final Set<String> WORKERS = new HashSet<>(Arrays.asList("RequestTask", "BackgroundRunnable",
            "SavePictureThread", "SaveImageThread", "LocationStarter"));

    /** Whether another thread is doing the app's or its SDKs' background work, which will post its result to the main looper. */
    private static boolean appWorking() {
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            if (entry.getKey() == Thread.currentThread()) {
                continue;
            }
            for (StackTraceElement frame : entry.getValue()) {
                String cls = frame.getClassName();
                if (cls.startsWith("com.tencent.") || WORKERS.contains(cls.substring(cls.lastIndexOf('.') + 1))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Robolectric renders no web page: each WebView under the given view that was asked to load a URL is told, through
     * its WebViewClient, that the page has finished loading.
     */
    public static void finishPageLoads(View view) {
        // Only onPageFinished is delivered, with the last loaded URL; a real WebView would call
        // onPageStarted on the client before it.
        if (view instanceof WebView) {
            WebView webView = (WebView) view;
            String url = shadowOf(webView).getLastLoadedUrl();
            if (url != null && shadowOf(webView).getWebViewClient() != null) {
                shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                finishPageLoads(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void startServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                // Each start builds and creates a new service instance with start ID 1, whereas
                // Android creates a running service once and gives each later start a new,
                // increasing start ID.
                Robolectric.buildService(cls, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
