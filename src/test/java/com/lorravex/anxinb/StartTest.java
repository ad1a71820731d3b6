/*
 * Checks the start screen over two launches. The first launch shows a three-page guide, and its go
 * button leads to the main screen. A second launch finishes at once and forwards straight to the
 * main screen, so the first run must be remembered between launches.
 */
package com.lorravex.anxinb;

import android.app.Activity;
import android.widget.RadioGroup;

import com.lorravex.anxinb.activities.MainAnXinActivity;
import com.lorravex.anxinb.activities.StartActivity;
import com.md.apic.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    @Test
    public void firstLaunchShowsTheGuideAndTheNextGoesToTheMainScreen() {
        StartActivity start = launch(StartActivity.class);
        RadioGroup dots = start.findViewById(R.id.guide_point);
        assertEquals(3, dots.getChildCount());
        click(start, R.id.bt_go_axb);
        Activity main = follow(start);
        assertTrue(main instanceof MainAnXinActivity);

        StartActivity again = launch(StartActivity.class);
        assertTrue(again.isFinishing());
        assertTrue(follow(again) instanceof MainAnXinActivity);
    }
}
