/*
 * Shows the detailed policy terms for one risk code in a web view. onCreate sets the title and the
 * back listener, reads the RISK_CODE extra and then calls loadTkmxPage. That method configures the
 * web view's settings and picks a bundled asset HTML page for the code. A blank or unlisted code
 * loads nothing and shows a "暂无条款明细" toast.
 */
package com.lorravex.anxinb.activities;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.LogUtil;
import com.lorravex.anxinb.utils.MessageUtils;
import com.lorravex.anxinb.utils.TypeBinding;
import com.lorravex.anxinb.web.AnxinWebView;
import com.md.apic.R;

/**
 * @desc: 产品说明条款说明
 */
@TypeBinding(layout =R.layout.activity_product_tkmx)
public class ProductDetailTkmxActivity extends MyActivity{

	@FieldBinding(id =R.id.titleView,label="标题")
	private TextView titleText;// 标题
	
	@FieldBinding(id =R.id.go_back,label="返回")
	private TextView backText;// 返回
	
	@FieldBinding(id =R.id.web_mx,label="明细web")
	private AnxinWebView webView;
	
	private String riskCode;
	
	/**
	 * @desc: 按险种代码加载条款明细页面
	 */
	private void loadTkmxPage() {
		// Settings are applied before any loadUrl, so the asset page is decoded as UTF-8 and its
		// JavaScript can run.
		final WebSettings settings = webView.getSettings();
		settings.setDefaultTextEncodingName("UTF-8");
		settings.setJavaScriptEnabled(true);
		settings.setTextSize(WebSettings.TextSize.NORMAL);
		if(!CommonUtils.isBlank(riskCode)){
			LogUtil.log("条款明细险种代码",""+riskCode);
			// Only six codes have pages; "010003" and "010004" share the same asset, so six codes
			// map onto five pages.
			if("080071".equals(riskCode)){
				webView.loadUrl("file:///android_asset/product_detail_tkmx_sp.html");
			}else if("010003".equals(riskCode)){
				webView.loadUrl("file:///android_asset/product_detail_tkmx_qc.html");
			}else if("010004".equals(riskCode)){
				webView.loadUrl("file:///android_asset/product_detail_tkmx_qc.html");
			}else if("011616".equals(riskCode)){
				webView.loadUrl("file:///android_asset/product_detail_tkmx_qc_dq.html");
			}else if("011627".equals(riskCode)){
				webView.loadUrl("file:///android_asset/product_detail_tkmx_qc_blsk.html");
			}else if("011614".equals(riskCode)){
				webView.loadUrl("file:///android_asset/product_detail_tkmx_qc_sxsg.html");
			}else{
				// An unlisted code and a blank code end the same way: one toast and an empty web
				// view.
				MessageUtils.showToast(ProductDetailTkmxActivity.this, "暂无条款明细");
			}
		}else{
			MessageUtils.showToast(ProductDetailTkmxActivity.this, "暂无条款明细");
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleText.setText("条款明细");
		backText.setOnClickListener(new ProductDetailTkmxBackClickListener(ProductDetailTkmxActivity.this));
		// riskCode must be assigned before loadTkmxPage, because that method reads only this
		// field.
		riskCode = this.getIntent().getExtras().getString("RISK_CODE");
		loadTkmxPage();
	}
}
