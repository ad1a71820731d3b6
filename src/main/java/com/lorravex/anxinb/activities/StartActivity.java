/*
 * Launch screen that shows a swipeable guide of three images on the first launch and otherwise
 * goes straight to MainAnXinActivity. setupGuide wires the pager, one radio button per image as a
 * page indicator, and the enter button. enterMainActivity clears the first-launch flag before
 * starting the main screen and finishing this one, so later launches skip the guide.
 */
package com.lorravex.anxinb.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.MyApplication;
import com.lorravex.anxinb.adapters.ImagePagerAdapter;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.LogUtil;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

@TypeBinding(layout = R.layout.guide)
public class StartActivity extends MyActivity {
    @FieldBinding(id = R.id.bt_go_axb, label = "进入按钮")
    Button enterButton;

    @FieldBinding(id = R.id.guide_point, label = "引导页radiogroup")
    RadioGroup pointGroup;

    @FieldBinding(id = R.id.guide_page, label = "viewpager")
    ViewPager guidePager;

    private void setupGuide() {
        guidePager.setPageMargin(getApplicationContext().getResources().getDimensionPixelOffset(R.dimen.viewpager_item_magin));
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(this, guideImages);
        guidePager.setAdapter(pagerAdapter);
        enterButton.setOnClickListener(new StartClickListener(this));

        // One indicator button per guide image, each given its own index so a tap can select that
        // page; with three images the indices are 0, 1 and 2.
        for (int i = 0; i < guideImages.length; i++) {
            RadioButton radioButton = (RadioButton) CommonUtils.inflateView(getApplicationContext(), R.layout.guide_line);
            pointGroup.addView(radioButton);
            radioButton.setOnClickListener(new PageIndexClickListener(this, i));
        }

        // Simulating a click on the first indicator runs its listener with index 0 before the
        // page-change listener is attached.
        pointGroup.getChildAt(0).performClick();
        guidePager.setOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * The field initializer runs at construction, so the array is ready before onCreate calls
     * setupGuide.
     */
    int[] guideImages = new int[]{R.drawable.guid_1, R.drawable.guid_2, R.drawable.guid_3};

    final void enterMainActivity() {
        MyApplication app = (MyApplication) this.getApplication();
        // Clearing the flag here makes isFirstLaunch false on the next start, which sends onCreate
        // to the else branch.
        app.setNotFirstLaunch();

        Intent intent = new Intent(this, MainAnXinActivity.class);
        startActivity(intent);
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (app.isFirstLaunch()) {
            LogUtil.info("appStart", "进入引导页");
            setupGuide();
        } else {
            enterMainActivity();
        }
    }
}
