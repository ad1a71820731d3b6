/*
 * Shows an insurance product's detail screen, titled from the RISK_NAME extra, with three panels:
 * product description, application notice and claims guide. onCreate reads the intent extras and
 * then calls setupContent, which fills the fixed notice and exclusion texts and wires the tabs,
 * the apply button and the detailed-terms link. Clicks on the three radio buttons reach onClick,
 * which leaves exactly one panel visible and, for the claims guide, rebuilds its fragment.
 * showLoginDialog shows a login prompt whose two buttons are handled by separate listener objects
 * that hold this activity.
 */
package com.lorravex.anxinb.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

/**
 * @desc: 产品说明
 */
@TypeBinding(layout =R.layout.activity_product_detail)
public class ProductDetailActivity extends MyActivity implements View.OnClickListener {
	@FieldBinding(id =R.id.titleView,label="标题")
	private TextView titleText;// 标题

	@FieldBinding(id =R.id.go_back,label="返回")
	private TextView backText;// 返回

	@FieldBinding(id =R.id.btn_tb,label="投保申请")
	private Button applyButton;// 投保申请

	@FieldBinding(id =R.id.lin_pro_detail,label="产品说明")
	private LinearLayout productDetailLayout;

	@FieldBinding(id =R.id.lin_pro_xuzhi,label="投保须知")
	private LinearLayout noticeLayout;

	@FieldBinding(id =R.id.lin_pro_lpzn,label="理赔指南")
	private LinearLayout claimGuideLayout;

	@FieldBinding(id =R.id.rg_product,label="")
	private RadioGroup productRadioGroup;

	@FieldBinding(id =R.id.product_detail,label="")
	private RadioButton productDetailRadio;

	@FieldBinding(id =R.id.product_xuzhi,label="")
	private RadioButton noticeRadio;

	@FieldBinding(id =R.id.product_lpzn,label="")
	private RadioButton claimGuideRadio;

	@FieldBinding(id =R.id.txt_pro_xuzhi,label="须知")
	private TextView noticeText;

	private String noticeContent;

	@FieldBinding(id =R.id.txt_pro_xuzhi_look_detail,label="查看详细条款")
	private TextView lookDetailText;

	@FieldBinding(id =R.id.txt_zrmc1,label="责任免除")
	private TextView exemptionText1;

	private String exemptionContent1;

	@FieldBinding(id =R.id.txt_zrmc2,label="责任免除")
	private TextView exemptionText2;

	private String exemptionContent2;

	private String riskName;
	/**
	 * Package-visible, unlike riskName; filled from the RISK_CODE extra in onCreate and not read
	 * anywhere in this class.
	 */
	String riskCode;

