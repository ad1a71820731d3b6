/*
 * Collects the payee bank account for the claim identified by the REGISTNO extra and submits it.
 * The bank and the province-city are picked on other screens: their results arrive in
 * onActivityResult, which writes the display text and stores the chosen model as the view's tag.
 * submitForm trims the inputs, checks them in a fixed order and stops at the first failure with a
 * toast. When every check passes, it builds a TouBReq from the typed text and the stored tags and
 * sends it through RequestTask to PayeeSubmitResultCallback. Both selections must therefore have
 * returned before submitting.
 */
package com.lorravex.anxinb.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.models.AddressResultModel;
import com.lorravex.anxinb.models.BankSortModel;
import com.lorravex.anxinb.models.TouBReq;
import com.lorravex.anxinb.models.TouBReq.Body;
import com.lorravex.anxinb.models.TouBReq.Head;
import com.lorravex.anxinb.models.TouBReq.Payee;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.InputFilters;
import com.lorravex.anxinb.utils.MessageUtils;
import com.lorravex.anxinb.utils.TypeBinding;
import com.lorravex.anxinb.utils.Validator;
import com.lorravex.anxinb.views.ClearEditText;
import com.md.apic.R;

@TypeBinding(layout =R.layout.activity_chakan_self2)
public class SelfHelpChaKanActivity2 extends MyActivity{
	
	@FieldBinding(id =R.id.titleView,label="标题")
	private TextView titleText;// 标题
	
	@FieldBinding(id =R.id.go_back,label="返回")
	private TextView backText;// 返回
	
	@FieldBinding(id =R.id.btn_bd_submit,label="提交资料")
	private Button submitButton;// 提交资料
	
	@FieldBinding(id =R.id.et_zhanghu_name,label="账户姓名")
	private ClearEditText payeeNameInput;// 开户姓名
	
	@FieldBinding(id =R.id.et_zhanghukahao,label="账户卡号")
	private ClearEditText cardNumberInput;// 账户卡号
	
	@FieldBinding(id =R.id.et_yinhang_name,label="银行名称")
	private TextView bankNameText;// 银行名称
	
	@FieldBinding(id =R.id.et_sheng_shi,label="省-市")
	private TextView provinceCityText;// 省-市
	
	@FieldBinding(id =R.id.et_kaihuhang,label="开户银行")
	private ClearEditText openBankInput;// 开户银行
	
	/**
	 * Upper bound for the displayed bank name; for example, a 26-character name is rejected with
	 * "银行名称长度不能超过25个字符".
	 */
	private final int maxBankNameLength = 25;
	
	private String registNo;
	/**
	 * The two request codes tell onActivityResult which picker returned: 1 for the bank, 2 for the
	 * province-city.
	 */
	final int bankRequestCode = 1;
	final int addressRequestCode = 2;

