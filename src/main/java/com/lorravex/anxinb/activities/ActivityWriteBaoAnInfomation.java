/*
 * Collects a claim report. The insured person's details arrive as intent extras and are shown
 * read-only, while the user fills in bank, account, loss and transaction fields. The bank is
 * picked in another screen and comes back through onActivityResult, which keeps the chosen
 * BankSortModel as the bank view's tag. The two times are filled in by date-time pickers that
 * write into their text views. Commit runs validateInput, then builds a RegistSubmitReq from the
 * extras and form text and sends it with RequestTask, whose callback handles the reply. onCreate
 * reads the extras before displaying them.
 */
package com.lorravex.anxinb.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.data.cardtype.CardTypeLookup;
import com.lorravex.anxinb.models.BankSortModel;
import com.lorravex.anxinb.models.RegistSubmitReq;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.MessageUtils;
import com.lorravex.anxinb.utils.PickerDialogs;
import com.lorravex.anxinb.utils.TypeBinding;
import com.lorravex.anxinb.utils.Validator;
import com.md.apic.R;

/**
 * 填写报案信息页面。预填好用户信息，用户可以进行补全
 */
@TypeBinding(layout = R.layout.activity_writebaoaninfomation) 
public class ActivityWriteBaoAnInfomation extends MyActivity implements View.OnClickListener{
	
	@FieldBinding(id = R.id.titleView, label = "标题") 
	private TextView titleView;
	
	@FieldBinding(id = R.id.go_back, label = "返回")
	private TextView goBackView;

	@FieldBinding(id = R.id.writebaoaninfomation_usename, label = "被保险人")
	private TextView insuredNameView;

	@FieldBinding(id = R.id.writebaoaninfomation_identify, label = "身份证") 
	private TextView cardTypeView;

	@FieldBinding(id = R.id.writebaoaninfomation_identify_num, label = "身份证号码") 
	private TextView cardNoView;

	@FieldBinding(id = R.id.writebaoaninfomation_phone_num, label = "手机号") 
	private TextView phoneView;

	@FieldBinding(id = R.id.writebaoaninfomation_email, label = "邮箱") 
	private TextView emailView;

	@FieldBinding(id = R.id.writebaoaninfomation_bank_layout, label = "银行布局") 
	private LinearLayout bankLayout;

	@FieldBinding(id = R.id.writebaoaninfomation_bank, label = "银行") 
	private TextView bankView;

	@FieldBinding(id = R.id.writebaoaninfomation_img_bank, label = "银行下拉按钮") 
	private ImageButton bankArrowButton;

	@FieldBinding(id = R.id.writebaoaninfomation_bank_account_num, label = "账号") 
	private EditText bankAccountEdit;

	@FieldBinding(id = R.id.writebaoaninfomation_ll_loss_time, label = "挂失时间布局") 
	private LinearLayout lossTimeLayout;

	@FieldBinding(id = R.id.writebaoaninfomation_img_loss_time, label = "挂失时间") 
	private ImageButton lossTimeButton;

	@FieldBinding(id = R.id.writebaoaninfomation_et_loss_time, label = "挂失时间显示框") 
	private TextView lossTimeView;

	@FieldBinding(id = R.id.writebaoaninfomation_loss_cost, label = "挂失费用") 
	private EditText lossCostEdit;

	@FieldBinding(id = R.id.writebaoaninfomation_ll_charge_time, label = "交易时间布局") 
	private LinearLayout chargeTimeLayout;

	@FieldBinding(id = R.id.writebaoaninfomation_img_charge_time, label = "交易时间") 
	private ImageButton chargeTimeButton;

	@FieldBinding(id = R.id.writebaoaninfomation_et_charge_time, label = "挂失时间显示框") 
	private TextView chargeTimeView;

	@FieldBinding(id = R.id.writebaoaninfomation_charge_place, label = "交易地点") 
	private EditText chargePlaceEdit;

	@FieldBinding(id = R.id.writebaoaninfomation_charge_account, label = "交易商户") 
	private EditText chargeMerchantEdit;

	@FieldBinding(id = R.id.writebaoaninfomation_charge_cost, label = "交易金额")
	private EditText chargeAmountEdit;

