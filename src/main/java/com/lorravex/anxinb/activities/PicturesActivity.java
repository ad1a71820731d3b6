/*
 * Pages through the picture paths passed as PIC_PATHS in a ViewPager, with one radio indicator per
 * picture beneath it. PIC_TYPE values 1 to 4 set the title, and other values leave it unchanged.
 * CLICK_POSITION picks the first picture shown by clicking its indicator.
 */
package com.lorravex.anxinb.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

import java.util.List;

@TypeBinding(layout = R.layout.activity_look_pic)
public class PicturesActivity extends MyActivity
{

	@FieldBinding(id = R.id.titleView, label = "标题")
	private TextView titleView;
	@FieldBinding(id = R.id.go_back, label = "返回")
	private TextView backButton;
	@FieldBinding(id = R.id.vp_look_pic, label = "查看照片")
	ViewPager picPager;
	@FieldBinding(id = R.id.rg_look_pic, label = "照片指示器")
	RadioGroup pageIndicator;

	private List<String> picPaths;

	private void initPictures()
	{
		picPaths = getIntent().getStringArrayListExtra("PIC_PATHS");
		// getInt returns 0 when CLICK_POSITION is absent, so the first picture is the default.
		int clickPosition = getIntent().getExtras().getInt("CLICK_POSITION");
		ImagePagerAdapter piAdapter = new ImagePagerAdapter(this, picPaths);
		picPager.setAdapter(piAdapter);
		picPager.setPageMargin(getResources().getDimensionPixelOffset(
				R.dimen.viewpager_item_magin));
		picPager.setOnPageChangeListener(new PicturePageChangeListener(this));
		// Three paths give indicators 0, 1 and 2, and each listener holds its own index.
		for (int i = 0; i < picPaths.size(); i++)
		{
			RadioButton indicatorButton = (RadioButton) CommonUtils.inflateView(this,
					R.layout.guide_line);
			pageIndicator.addView(indicatorButton);
			indicatorButton.setOnClickListener(new PictureThumbClickListener(this, i));
		}
		// clickPosition must lie within 0 to picPaths.size() - 1, because getChildAt returns null
		// outside that range.
		pageIndicator.getChildAt(clickPosition).performClick();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		switch (getIntent().getExtras().getInt("PIC_TYPE"))
		{
		case 1:
			titleView.setText("损失证明");
			break;
		case 2:
			titleView.setText("领款人身份证");
			break;
		case 3:
			titleView.setText("被保险人财务账号");
			break;
		case 4:
			titleView.setText("公安部门出具报案回执");
			break;
		}
		backButton.setOnClickListener(new PicturesBackClickListener(this));
		// Runs after the title and back button are set, and needs the PIC_PATHS and CLICK_POSITION
		// extras.
		initPictures();
	}
}
