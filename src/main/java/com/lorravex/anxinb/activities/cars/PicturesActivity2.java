/*
 * Shows the photos of one CarChakanPicContent in a ViewPager with one radio-button indicator per
 * photo. onCreate takes the content from the "PIC_PATHS" extra, keeps only items with a non-blank
 * path and uses the title as the screen title. initPager then builds the adapter over those paths
 * and one indicator per path, each given its position. When at least one photo exists, it selects
 * the first indicator. With item paths [a, blank, c] the pager gets [a, c] and indicators 0 and 1.
 */
package com.lorravex.anxinb.activities.cars;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.models.cars.CarChakanPicContent;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

import java.util.ArrayList;
import java.util.List;

@TypeBinding(layout = R.layout.activity_look_pic)
public class PicturesActivity2 extends MyActivity {
    @FieldBinding(id = R.id.titleView, label = "标题")
    private TextView titleView;
    @FieldBinding(id = R.id.go_back, label = "返回")
    private TextView backView;
    @FieldBinding(id = R.id.vp_look_pic, label = "查看照片")
    ViewPager picPager;
    @FieldBinding(id = R.id.rg_look_pic, label = "照片指示器")
    RadioGroup indicatorGroup;

    private List<String> picPaths = new ArrayList<String>();

    private void initPager() {
        PicturePagerAdapter adapter = new PicturePagerAdapter(this, picPaths);
        picPager.setAdapter(adapter);
        picPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.viewpager_item_magin));
        picPager.setOnPageChangeListener(new PicturePageChangeListener(this));
        // Indicator index i matches pager page i, since both come from the same picPaths list in
        // the same order.
        for (int index = 0; index < picPaths.size(); index++) {
            RadioButton radioButton = (RadioButton) CommonUtils.inflateView(this, R.layout.guide_line);
            indicatorGroup.addView(radioButton);
            radioButton.setOnClickListener(new PictureTabClickListener(this, index));
        }
        // Selects the first indicator, when there is one.
        if (!picPaths.isEmpty()) {
            indicatorGroup.getChildAt(0).performClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CarChakanPicContent pics = (CarChakanPicContent) this.getIntent().getExtras().getSerializable("PIC_PATHS");
        titleView.setText(pics.getTitle());
        for (CarChakanPicContent.Item pathItem : pics.getItems()) {
            if (!CommonUtils.isBlank(pathItem.getPath())) {
                picPaths.add(pathItem.getPath());
            }
        }
        backView.setOnClickListener(new PicturesBackClickListener(this));
        initPager();
    }
}