	/**
	 * @see 处理提交表单
	 **/
	final void submitForm() {
		// The trimmed values are checked and sent.
		String payeeName =  payeeNameInput.getText().toString().trim();
		// Each check runs only when every earlier one has passed, so the user sees one message at
		// a time, always for the first failing field.
		String bankCardNo =  cardNumberInput.getText().toString().trim();
		String bankName =  bankNameText.getText().toString().trim();
		String bankPro = provinceCityText.getText().toString().trim();
		String openBankCode =  openBankInput.getText().toString().trim();
		if(CommonUtils.isBlank(payeeName)){
			MessageUtils.showToast(SelfHelpChaKanActivity2.this, "请输入账户姓名");
		}else if(CommonUtils.isBlank(bankCardNo)){
			MessageUtils.showToast(SelfHelpChaKanActivity2.this, "请输入账户卡号");
		}else if(!Validator.isValidBankCard(""+bankCardNo)){
			MessageUtils.showToast(SelfHelpChaKanActivity2.this, "请输入正确的账户卡号");
		}else if(CommonUtils.isBlank(bankName)){
			MessageUtils.showToast(SelfHelpChaKanActivity2.this, "请输入银行名称");
		}else if(bankName.length() > maxBankNameLength){
			MessageUtils.showToast(SelfHelpChaKanActivity2.this, "银行名称长度不能超过"+maxBankNameLength+"个字符");
		}else if(CommonUtils.isBlank(bankPro)){
			MessageUtils.showToast(SelfHelpChaKanActivity2.this, "请输入省-市");
		}else if(!"#".equals(((BankSortModel)bankNameText.getTag()).getSortLetters())
				&& CommonUtils.isBlank(openBankCode)){
			MessageUtils.showToast(SelfHelpChaKanActivity2.this, "请输入开户银行");
		}else{
			TouBReq touBReq = new TouBReq();
			touBReq.setHead(new Head());
			
			Body body = new Body();
			// registNo comes from the REGISTNO extra; if the extra is absent, getStringExtra
			// returns null and the body carries null.
			body.setRegistNo(registNo);
			
			Payee payee = new Payee();
			payee.setPayeeName(payeeName);// 开户名称
			payee.setBankCardNo(bankCardNo);// 账号
			payee.setOpenBankCode(openBankCode);// 开户行
			
			// The bank code and the province and city codes come from the tag models, not from the
			// displayed text, so the text alone cannot supply them.
			payee.setBankCode(((BankSortModel)bankNameText.getTag()).getBankCode());// 银行代码
			AddressResultModel addressModel = (AddressResultModel)provinceCityText.getTag();
			payee.setBankPro(addressModel.getProvinceCode());// 省
			payee.setBankCity(addressModel.getCityCode());// 市县
			body.setPayee(payee);
			
			touBReq.setBody(body);
			
			// execute(true) starts the request; the result is handled by the callback object,
			// which is given this activity.
			new RequestTask(SelfHelpChaKanActivity2.this, ApiType.SELF_CK_UP_DATA2, touBReq, 
					new PayeeSubmitResultCallback(SelfHelpChaKanActivity2.this)).execute(true);
			
		}
	}
	
	public void setupInputFilters(){
		// Account name: at most 30 characters, plus the project's own character filter; the
		// opening bank is limited to 199 characters only.
		payeeNameInput.setFilters(new InputFilter[]{
				new InputFilter.LengthFilter(30),
				InputFilters.createInputFilter()
		});
		openBankInput.setFilters(new InputFilter[]{
				new InputFilter.LengthFilter(199),
		});
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed picks are ignored, so any earlier selection and its tag stay in
		// place; unknown request codes fall through the switch.
		if(resultCode == RESULT_OK){// 如果成功
			switch(requestCode){
				case bankRequestCode:
				{
					// 选择的银行名称
					BankSortModel bankModel = (BankSortModel)data.getSerializableExtra("bankName");
					bankNameText.setText(bankModel.getBankName());
					// 保存银行定义
					bankNameText.setTag(bankModel);
					break;
				}
				case addressRequestCode:
				{
					// 选择的省-市
					AddressResultModel addressModel = (AddressResultModel)data.getSerializableExtra("bankName");
					// Shown as "province-city"; the model itself is stored as the tag so that
					// submitForm can read the province and city codes.
					provinceCityText.setText(addressModel.getProvinceName()+"-"+addressModel.getCityName());
					provinceCityText.setTag(addressModel);
					break;
				}
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registNo = this.getIntent().getStringExtra("REGISTNO");// 报案号
		
		titleText.setText("提交资料");
		// Each control gets its own listener object holding this activity; the input filters are
		// installed last.
		backText.setOnClickListener(new FinishClickListener(SelfHelpChaKanActivity2.this));
		submitButton.setOnClickListener(new SelfHelpActionClickListener(SelfHelpChaKanActivity2.this));
		bankNameText.setOnClickListener(new ChooseBankClickListener(SelfHelpChaKanActivity2.this));// 选择银行
		provinceCityText.setOnClickListener(new ChooseAddressClickListener(SelfHelpChaKanActivity2.this));// 选择地址
		
		setupInputFilters();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
}