	/**
	 * @desc: 产品内容
	 */
	private void setupContent() {
		// Fixed text: blank lines (\n\n) separate the notice items, while the two exclusion lists
		// below put each item on its own line.
		noticeContent = "（1）本保险承保行业为：住宿、批发、零售、商业服务。\n\n"
				+ "（2）被保险人是指在保险事故发生后，享有保险金请求权的人。投保人往往同时就是被保险人。"
				+ "本保险被保险人为法人。\n\n（3）投保人是指与保险公司签订合同、有支付保险费义务的人。"
				+ "本保险投保人可以为法人亦可以为自然人。\n\n（4）投保资料成功上传后，我公司将尽快审核并将反馈结果在3个工作日内推送至APP。\n\n"
				+ "（5）本产品采用电子保单承保，法律效力等同于纸质保单，默认发送电子保单。 \n\n（6）投保中如有任何疑问，请拨打我公司客服电话 4001234567。";
		noticeText.setText(noticeContent);

		exemptionContent1 = "（1）投保人、被保险人及其代表的故意或重大过失行为；\n（2）行政行为或司法行为；\n（3）战争、类似战争行为、敌对行动、军事行动、" +
				"武装冲突、罢工、骚乱、暴动、政变、谋反、恐怖活动；\n（4）地震、海啸及其次生灾害；\n（5）核辐射、核裂变、核聚变、核污染及其他放射性污染；\n（6）大气" +
				"污染、土地污染、水污染及其他非放射性污染，但因保险事故造成的非放射性污染不在此限；\n（7）保险标的的内在或潜在缺陷、自然磨损、自然损耗，大气（气候或气温" +
				"）变化、正常水位变化或其他渐变原因，物质本身变化、霉烂、受潮、鼠咬、虫蛀、鸟啄、氧化、锈蚀、渗漏、自燃、烘焙；" +
				"\n（8）水箱、水管爆裂；\n（9）盗窃、抢劫。";
		exemptionText1.setText(exemptionContent1);

		exemptionContent2 = "（1） 保险标的遭受保险事故引起的各种间接损失；\n（2）广告牌、天线、霓虹灯、太阳能装置等建筑物外部附属设施，存放于露天或简易建筑" +
				"物内部的保险标的以及简易建筑本身，由于雷击、暴雨、洪水、暴风、龙卷风、冰雹、台风、飓风、暴雪、冰凌、沙尘暴造成的损失；\n（3）锅炉及压力容器爆炸造成其本身的" +
				"损失；\n（4）本保险合同中载明的免赔额或按本保险合同中载明的免赔率计算的免赔额。";
		exemptionText2.setText(exemptionContent2);

		// This click runs before the listeners below are attached, so it checks the group's first
		// child without calling this activity's onClick; panel visibility stays as the layout
		// defines it until the user taps a tab.
		productRadioGroup.getChildAt(0).performClick();

		// Only these three buttons call onClick, and the radio group has no change listener, so
		// switching panels depends entirely on these clicks.
		productDetailRadio.setOnClickListener(this);
		noticeRadio.setOnClickListener(this);
		claimGuideRadio.setOnClickListener(this);

		// The apply button and the terms link each get a separate listener object that holds a
		// reference to this activity.
		applyButton.setOnClickListener(new ProductDetailRiskClickListener(ProductDetailActivity.this));

		lookDetailText.setOnClickListener(new ProductDetailTkmxClickListener(ProductDetailActivity.this));
	}

	final void showLoginDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The positive "登录" button and the negative "取消" button are each handled by their own
		// listener, both constructed with this activity.
		builder.setTitle("登录提示").setMessage("您还没有登录，请先登录!").setPositiveButton("登录", new ProductDetailLoginDialogListener(ProductDetailActivity.this))
				.setNegativeButton("取消",new ProductDetailNoopDialogListener(ProductDetailActivity.this)).create().show();
	}

	@Override
	public void onClick(View v) {
		// Each case sets all three panels, so exactly one is VISIBLE and the other two are GONE,
		// whatever was shown before.
		switch (v.getId()) {
		case R.id.product_detail:
			productDetailLayout.setVisibility(View.VISIBLE);
			noticeLayout.setVisibility(View.GONE);
			claimGuideLayout.setVisibility(View.GONE);
			break;
		case R.id.product_xuzhi:
			productDetailLayout.setVisibility(View.GONE);
			claimGuideLayout.setVisibility(View.GONE);
			noticeLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.product_lpzn:
			productDetailLayout.setVisibility(View.GONE);
			noticeLayout.setVisibility(View.GONE);
			claimGuideLayout.setVisibility(View.VISIBLE);
			// Each click on the claims tab builds a new fragment from the progress_info_lpzn
			// string array and replaces the container's current content, so repeated clicks do not
			// stack fragments.
			final ProgressInfoFragment lpzn = ProgressInfoFragment.newInstance(getResources().getStringArray(R.array.progress_info_lpzn));
			mFragmentManager.beginTransaction().replace(R.id.lin_pro_lpzn, lpzn).commit();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getExtras() must return a bundle here, so the launching intent has to carry extras; a
		// missing RISK_NAME leaves the title empty.
		riskName = getIntent().getExtras().getString("RISK_NAME");
		riskCode = this.getIntent().getExtras().getString("RISK_CODE");
		titleText.setText(riskName);

		backText.setOnClickListener(new ProductDetailBackClickListener(ProductDetailActivity.this));
		// Content and tab wiring come last, after the title and the back button are set up.
		setupContent();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
}
