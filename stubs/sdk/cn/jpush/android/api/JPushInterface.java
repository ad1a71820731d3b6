// Stand-in for the JPush SDK's JPushInterface: the push service can't be had here, so init,
// setDebugMode, onResume and onPause do nothing, setAliasAndTags answers its callback (on the
// main looper) with code 0 and the alias and tags it was given, and getRegistrationID gives a
// fixed id.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {
    private static final String REGISTRATION_ID = "stub-registration-id";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
            final TagAliasCallback callback) {
        // With a null callback nothing at all happens here, while the JPush SDK still sends the
        // alias and tags to its server.
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, tags);
            }
        });
    }

    public static String getRegistrationID(Context context) {
        return REGISTRATION_ID;
    }
}