	@FieldBinding(id = R.id.writebaoaninfomation_bt_commit, label = "提交")
	private Button commitButton;
	
	/**
	 * A final int with a constant initializer, so it can serve as a case label in
	 * onActivityResult.
	 */
	private final int bankRequestCode = 1;
	private String policyNo;    //保单号
	private String insuredName; //被保险人姓名
	private String cardType;    //证件类型
	private String cardNo;      //证件号码
	private String phoneNum;    //手机号
	private String email;       //邮箱

	/**
	 * 显示被保险人个人信息
	 */
	private void showInsuredInfo(){
		insuredNameView.setText(insuredName);
		// The card type code is shown as its looked-up name followed by a colon separator.
		cardTypeView.setText(CardTypeLookup.getName(cardType) + " : ");
		cardNoView.setText(cardNo);
		// A missing extra leaves phoneNum null, and string concatenation then displays the literal
		// text "null".
		phoneView.setText("手机号 :  "+ phoneNum);
		emailView.setText("邮箱 :  " + email);
	}

	/**
	 * 设置点击监听器
	 */
	private void setClickListeners(){
		lossTimeButton.setOnClickListener(this);
		chargeTimeButton.setOnClickListener(this);
		commitButton.setOnClickListener(this);
		goBackView.setOnClickListener(this);
		bankArrowButton.setOnClickListener(this);
		bankLayout.setOnClickListener(this);
		chargeTimeLayout.setOnClickListener(this);
		lossTimeLayout.setOnClickListener(this);
	}
	/**
	 * 提交报案信息
	 */
	private void submitReport(){
		// On failure validateInput has already shown a toast naming the first bad field, so
		// nothing is sent.
		if(!validateInput()){
			return;
		}
		RegistSubmitReq registSubmitReq = new RegistSubmitReq();
		RegistSubmitReq.Head head = new RegistSubmitReq.Head();
		RegistSubmitReq.Body body = new RegistSubmitReq.Body();
		body.setPolicyNo(policyNo);
		body.setInsuredName(insuredName);
		body.setCardType(cardType);
		body.setCardNo(cardNo);
		// TextUtils.isEmpty covers both null and "", so a missing phone or email is sent as the
		// placeholder "暂无".
		body.setTel(TextUtils.isEmpty(phoneNum) ? "暂无" : phoneNum);
		body.setEmail(TextUtils.isEmpty(email) ? "暂无" : email);
		// The tag is set only in onActivityResult, which is also the only place that fills
		// bankView's text, so passing the non-blank bank check implies the tag is present.
		body.setBankCode(((BankSortModel)bankView.getTag()).getBankCode());
		// Trimmed and stripped of spaces the same way as in validateInput, for example "6222 0212
		// 3456" becomes "622202123456", so the number sent is the one that was checked.
		body.setBankNumber(bankAccountEdit.getText().toString().trim().replace(" ", ""));
		// The time, amount and place texts are sent as typed; only the account number is
		// normalised.
		body.setLostTime(lossTimeView.getText().toString());
		body.setLostMoney(lossCostEdit.getText().toString());
		body.setTransTime(chargeTimeView.getText().toString());
		body.setTransAddress(chargePlaceEdit.getText().toString());
		body.setTransMerchant(chargeMerchantEdit.getText().toString());
		body.setTransMoney(chargeAmountEdit.getText().toString());
		registSubmitReq.setHead(head);
		registSubmitReq.setBody(body);
		RequestTask requestTask = new RequestTask(this, ApiType.REPORTE_SUBMIT,registSubmitReq,new RegistSubmitCallback(this));
		requestTask.execute(true);
	}
	
