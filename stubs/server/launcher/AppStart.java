package launcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import com.lorravex.anxinb.activities.StartActivity;
import com.md.apic.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's launcher (README "Start"), not a test: it starts the backend stand-in, points the app at it
 * through the system property apic.baseUrl, and launches the manifest's launcher activity under Robolectric twice
 * (the first launch shows the guide, and
 * its "进入" button is tapped; the next launch goes straight to the main screen). For each launch it prints the texts on the screen
 * and writes a picture of it to target/start-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("apic.baseUrl", Backend.start(Integer.getInteger("backend.port", 0)).baseUrl());
    }

    @Test
    public void start() throws Exception {
        for (int launch = 1; launch <= 2; launch++) {
            Activity shown = Robolectric.buildActivity(StartActivity.class).setup().get();
            Intent next = shadowOf(shown).getNextStartedActivity();
            // Robolectric records the activity that StartActivity starts but does not open it, so
            // it is built here with that intent, and only when StartActivity is finishing; Android
            // would show the started activity whether or not the first one finishes.
            if (next != null && shown.isFinishing()) {
                shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            }
            Host.settle(2000);
            Host.finishPageLoads(shown.getWindow().getDecorView());
            Host.settle(4000);
            View root = shown.getWindow().getDecorView();
            System.out.println("== launch " + launch + ": " + shown.getClass().getSimpleName());
            for (String text : texts(root, new ArrayList<String>())) {
                System.out.println("  " + text);
            }
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
            File png = new File("target/start-" + launch + ".png");
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // A second frame once the animations started by the first have run their course. Robolectric's canvas
            // leaves out a finished fade-out's alpha, so a hidden view whose fade has ended is drawn without it.
            Host.settle(3000);
            clearEndedAnimations(root);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  picture: " + png.getAbsolutePath());
            View enter = shown.findViewById(R.id.bt_go_axb);
            if (enter != null) {
                enter.performClick();
                System.out.println("  (tapped " + ((TextView) enter).getText() + ")");
            }
        }
    }

    private static void clearEndedAnimations(View view) {
        if (view.getVisibility() != View.VISIBLE && view.getAnimation() != null && view.getAnimation().hasEnded()) {
            view.clearAnimation();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clearEndedAnimations(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