	/**
	 * 输入合理性检查
	 * @return true 输入合法
	 */
	private boolean validateInput(){
		if(CommonUtils.isBlank(bankView.getText().toString())){
			MessageUtils.showToast(this, "银行输入不能为空！");
		}else if(CommonUtils.isBlank(bankAccountEdit.getText().toString())){
			MessageUtils.showToast(this, "账号输入不能为空！");
		}else if(!Validator.isValidBankCard(bankAccountEdit.getText().toString().trim().replace(" ", ""))){
			MessageUtils.showToast(this, "请输入正确的账户卡号！");
		}else if(CommonUtils.isBlank(lossTimeView.getText().toString())){
			MessageUtils.showToast(this, "挂失时间不能为空！");
		}else if(CommonUtils.isBlank(lossCostEdit.getText().toString())){
			MessageUtils.showToast(this, "挂失费用不能为空！");
		}else if(CommonUtils.isBlank(chargeTimeView.getText().toString())){
			MessageUtils.showToast(this, "交易时间不能为空！");
		}else if(CommonUtils.isBlank(chargePlaceEdit.getText().toString())){
			MessageUtils.showToast(this, "交易地点不能为空！");
		}else if(CommonUtils.isBlank(chargeMerchantEdit.getText().toString())){
			MessageUtils.showToast(this, "交易商户不能为空！");
		}else if(CommonUtils.isBlank(chargeAmountEdit.getText().toString())){
			MessageUtils.showToast(this, "交易金额不能为空！");
		}else{
			return true;
		}  
		
		// Reached only after one of the branches has shown its toast.
		return false;
	}
	
	/**
	 * 处理页面间传递过来的数据
	 */
	void readIntentExtras(){
		// Every field here is null when its extra was not sent; showInsuredInfo and submitReport
		// rely on these values.
		Intent intent = getIntent();
		policyNo = intent.getStringExtra("POLICY_NO");
		insuredName = intent.getStringExtra("INSURED_NAME");
		cardType = intent.getStringExtra("CARD_TYPE");
		cardNo = intent.getStringExtra("CARD_NO");
		phoneNum = intent.getStringExtra("TEL");
		email = intent.getStringExtra("EMAIL");
	}
	
	/**
	 * 给输入框增加监听器
	 * @param editText 输入框
	 */
	public void addAmountWatcher(EditText editText){
		// Attached to both the loss cost and transaction amount boxes in onCreate.
		editText.addTextChangedListener(new PriceInputWatcher(this,editText));
	}
	
	/**
	 * 给输入框增加监听器
	 * @param editText 输入框
	 */
	protected void addBankCardWatcher(EditText editText){
		// Used on the account box, whose text is later stripped of spaces before checking and
		// sending.
		editText.addTextChangedListener(new BankCardNumberWatcher(this,editText));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText("填写报案信息");
		setClickListeners();
		// Must come before showInsuredInfo, which displays the fields read here.
		readIntentExtras();
		showInsuredInfo();
		addAmountWatcher(chargeAmountEdit);
		addAmountWatcher(lossCostEdit);
		addBankCardWatcher(bankAccountEdit);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored. For RESULT_OK the data intent is assumed to
		// carry a BankSortModel under the key "bankName".
		if(resultCode == RESULT_OK){
			switch(requestCode){
			case bankRequestCode:
				BankSortModel bankSortModel = (BankSortModel)data.getSerializableExtra("bankName");
				bankView.setText(bankSortModel.getBankName());
				// The model is kept as the tag so submitReport can read the bank code, while the
				// view shows only the name.
				bankView.setTag(bankSortModel);
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.writebaoaninfomation_bank_layout:
		case R.id.writebaoaninfomation_img_bank:
			// The arrow forwards to bankLayout.performClick; only the layout click starts
			// ChooseBankActivity.
			if(v.getId() == R.id.writebaoaninfomation_img_bank){
				bankLayout.performClick();
			}else{
				ActivityUtils.startForResult(this, bankRequestCode, new Intent(this,ChooseBankActivity.class));
			}
			break;
		case R.id.writebaoaninfomation_ll_loss_time:
		case R.id.writebaoaninfomation_img_loss_time:
			// The row and its icon open the same picker, which writes the chosen time into the
			// given text view; validateInput later checks that view's text.
			PickerDialogs.showDateTimePicker(this, lossTimeView);
			break;
		case R.id.writebaoaninfomation_ll_charge_time:
		case R.id.writebaoaninfomation_img_charge_time:
			PickerDialogs.showDateTimePicker(this, chargeTimeView);
			break;
		case R.id.writebaoaninfomation_bt_commit:
			submitReport();
			break;
		case R.id.go_back:
			// Leaves without saving anything that was entered.
			finish();
			break;
		default:
			break;
		}
	}
}
