/*
 * Collects the photos for a self-service car claim in eight groups, uploads each photo to cloud
 * storage, then sends every resulting address with the registration number in one request. Four
 * groups (distant, close, ID card, bank card) have fixed slots: their items and gallery views are
 * made up front and matched by actionPicIndex, while the other four append an item and a view per
 * photo. showPicture and removePicture switch on the same codes 1 to 8 that onClick sends to the
 * camera as PIC_TYPE. When the audit status is "3", a resubmit path fetches the returned images
 * and downloads them into the groups as status "2" items, and validateAndSubmit then blocks until
 * each is retaken. Uploads set failCount, and onPictureUploaded sends the request only when it is
 * zero or below.
 */
package com.lorravex.anxinb.activities.cars;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.models.Facilitator;
import com.lorravex.anxinb.models.ImageDownLoadReq;
import com.lorravex.anxinb.models.ImageDownLoadRsp;
import com.lorravex.anxinb.models.MyLocation;
import com.lorravex.anxinb.models.cars.CarChaKanReq;
import com.lorravex.anxinb.models.cars.CarChakanPicContent;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.PhotoLoader;
import com.lorravex.anxinb.utils.LogUtil;
import com.lorravex.anxinb.utils.MessageUtils;
import com.lorravex.anxinb.utils.TypeBinding;
import com.lorravex.anxinb.views.LoadingDialog;
import com.lorravex.anxinb.views.TipDialog;
import com.md.apic.R;
import com.tencent.download.Downloader;
import com.tencent.upload.Const;
import com.tencent.upload.UploadManager;
import com.tencent.upload.task.impl.PhotoUploadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Handles clicks on the eight photo buttons and the repair shop row itself; the back view, submit
 * button and checkbox get separate listener classes that are handed this activity.
 */
@TypeBinding(layout = R.layout.activity_chakan_self3)
public class SelfHelpChaKanActivity3 extends MyActivity implements View.OnClickListener {
	@FieldBinding(id = R.id.titleView, label = "标题")
	private TextView titleView;
	@FieldBinding(id = R.id.go_back, label = "返回")
	private TextView backView;
	@FieldBinding(id = R.id.btn_bd_submit, label = "提交资料")
	private Button submitButton;

	@FieldBinding(id = R.id.btn_go_pic1, label = "远景碰撞图")
	private TextView distantPicButton;
	@FieldBinding(id = R.id.btn_go_pic2, label = "近景碰撞图")
	private TextView closePicButton;
	@FieldBinding(id = R.id.btn_go_pic3, label = "碰撞部位")
	private TextView damagePartPicButton;
	@FieldBinding(id = R.id.btn_go_pic4, label = "驾驶证")
	private TextView drivingLicensePicButton;
	@FieldBinding(id = R.id.btn_go_pic5, label = "行驶证")
	private TextView travelLicensePicButton;
	@FieldBinding(id = R.id.btn_go_pic6, label = "身份证")
	private TextView idCardPicButton;
	@FieldBinding(id = R.id.btn_go_pic7, label = "银行卡")
	private TextView bankCardPicButton;
	@FieldBinding(id = R.id.btn_go_pic8, label = "其他")
	private TextView otherPicButton;
	/**
	 * Filled by showReason with the reason text from the returned-image response.
	 */
	@FieldBinding(id = R.id.tv_reason, label = "审核退回原因")
	private TextView reasonText;

	@FieldBinding(id = R.id.lin_pic_grounp_1, label = "远景碰撞图照片缩略图容器")
	private LinearLayout distantPicContainer;
	@FieldBinding(id = R.id.lin_pic_grounp_2, label = "近景碰撞图照片缩略图容器")
	private LinearLayout closePicContainer;
	@FieldBinding(id = R.id.lin_pic_grounp_3, label = " 碰撞部位照片缩略图容器")
	private LinearLayout damagePartContainer;
	@FieldBinding(id = R.id.lin_pic_grounp_4, label = " 驾驶证照片缩略图容器")
	private LinearLayout drivingLicenseContainer;
	@FieldBinding(id = R.id.lin_pic_grounp_5, label = "行驶证照片缩略图容器")
	private LinearLayout travelLicenseContainer;
	@FieldBinding(id = R.id.lin_pic_grounp_6, label = "身份证照片缩略图容器")
	private LinearLayout idCardContainer;
	@FieldBinding(id = R.id.lin_pic_grounp_7, label = "银行卡照片缩略图容器")
	private LinearLayout bankCardContainer;
	@FieldBinding(id = R.id.lin_pic_grounp_8, label = "其他照片缩略图容器")
	private LinearLayout otherPicContainer;
	/**
	 * On a first submission, a ticked box makes validateAndSubmit require a repair shop name.
	 */
	@FieldBinding(id = R.id.check_xiuche, label = "是否选择修理厂")
	private CheckBox repairShopCheckBox;
	@FieldBinding(id = R.id.lin_xiuchechang_name, label = "修理厂")
	LinearLayout repairShopNameLayout;
	/**
	 * Set from the chosen Facilitator in onActivityResult; its text is sent as custOrg on a first
	 * submission only.
	 */
	@FieldBinding(id = R.id.txt_name_xiulichang, label = "修理厂名称")
	private TextView repairShopNameText;
	/**
	 * Hidden on resubmit, so a repair shop can be picked only on a first submission.
	 */
	@FieldBinding(id = R.id.lin_wxs, label = "选择维修商")
	private LinearLayout repairShopChooser;
	/**
	 * Shown only on resubmit, where it holds the return reason.
	 */
	@FieldBinding(id = R.id.ll_reason, label = "领款人信息布局")
	private LinearLayout reasonLayout;
	@FieldBinding(id = R.id.line_xiuchechang_bottom, label = "分割线")
	View dividerLine;

	/**
	 * Created on the first back press by onKeyDown and reused afterwards.
	 */
	TipDialog exitDialog;
	/**
	 * Passed to the camera and chooser screens, and its address is read in onPictureUploaded.
	 * Nothing in this class assigns it, so it needs a value before the last upload reports.
	 */
	MyLocation location;
	/**
	 * Registered in onCreate and unregistered in onDestroy.
	 */
	private PicOperationReceiver actionReceiver;
	private final int maxPhotoCount = 25;
	/**
	 * Read from the REGISTER_NO extra; it goes into the returned-image request, the repair shop
	 * chooser and the submit body.
	 */
	private String registerNo;
	/**
	 * The value "3" switches the screen to the resubmit path.
	 */
	private String auditStatus;

	// 远景碰撞情况
	private CarChakanPicContent distantPicContent = new CarChakanPicContent("000031");
	/**
	 * Fixed-slot list: entry i is the item for gallery child i of the matching container. It is
	 * filled by initDemoPics on a first submission or by addImageItem on resubmit.
	 */
	private List<CarChakanPicContent.Item> distantPicItems = new ArrayList<CarChakanPicContent.Item>();
	// 近景碰撞情况
	private CarChakanPicContent closePicContent = new CarChakanPicContent("000032");
	private List<CarChakanPicContent.Item> closePicItems = new ArrayList<CarChakanPicContent.Item>();
	// 碰撞部位
	private CarChakanPicContent damagePartContent = new CarChakanPicContent("000033");
	/**
	 * Append-type list: each new photo adds an item. On resubmit the returned items are added
	 * first, in download order.
	 */
	private List<CarChakanPicContent.Item> damagePartItems = new ArrayList<CarChakanPicContent.Item>();
	// 驾驶证
	private CarChakanPicContent drivingLicenseContent = new CarChakanPicContent("00005");
	private List<CarChakanPicContent.Item> drivingLicenseItems = new ArrayList<CarChakanPicContent.Item>();
	// 行驶证
	private CarChakanPicContent travelLicenseContent = new CarChakanPicContent("00006");
	private List<CarChakanPicContent.Item> travelLicenseItems = new ArrayList<CarChakanPicContent.Item>();
	// 身份证
	private CarChakanPicContent idCardContent = new CarChakanPicContent("00007");
	private List<CarChakanPicContent.Item> idCardItems = new ArrayList<CarChakanPicContent.Item>();
	// 银行卡
	private CarChakanPicContent bankCardContent = new CarChakanPicContent("00008");
	private List<CarChakanPicContent.Item> bankCardItems = new ArrayList<CarChakanPicContent.Item>();
	// other
	private CarChakanPicContent otherPicContent = new CarChakanPicContent("00024");
	private List<CarChakanPicContent.Item> otherItems = new ArrayList<CarChakanPicContent.Item>();
	// 待上传及上传失败的照片计数，为0时才提交资料
	int failCount = 0;
	/**
	 * Set by downloadImages to the number of returned images; addImageItem finishes the load once
	 * it is zero or below.
	 */
	int pendingDownloadCount = 0;
	/**
	 * Created only on the resubmit path, where returned images are fetched.
	 */
	private Downloader downloader;
	private UploadManager uploadManager;
	/**
	 * Cleared at the start of uploadAll, gains one entry per upload with a non-blank url, and is
	 * sent whole in the submit request.
	 */
	private List<CarChaKanReq.CarImageInfo> uploadImageInfos = new ArrayList<CarChaKanReq.CarImageInfo>();
	/**
	 * Made in initUploader and not cancelable, so it stays up until code here dismisses it.
	 */
	LoadingDialog progressDialog;
	/**
	 * True only when auditStatus is "3". The four id lists below hold the server image ids of
	 * returned photos in the append-type groups; their sizes give how many retakes each group
	 * needs, and uploadAll reads them by the same index as the item lists.
	 */
	private boolean isResubmit = false;
	// 碰撞部位
	private List<String> damagePartIds = new ArrayList<String>();
	// 驾驶证
	private List<String> drivingLicenseIds = new ArrayList<String>();
	// 行驶证
	private List<String> travelLicenseIds = new ArrayList<String>();
	// other
	private List<String> otherIds = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		titleView.setText("提交资料");
		backView.setOnClickListener(new SelfHelpDialogClickListener(this));
		// Must run before the resubmit branch, which shows the progressDialog created here.
		initUploader();
		// Sets titles, tips and codes, and hands the four append-type lists to their contents
		// before any photo can arrive.
		initPicContents();

		registerNo = getIntent().getStringExtra("REGISTER_NO");
		auditStatus = getIntent().getStringExtra("AUDITSTATUS");
		if ("3".equals(auditStatus)) {
			isResubmit = true;
		}
		if (isResubmit) {
			// At most four returned images download at once.
			downloader = new Downloader(this, app.getAppId(), "TestDownloader");
			downloader.setMaxConcurrent(4);
			repairShopChooser.setVisibility(View.GONE);
			reasonLayout.setVisibility(View.VISIBLE);
			// The dialog stays up until showReason finds no images or addImageItem has handled the
			// last one.
			if (progressDialog != null && !progressDialog.isShowing()) {
				progressDialog.setMessage("数据加载中");
				progressDialog.show();
			}
			requestImageInfo(buildImageReq()).execute(false);
		} else {
			// First submission: build the empty fixed slots and their hidden views.
			initDemoPics();
			reasonLayout.setVisibility(View.GONE);
		}

		this.registerActionReceiver();
		app.startLocation();

		distantPicButton.setOnClickListener(this);
		closePicButton.setOnClickListener(this);
		damagePartPicButton.setOnClickListener(this);
		drivingLicensePicButton.setOnClickListener(this);
		travelLicensePicButton.setOnClickListener(this);
		idCardPicButton.setOnClickListener(this);
		bankCardPicButton.setOnClickListener(this);
		otherPicButton.setOnClickListener(this);
		repairShopNameLayout.setOnClickListener(this);
		repairShopCheckBox.setOnCheckedChangeListener(new ToggleVisibilityListener(this));
	}

	/**
	 * Only the append-type groups receive their lists here; fixed groups get theirs in
	 * initDemoPics or addImageItem. The image and claim types set here are copied into every
	 * CarImageInfo built for the group's uploads.
	 */
	private void initPicContents() {
		distantPicContent.setTitle("远景碰撞图");
		distantPicContent.setTipContent("拍摄提醒：从体现碰撞部位的角度来拍摄本方车辆全景");
		distantPicContent.setClaimType("00003");
		distantPicContent.setImageType("1");

		closePicContent.setTitle("近景碰撞图");
		closePicContent.setTipContent("拍摄提醒：清晰反映出车牌号、车辆之间位置关系及车辆与标线的位置关系");
		closePicContent.setClaimType("00003");
		closePicContent.setImageType("1");

		damagePartContent.setTitle("碰撞部位");
		damagePartContent.setTipContent("拍摄提醒：清晰体现车辆的碰撞部分及碰撞情况。");
		damagePartContent.setClaimType("00003");
		damagePartContent.setImageType("1");
		damagePartContent.setItems(damagePartItems);

		drivingLicenseContent.setTitle("驾驶证");
		drivingLicenseContent.setTipContent("拍摄提醒：请拍摄驾驶证正本副本，保证证件号码、文字信息清晰。");
		drivingLicenseContent.setClaimType("00005");
		drivingLicenseContent.setImageType("2");
		drivingLicenseContent.setItems(drivingLicenseItems);

		travelLicenseContent.setTitle("行驶证");
		travelLicenseContent.setTipContent("拍摄提醒：请拍摄完整行驶证内容，保证证件号码、文字信息清晰");
		travelLicenseContent.setClaimType("00006");
		travelLicenseContent.setImageType("2");
		travelLicenseContent.setItems(travelLicenseItems);

		idCardContent.setTitle("身份证");
		idCardContent.setTipContent("请拍摄身份证正反面，保证证件号码、文字信息清晰。");
		idCardContent.setClaimType("00007");
		idCardContent.setImageType("2");

		bankCardContent.setTitle("银行卡");
		bankCardContent.setTipContent("拍摄提醒：请拍摄银行卡正面，保证银行卡号清晰。");
		bankCardContent.setClaimType("00024");
		bankCardContent.setImageType("2");

		otherPicContent.setTitle("其他");
		otherPicContent.setTipContent("拍摄提醒：保证图片清晰。");
		otherPicContent.setClaimType("00024");
		otherPicContent.setImageType("2");
		otherPicContent.setItems(otherItems);
	}

	/**
	 * Creates the fixed slots for a first submission: five distant, two close, two ID card and one
	 * bank card item, each with an empty id and an actionPicIndex equal to its list position.
	 * showPicViews then adds one hidden view per item in the same order. List index, child index
	 * and actionPicIndex therefore agree, and showPicture and removePicture rely on that.
	 */
	private void initDemoPics() {
		//远景碰撞图
		CarChakanPicContent.Item dpi1 = new CarChakanPicContent.Item();
		dpi1.setType("000031_1");
		dpi1.setName("标的车");
		dpi1.setGuideDrawableName("000031_1");
		dpi1.setId("");
		dpi1.setStatus("1");
		dpi1.setActionPicIndex(0);

		CarChakanPicContent.Item dpi2 = new CarChakanPicContent.Item();
		dpi2.setType("000031_2");
		dpi2.setName("三者车1");
		dpi2.setGuideDrawableName("000031_2");
		dpi2.setId("");
		dpi2.setStatus("1");
		dpi2.setActionPicIndex(1);

		CarChakanPicContent.Item dpi3 = new CarChakanPicContent.Item();
		dpi3.setType("000031_2");
		dpi3.setName("三者车2");
		dpi3.setGuideDrawableName("000031_2");
		dpi3.setId("");
		dpi3.setStatus("2");
		dpi3.setActionPicIndex(2);

		CarChakanPicContent.Item dpi4 = new CarChakanPicContent.Item();
		dpi4.setType("000031_2");
		dpi4.setName("三者车3");
		dpi4.setGuideDrawableName("000031_2");
		dpi4.setId("");
		dpi4.setStatus("1");
		dpi4.setActionPicIndex(3);

		CarChakanPicContent.Item dpi5 = new CarChakanPicContent.Item();
		dpi5.setType("000031_2");
		dpi5.setName("三者车4");
		dpi5.setGuideDrawableName("000031_2");
		dpi5.setId("");
		dpi5.setStatus("1");
		dpi5.setActionPicIndex(4);

		distantPicItems.add(dpi1);
		distantPicItems.add(dpi2);
		distantPicItems.add(dpi3);
		distantPicItems.add(dpi4);
		distantPicItems.add(dpi5);
		distantPicContent.setItems(distantPicItems);

		//近景碰撞图
		CarChakanPicContent.Item cpi1 = new CarChakanPicContent.Item();
		cpi1.setType("000032_1");
		cpi1.setName("侧前方");
		cpi1.setGuideDrawableName("000032_1");
		cpi1.setId("");
		cpi1.setStatus("1");
		cpi1.setActionPicIndex(0);

		CarChakanPicContent.Item cpi2 = new CarChakanPicContent.Item();
		cpi2.setType("000032_2");
		cpi2.setName("侧后方");
		cpi2.setGuideDrawableName("000032_2");
		cpi2.setId("");
		cpi2.setStatus("1");
		cpi2.setActionPicIndex(1);

		closePicItems.add(cpi1);
		closePicItems.add(cpi2);
		closePicContent.setItems(closePicItems);


		//身份证
		CarChakanPicContent.Item sf = new CarChakanPicContent.Item();
		sf.setName("身份证正面");
		// ID card and bank card items take their guide image name from the content's type and set
		// no item type of their own.
		sf.setGuideDrawableName(idCardContent.getType());
		sf.setId("");
		sf.setStatus("1");
		sf.setActionPicIndex(0);

		CarChakanPicContent.Item sf2 = new CarChakanPicContent.Item();
		sf2.setName("身份证背面");
		sf2.setGuideDrawableName(idCardContent.getType());
		sf2.setId("");
		sf2.setStatus("1");
		sf2.setActionPicIndex(1);
		idCardItems.add(sf);
		idCardItems.add(sf2);
		idCardContent.setItems(idCardItems);

		//银行卡
		CarChakanPicContent.Item bank = new CarChakanPicContent.Item();
		bank.setName("银行卡");
		bank.setGuideDrawableName(bankCardContent.getType());
		bank.setId("");
		bank.setStatus("1");
		bank.setActionPicIndex(0);
		bankCardItems.add(bank);
		bankCardContent.setItems(bankCardItems);

		// Runs after every fixed list has been set on its content, so each slot gets a view.
		showPicViews();
	}

	/**
	 * Each photo button starts CameraActivity2 with the group's code, its content and the current
	 * location. On resubmit, a group with nothing returned only shows a toast. Fixed groups test
	 * their item list, which then holds only returned images; append groups test their id list.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.btn_go_pic1:
				// 远景碰撞情况
				if (isResubmit && distantPicItems.isEmpty()) {
					MessageUtils.showToast(this, "不需要重新拍摄");
				} else {
					intent = new Intent(this, CameraActivity2.class);
					intent.putExtra("PIC_TYPE", 1);
					intent.putExtra("NOW_PIC", distantPicContent);
					intent.putExtra("LOCATION", location);
					ActivityUtils.startActivity(this, intent);
				}
				break;
			case R.id.btn_go_pic2:
				// 近景碰撞情况
				if (isResubmit && closePicItems.isEmpty()) {
					MessageUtils.showToast(this, "不需要重新拍摄");
				} else {
					intent = new Intent(this, CameraActivity2.class);
					intent.putExtra("PIC_TYPE", 2);
					intent.putExtra("NOW_PIC", closePicContent);
					intent.putExtra("LOCATION", location);
					ActivityUtils.startActivity(this, intent);
				}
				break;
			case R.id.btn_go_pic3:
				// 碰撞部位
				if (isResubmit && damagePartIds.isEmpty()) {
					MessageUtils.showToast(this, "不需要重新拍摄");
				} else {
					intent = new Intent(this, CameraActivity2.class);
					if (!damagePartIds.isEmpty()) {
						// BACK_COUNT gives the camera the number of returned photos in the group;
						// for example, two returned damage photos pass 2. It is left out when
						// there are none.
						intent.putExtra("BACK_COUNT", damagePartIds.size());
					}
					intent.putExtra("PIC_TYPE", 3);
					intent.putExtra("NOW_PIC", damagePartContent);
					intent.putExtra("LOCATION", location);
					ActivityUtils.startActivity(this, intent);
				}
				break;
			case R.id.btn_go_pic4:
				// 驾驶证
				if (isResubmit && drivingLicenseIds.isEmpty()) {
					MessageUtils.showToast(this, "不需要重新拍摄");
				} else {
					intent = new Intent(this, CameraActivity2.class);
					if (!drivingLicenseIds.isEmpty()) {
						intent.putExtra("BACK_COUNT", drivingLicenseIds.size());
					}
					intent.putExtra("PIC_TYPE", 4);
					intent.putExtra("NOW_PIC", drivingLicenseContent);
					intent.putExtra("LOCATION", location);
					ActivityUtils.startActivity(this, intent);
				}
				break;
			case R.id.btn_go_pic5:
				// 行驶证
				if (isResubmit && travelLicenseIds.isEmpty()) {
					MessageUtils.showToast(this, "不需要重新拍摄");
				} else {
					intent = new Intent(this, CameraActivity2.class);
					if (!travelLicenseIds.isEmpty()) {
						intent.putExtra("BACK_COUNT", travelLicenseIds.size());
					}
					intent.putExtra("PIC_TYPE", 5);
					intent.putExtra("NOW_PIC", travelLicenseContent);
					intent.putExtra("LOCATION", location);
					ActivityUtils.startActivity(this, intent);
				}
				break;
			case R.id.btn_go_pic6:
				if (isResubmit && idCardItems.isEmpty()) {
					MessageUtils.showToast(this, "不需要重新拍摄");
				} else {
					intent = new Intent(this, CameraActivity2.class);
					intent.putExtra("PIC_TYPE", 6);
					intent.putExtra("NOW_PIC", idCardContent);
					intent.putExtra("LOCATION", location);
					ActivityUtils.startActivity(this, intent);
				}
				break;
			case R.id.btn_go_pic7:
				if (isResubmit && bankCardItems.isEmpty()) {
					MessageUtils.showToast(this, "不需要重新拍摄");
				} else {
					intent = new Intent(this, CameraActivity2.class);
					intent.putExtra("PIC_TYPE", 7);
					intent.putExtra("NOW_PIC", bankCardContent);
					intent.putExtra("LOCATION", location);
					ActivityUtils.startActivity(this, intent);
				}
				break;
			case R.id.btn_go_pic8:
				if (isResubmit && otherIds.isEmpty()) {
					MessageUtils.showToast(this, "不需要重新拍摄");
				} else {
					intent = new Intent(this, CameraActivity2.class);
					intent.putExtra("PIC_TYPE", 8);
					intent.putExtra("NOW_PIC", otherPicContent);
					if (!otherIds.isEmpty()) {
						intent.putExtra("BACK_COUNT", otherIds.size());
					}
					intent.putExtra("LOCATION", location);
					ActivityUtils.startActivity(this, intent);
				}
				break;
			case R.id.lin_xiuchechang_name:
				intent = new Intent(this, ScreenBrokenFacilitatorChooseActivity.class);
				intent.putExtra("RIGISTER_NO", registerNo);
				intent.putExtra("LOCATION", location);
				// The result comes back to onActivityResult under request code 0.
				ActivityUtils.startActivityForResult(this, 0, intent);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 0 with result code 1 is handled; any other result, such as a cancel,
		// leaves the shown name as it was. The extras must carry a Facilitator under FACILITAOR.
		if (requestCode == 0 && resultCode == 1) {
			Facilitator facilitator = (Facilitator) data.getExtras().getSerializable("FACILITAOR");
			repairShopNameText.setText(facilitator.getSpName());
		}
	}

	@Override
	protected void onDestroy() {
		// The null check covers teardown of an activity that never reached registerActionReceiver.
		if (actionReceiver != null) {
			unregisterReceiver(actionReceiver);
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A back press opens the exit confirmation instead of leaving. The dialog is built on
		// first use and not shown twice.
		if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
			if (exitDialog == null) {
				exitDialog = createExitDialog();
			}
			if (!exitDialog.isShowing()) {
				exitDialog.show();
			}
		}

		// True for every key, so each key event that reaches here counts as handled.
		return true;
	}

	private void registerActionReceiver() {
		actionReceiver = new PicOperationReceiver(this);

		IntentFilter filter = new IntentFilter();
		// One receiver takes both the photo operation broadcast and the location broadcast; the
		// priority affects only ordered broadcasts.
		filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		filter.addAction("Intent.Action.Operation.PIC");
		filter.addAction("Intent.Action.BaiDu.Sdk.Location");

		registerReceiver(actionReceiver, filter);
	}

	private void initUploader() {
		// The dialog can't be dismissed by the user, so each path that shows it must dismiss it in
		// code.
		progressDialog = new LoadingDialog(this);
		progressDialog.setCancelable(false);
		// Photo uploads in uploadPicture go through this manager, built for the app id.
		uploadManager = new UploadManager(this, app.getAppId(), Const.FileType.Photo, null);
		submitButton.setOnClickListener(new SelfHelpSubmitClickListener(this));
	}

	/**
	 * 从摄像头获取照片
	 */
	final void showPicture(int picTypeCode, CarChakanPicContent.Item itemBean) {
		// Fixed groups (1, 2, 6, 7) act only if the file exists: they reveal the slot at
		// actionPicIndex, show the photo and copy the path into the existing item. They mark it
		// "1", so a retaken returned photo no longer blocks validateAndSubmit. Append groups (3,
		// 4, 5, 8) mark and add the incoming item first, even when the file is missing, and add a
		// new view only for an existing file.
		switch (picTypeCode) {
		case 1:
			// 远景碰撞
			if (new File(itemBean.getPath()).exists()) {
				setButtonIcon(distantPicButton, R.drawable.icon_pic_edith);
				// Child actionPicIndex is the view that showPicViews made for this slot.
				ViewGroup container = (ViewGroup) distantPicContainer.getChildAt(itemBean.getActionPicIndex());
				container.setVisibility(View.VISIBLE);
				PhotoLoader.display(
						this,
						(ImageView) container.findViewById(R.id.pic_tb_gallery_pic),
						itemBean.getPath(), 8.0F);
				distantPicItems.get(itemBean.getActionPicIndex()).setPath(itemBean.getPath());
				distantPicItems.get(itemBean.getActionPicIndex()).setStatus("1");
			}
			break;
		case 2:
			// 近景碰撞
			if (new File(itemBean.getPath()).exists()) {
				setButtonIcon(closePicButton, R.drawable.icon_pic_edith);
				ViewGroup container = (ViewGroup) closePicContainer.getChildAt(itemBean.getActionPicIndex());
				container.setVisibility(View.VISIBLE);
				PhotoLoader.display(
						this,
						(ImageView) container.findViewById(R.id.pic_tb_gallery_pic),
						itemBean.getPath(), 8.0F);
				closePicItems.get(itemBean.getActionPicIndex()).setPath(itemBean.getPath());
				closePicItems.get(itemBean.getActionPicIndex()).setStatus("1");
			}
			break;
		case 3:
			// 碰撞部位
			itemBean.setStatus("1");
			damagePartItems.add(itemBean);
			if (new File(itemBean.getPath()).exists()) {
				setButtonIcon(damagePartPicButton, R.drawable.icon_pic_edith);
				View container = CommonUtils.inflateView(this,
						R.layout.item_tb_pic_gallery_car);
				bindPicClick(container, damagePartContent);
				damagePartContainer.addView(container);
				PhotoLoader.display(
						this,
						(ImageView) container.findViewById(R.id.pic_tb_gallery_pic),
						itemBean.getPath(), 8.0F);
			}
			break;
		case 4:
			// 驾驶证
			itemBean.setStatus("1");
			drivingLicenseItems.add(itemBean);
			if (new File(itemBean.getPath()).exists()) {
				setButtonIcon(drivingLicensePicButton, R.drawable.icon_pic_edith);
				View container = CommonUtils.inflateView(this,
						R.layout.item_tb_pic_gallery_car);
				bindPicClick(container, drivingLicenseContent);
				drivingLicenseContainer.addView(container);
				PhotoLoader.display(
						this,
						(ImageView) container.findViewById(R.id.pic_tb_gallery_pic),
						itemBean.getPath(), 8.0F);
			}
			break;
		case 5:
			// 行驶证
			itemBean.setStatus("1");
			travelLicenseItems.add(itemBean);
			if (new File(itemBean.getPath()).exists()) {
				setButtonIcon(travelLicensePicButton, R.drawable.icon_pic_edith);
				View container = CommonUtils.inflateView(this,
						R.layout.item_tb_pic_gallery_car);
				bindPicClick(container, travelLicenseContent);
				travelLicenseContainer.addView(container);
				PhotoLoader.display(
						this,
						(ImageView) container.findViewById(R.id.pic_tb_gallery_pic),
						itemBean.getPath(), 8.0F);
			}
			break;
		case 6:
			// 身份证
			if (new File(itemBean.getPath()).exists()) {
				setButtonIcon(idCardPicButton, R.drawable.icon_pic_edith);
				ViewGroup container = (ViewGroup) idCardContainer.getChildAt(itemBean.getActionPicIndex());
				container.setVisibility(View.VISIBLE);
				PhotoLoader.display(
						this,
						(ImageView) container.findViewById(R.id.pic_tb_gallery_pic),
						itemBean.getPath(), 8.0F);
				idCardItems.get(itemBean.getActionPicIndex()).setPath(itemBean.getPath());
				idCardItems.get(itemBean.getActionPicIndex()).setStatus("1");
			}
			break;
		case 7:
			// 银行卡
			if (new File(itemBean.getPath()).exists()) {
				setButtonIcon(bankCardPicButton, R.drawable.icon_pic_edith);
				ViewGroup container = (ViewGroup) bankCardContainer.getChildAt(itemBean.getActionPicIndex());
				container.setVisibility(View.VISIBLE);
				PhotoLoader.display(
						this,
						(ImageView) container.findViewById(R.id.pic_tb_gallery_pic),
						itemBean.getPath(), 8.0F);
				bankCardItems.get(itemBean.getActionPicIndex()).setPath(itemBean.getPath());
				bankCardItems.get(itemBean.getActionPicIndex()).setStatus("1");
			}
			break;
		case 8:
			// 其他
			itemBean.setStatus("1");
			otherItems.add(itemBean);
			if (new File(itemBean.getPath()).exists()) {
				setButtonIcon(otherPicButton, R.drawable.icon_pic_edith);
				View container = CommonUtils.inflateView(this,
						R.layout.item_tb_pic_gallery_car);
				bindPicClick(container, otherPicContent);
				otherPicContainer.addView(container);
				PhotoLoader.display(
						this,
						(ImageView) container.findViewById(R.id.pic_tb_gallery_pic),
						itemBean.getPath(), 8.0F);
			}
			break;
		}
	}

	/**
	 * Adds one gallery view per item in each group, in list order. On a first submission the views
	 * start hidden and empty; on resubmit each shows its downloaded image, and the group's button
	 * gets the edit icon. Each view opens its group's content on click. It only adds views, so a
	 * second call would add a second set.
	 */
	final void showPicViews() {
		// 远景碰撞
		for (int i = 0; i < distantPicItems.size(); i++) {
			View container = CommonUtils.inflateView(this, R.layout.item_tb_pic_gallery_car);
			if (!isResubmit) {
				container.setVisibility(View.GONE);
			} else {
				setButtonIcon(distantPicButton, R.drawable.icon_pic_edith);
				PhotoLoader.display(
						this,
						(ImageView) container.findViewById(R.id.pic_tb_gallery_pic),
						distantPicItems.get(i).getPath(), 8.0F);
			}
			bindPicClick(container, distantPicContent);
			distantPicContainer.addView(container);
		}
		// 近景碰撞
		for (int i = 0; i < closePicItems.size(); i++) {
			View container = CommonUtils.inflateView(this, R.layout.item_tb_pic_gallery_car);
			if (!isResubmit) {
				container.setVisibility(View.GONE);
			} else {
				setButtonIcon(closePicButton, R.drawable.icon_pic_edith);
				PhotoLoader.display(
						this,
						(ImageView) container.findViewById(R.id.pic_tb_gallery_pic),
						closePicItems.get(i).getPath(), 8.0F);
			}
			bindPicClick(container, closePicContent);
			closePicContainer.addView(container);
		}
		// 碰撞部位
		for (int i = 0; i < damagePartItems.size(); i++) {
			View container = CommonUtils.inflateView(this, R.layout.item_tb_pic_gallery_car);
			if (!isResubmit) {
				container.setVisibility(View.GONE);
			} else {
				setButtonIcon(damagePartPicButton, R.drawable.icon_pic_edith);
				PhotoLoader.display(
						this,
						(ImageView) container.findViewById(R.id.pic_tb_gallery_pic),
						damagePartItems.get(i).getPath(), 8.0F);
			}
			bindPicClick(container, damagePartContent);
			damagePartContainer.addView(container);
		}
		// 驾驶证
		for (int i = 0; i < drivingLicenseItems.size(); i++) {
			View container = CommonUtils.inflateView(this, R.layout.item_tb_pic_gallery_car);
			if (!isResubmit) {
				container.setVisibility(View.GONE);
			} else {
				setButtonIcon(drivingLicensePicButton, R.drawable.icon_pic_edith);
				PhotoLoader.display(
						this,
						(ImageView) container.findViewById(R.id.pic_tb_gallery_pic),
						drivingLicenseItems.get(i).getPath(), 8.0F);
			}
			bindPicClick(container, drivingLicenseContent);
			drivingLicenseContainer.addView(container);
		}
		// 行驶证
		for (int i = 0; i < travelLicenseItems.size(); i++) {
			View container = CommonUtils.inflateView(this, R.layout.item_tb_pic_gallery_car);
			if (!isResubmit) {
				container.setVisibility(View.GONE);
			} else {
				setButtonIcon(travelLicensePicButton, R.drawable.icon_pic_edith);
				PhotoLoader.display(
						this,
						(ImageView) container.findViewById(R.id.pic_tb_gallery_pic),
						travelLicenseItems.get(i).getPath(), 8.0F);
			}
			bindPicClick(container, travelLicenseContent);
			travelLicenseContainer.addView(container);
		}
		// 身份证
		for (int i = 0; i < idCardItems.size(); i++) {
			View container = CommonUtils.inflateView(this, R.layout.item_tb_pic_gallery_car);
			if (!isResubmit) {
				container.setVisibility(View.GONE);
			} else {
				setButtonIcon(idCardPicButton, R.drawable.icon_pic_edith);
				PhotoLoader.display(
						this,
						(ImageView) container.findViewById(R.id.pic_tb_gallery_pic),
						idCardItems.get(i).getPath(), 8.0F);
			}
			bindPicClick(container, idCardContent);
			idCardContainer.addView(container);
		}
		// 银行卡
		for (int i = 0; i < bankCardItems.size(); i++) {
			View container = CommonUtils.inflateView(this, R.layout.item_tb_pic_gallery_car);
			if (!isResubmit) {
				container.setVisibility(View.GONE);
			} else {
				setButtonIcon(bankCardPicButton, R.drawable.icon_pic_edith);
				PhotoLoader.display(
						this,
						(ImageView) container.findViewById(R.id.pic_tb_gallery_pic),
						bankCardItems.get(i).getPath(), 8.0F);
			}
			bindPicClick(container, bankCardContent);
			bankCardContainer.addView(container);
		}
		// 其他
		for (int i = 0; i < otherItems.size(); i++) {
			View container = CommonUtils.inflateView(this, R.layout.item_tb_pic_gallery_car);
			if (!isResubmit) {
				container.setVisibility(View.GONE);
			} else {
				setButtonIcon(otherPicButton, R.drawable.icon_pic_edith);
				PhotoLoader.display(
						this,
						(ImageView) container.findViewById(R.id.pic_tb_gallery_pic),
						otherItems.get(i).getPath(), 8.0F);
			}
			bindPicClick(container, otherPicContent);
			otherPicContainer.addView(container);
		}
	}

	/**
	 * On resubmit it checks that the returned images are still present, then that none still has
	 * status "2". On a first submission it checks minimum counts. Any failure shows a toast and
	 * returns before uploadAll.
	 */
	final void validateAndSubmit() {
		if (isResubmit) {
			// 检查是否还有审核退回的图片
			int newTakePic = 0;
			int filledCount = 0;
			// 远景
			for (CarChakanPicContent.Item bean : distantPicItems) {
				if (!CommonUtils.isBlank(bean.getPath())) {
					filledCount++;
				}
			}
			// Fixed groups hold only returned images here, so each must still have a path.
			// removePicture clears a path, and a retake sets it again.
			if (filledCount < distantPicItems.size()) {
				MessageUtils.showToast(SelfHelpChaKanActivity3.this, "远景碰撞图某些图片为未审核通过的照片");
				return;
			}
			filledCount = 0;
			// 近景
			for (CarChakanPicContent.Item bean : closePicItems) {
				if (!CommonUtils.isBlank(bean.getPath())) {
					filledCount++;
				}
			}
			if (filledCount < closePicItems.size()) {
				MessageUtils.showToast(SelfHelpChaKanActivity3.this, "近景碰撞图某些图片为未审核通过的照片");
				return;
			}

			// 碰撞部位
			for (CarChakanPicContent.Item bean : damagePartItems) {
				if (!CommonUtils.isBlank(bean.getPath())) {
					newTakePic++;
				}
			}
			// Append groups can gain new photos, so they need at least as many filled items as
			// returned ids. Example: 2 returned damage photos, one removed and none retaken, gives
			// 1 < 2 and stops here.
			if (newTakePic < damagePartIds.size()) {
				MessageUtils.showToast(SelfHelpChaKanActivity3.this, "碰撞部位某些图片为未审核通过的照片");
				return;
			}
			newTakePic = 0;
			// 驾驶证
			for (CarChakanPicContent.Item bean : drivingLicenseItems) {
				if (!CommonUtils.isBlank(bean.getPath())) {
					newTakePic++;
				}
			}
			if (newTakePic < drivingLicenseIds.size()) {
				MessageUtils.showToast(SelfHelpChaKanActivity3.this, "驾驶证某些图片为未审核通过的照片");
				return;
			}
			newTakePic = 0;
			// 行驶证
			for (CarChakanPicContent.Item bean : travelLicenseItems) {
				if (!CommonUtils.isBlank(bean.getPath())) {
					newTakePic++;
				}
			}
			if (newTakePic < travelLicenseIds.size()) {
				MessageUtils.showToast(SelfHelpChaKanActivity3.this, "行驶证某些图片为未审核通过的照片");
				return;
			}
			newTakePic = 0;
			// 身份证
			for (CarChakanPicContent.Item bean : idCardItems) {
				if (!CommonUtils.isBlank(bean.getPath())) {
					newTakePic++;
				}
			}
			if (newTakePic < idCardItems.size()) {
				MessageUtils.showToast(SelfHelpChaKanActivity3.this, "身份证某些图片为未审核通过的照片");
				return;
			}
			newTakePic = 0;
			// 银行卡
			for (CarChakanPicContent.Item bean : bankCardItems) {
				if (!CommonUtils.isBlank(bean.getPath())) {
					newTakePic++;
				}
			}
			if (newTakePic < bankCardItems.size()) {
				MessageUtils.showToast(SelfHelpChaKanActivity3.this, "银行卡某些图片为未审核通过的照片");
				return;
			}
			// 远景
			for (CarChakanPicContent.Item bean : distantPicItems) {
				// Status "2" marks a returned image that has not been retaken. The first one found
				// stops the check, naming the group title and the item name.
				if ("2".equals(bean.getStatus())) {
					MessageUtils.showToast(
							SelfHelpChaKanActivity3.this,
							distantPicContent.getTitle() + "_" + bean.getName() + "请重新拍摄");
					return;
				}
			}
			// 近景
			for (CarChakanPicContent.Item bean : closePicItems) {
				if ("2".equals(bean.getStatus())) {
					MessageUtils.showToast(
							SelfHelpChaKanActivity3.this,
							closePicContent.getTitle() + "_" + bean.getName() + "请重新拍摄");
					return;
				}
			}
			// 碰撞部位
			for (CarChakanPicContent.Item bean : damagePartItems) {
				if ("2".equals(bean.getStatus())) {
					MessageUtils.showToast(
							SelfHelpChaKanActivity3.this,
							damagePartContent.getTitle() + "_" + bean.getName() + "请重新拍摄");
					return;
				}
			}
			// 驾驶证
			for (CarChakanPicContent.Item bean : drivingLicenseItems) {
				if ("2".equals(bean.getStatus())) {
					MessageUtils.showToast(
							SelfHelpChaKanActivity3.this,
							drivingLicenseContent.getTitle() + "_" + bean.getName() + "请重新拍摄");
					return;
				}
			}
			// 行驶证
			for (CarChakanPicContent.Item bean : travelLicenseItems) {
				if ("2".equals(bean.getStatus())) {
					MessageUtils.showToast(
							SelfHelpChaKanActivity3.this,
							travelLicenseContent.getTitle() + "_" + bean.getName() + "请重新拍摄");
					return;
				}
			}
			// 身份证
			for (CarChakanPicContent.Item bean : idCardItems) {
				if ("2".equals(bean.getStatus())) {
					MessageUtils.showToast(
							SelfHelpChaKanActivity3.this,
							idCardContent.getTitle() + "_" + bean.getName() + "请重新拍摄");
					return;
				}
			}
			// 银行卡
			for (CarChakanPicContent.Item bean : bankCardItems) {
				if ("2".equals(bean.getStatus())) {
					MessageUtils.showToast(
							SelfHelpChaKanActivity3.this,
							bankCardContent.getTitle() + "_" + bean.getName() + "请重新拍摄");
					return;
				}
			}
			// other
			for (CarChakanPicContent.Item bean : otherItems) {
				// The other group has no count check above, only this status check.
				if ("2".equals(bean.getStatus())) {
					MessageUtils.showToast(
							SelfHelpChaKanActivity3.this,
							otherPicContent.getTitle() + "_" + bean.getName() + "请重新拍摄");
					return;
				}
			}
		} else {
			// First submission: distant needs at least 1 filled slot, close 2, damage and each
			// licence at least 1, ID card 2 and bank card 1. The other group has no minimum.
			int newTakePic = 0;
			// 远景
			for (CarChakanPicContent.Item bean : distantPicItems) {
				if (!CommonUtils.isBlank(bean.getPath())) {
					newTakePic++;
				}
			}
			if (newTakePic == 0) {
				MessageUtils.showToast(SelfHelpChaKanActivity3.this, "远景碰撞图照片至少拍1张");
				return;
			}
			// 近景
			int closeCount = 0;
			for (CarChakanPicContent.Item bean : closePicItems) {
				if (!CommonUtils.isBlank(bean.getPath())) {
					closeCount++;
				}
			}
			// Close has two slots, so both must be filled.
			if (closeCount <2) {
				MessageUtils.showToast(SelfHelpChaKanActivity3.this, "近景碰撞图照片有且只能2张");
				return;
			}
			newTakePic = 0;
			// 碰撞部位
			for (CarChakanPicContent.Item bean : damagePartItems) {
				if (!CommonUtils.isBlank(bean.getPath())) {
					newTakePic++;
				}
			}
			if (newTakePic == 0) {
				MessageUtils.showToast(SelfHelpChaKanActivity3.this, "碰撞部位照片至少拍1张");
				return;
			}
			newTakePic = 0;
			// 驾驶证
			for (CarChakanPicContent.Item bean : drivingLicenseItems) {
				if (!CommonUtils.isBlank(bean.getPath())) {
					newTakePic++;
				}
			}
			if (newTakePic == 0) {
				MessageUtils.showToast(SelfHelpChaKanActivity3.this, "驾驶证照片至少拍1张");
				return;
			}
			newTakePic = 0;
			// 行驶证
			for (CarChakanPicContent.Item bean : travelLicenseItems) {
				if (!CommonUtils.isBlank(bean.getPath())) {
					newTakePic++;
				}
			}
			if (newTakePic == 0) {
				MessageUtils.showToast(SelfHelpChaKanActivity3.this, "行驶证照片至少拍1张");
				return;
			}
			newTakePic = 0;
			// 身份证
			for (CarChakanPicContent.Item bean : idCardItems) {
				if (!CommonUtils.isBlank(bean.getPath())) {
					newTakePic++;
				}
			}
			if (newTakePic < 2) {
				MessageUtils.showToast(SelfHelpChaKanActivity3.this, "身份证照片有且只能拍2张");
				return;
			}
			newTakePic = 0;
			// 银行卡
			for (CarChakanPicContent.Item bean : bankCardItems) {
				if (!CommonUtils.isBlank(bean.getPath())) {
					newTakePic++;
				}
			}
			if (newTakePic < 1) {
				MessageUtils.showToast(SelfHelpChaKanActivity3.this, "银行卡照片有且只能拍1张");
				return;
			}

			// A name is needed only when the box is ticked; resubmits skip this check.
			if (repairShopCheckBox.isChecked() && CommonUtils.isBlank(repairShopNameText.getText().toString())) {
				MessageUtils.showToast(SelfHelpChaKanActivity3.this, "请选择服务商");
				return;
			}
		}
		// Reached only when every check above has passed.
		uploadAll();
	}

	private void uploadAll() {
		progressDialog.setMessage("资料上传中");
		progressDialog.show();
		// Cleared so a second submit attempt doesn't resend entries from an earlier round.
		uploadImageInfos.clear();
		// Runs before any upload starts, so failCount already holds the full number of uploads
		// when the first result comes back.
		this.countUploadedPics();
		// 远景
		for (CarChakanPicContent.Item bean : distantPicItems) {
			if (!CommonUtils.isBlank(bean.getPath())) {
				this.uploadPicture(bean, distantPicContent);
			}
		}
		// 近景
		for (CarChakanPicContent.Item bean : closePicItems) {
			if (!CommonUtils.isBlank(bean.getPath())) {
				this.uploadPicture(bean, closePicContent);
			}
		}
		// 碰撞部位
		for (int i = 0; i < damagePartItems.size(); i++) {
			if (!CommonUtils.isBlank(damagePartItems.get(i).getPath())) {
				// On resubmit the i-th item takes the i-th returned id, which onPictureUploaded
				// then sends as its image id.
				if (isResubmit && !damagePartIds.isEmpty()) {
					damagePartItems.get(i).setId(damagePartIds.get(i));
					uploadPicture(damagePartItems.get(i), damagePartContent);
				} else {
					this.uploadPicture(damagePartItems.get(i), damagePartContent);
				}
			}
		}
		// 驾驶证
		for (int i = 0; i < drivingLicenseItems.size(); i++) {
			if (!CommonUtils.isBlank(drivingLicenseItems.get(i).getPath())) {
				if (isResubmit && !drivingLicenseIds.isEmpty()) {
					drivingLicenseItems.get(i).setId(drivingLicenseIds.get(i));
					uploadPicture(drivingLicenseItems.get(i), drivingLicenseContent);
				} else {
					this.uploadPicture(drivingLicenseItems.get(i), drivingLicenseContent);
				}
			}
		}
		// 行驶证
		for (int i = 0; i < travelLicenseItems.size(); i++) {
			if (!CommonUtils.isBlank(travelLicenseItems.get(i).getPath())) {
				if (isResubmit && !travelLicenseIds.isEmpty()) {
					travelLicenseItems.get(i).setId(travelLicenseIds.get(i));
					uploadPicture(travelLicenseItems.get(i), travelLicenseContent);
				} else {
					this.uploadPicture(travelLicenseItems.get(i), travelLicenseContent);
				}
			}
		}
		// 身份证
		for (CarChakanPicContent.Item bean : idCardItems) {
			if (!CommonUtils.isBlank(bean.getPath())) {
				this.uploadPicture(bean, idCardContent);
			}
		}
		// 银行卡
		for (CarChakanPicContent.Item bean : bankCardItems) {
			if (!CommonUtils.isBlank(bean.getPath())) {
				this.uploadPicture(bean, bankCardContent);
			}
		}
		// other
		for (int i = 0; i < otherItems.size(); i++) {
			if (!CommonUtils.isBlank(otherItems.get(i).getPath())) {
				if (isResubmit && !otherIds.isEmpty()) {
					otherItems.get(i).setId(otherIds.get(i));
					uploadPicture(otherItems.get(i), otherPicContent);
				} else {
					this.uploadPicture(otherItems.get(i), otherPicContent);
				}
			}
		}
	}

	/**
	 * Fixed groups keep their slot: the path is cleared and the view is hidden and emptied, so
	 * later indexes stay valid. The button icon resets only when no slot in the group still holds
	 * a path. Append groups remove the view and the item at actionPicIndex, and reset the icon
	 * once the list is empty.
	 */
	final void removePicture(int picTypeCode, CarChakanPicContent.Item itemBean) {
		int filledCount = 0;
		switch (picTypeCode) {
		case 1:
			// 远景碰撞
			distantPicItems.get(itemBean.getActionPicIndex()).setPath(null);
			View parent = distantPicContainer.getChildAt(itemBean.getActionPicIndex());
			// Hidden rather than removed, so child indexes keep matching slot indexes.
			parent.setVisibility(View.GONE);
			((ImageView) parent.findViewById(R.id.pic_tb_gallery_pic)).setImageDrawable(null);
			for (CarChakanPicContent.Item item : distantPicItems) {
				if (!CommonUtils.isBlank(item.getPath())) {
					filledCount++;
				}
			}
			if (filledCount == 0) {
				setButtonIcon(distantPicButton, R.drawable.selector_take_pic);
			}
			break;
		case 2:
			// 近景碰撞
			closePicItems.get(itemBean.getActionPicIndex()).setPath(null);
			parent = closePicContainer.getChildAt(itemBean.getActionPicIndex());
			parent.setVisibility(View.GONE);
			((ImageView) parent.findViewById(R.id.pic_tb_gallery_pic)).setImageDrawable(null);
			for (CarChakanPicContent.Item item : closePicItems) {
				if (!CommonUtils.isBlank(item.getPath())) {
					filledCount++;
				}
			}
			if (filledCount == 0) {
				setButtonIcon(closePicButton, R.drawable.selector_take_pic);
			}
			break;
		case 3:
			// 碰撞部位
			parent = damagePartContainer.getChildAt(itemBean.getActionPicIndex());
			damagePartContainer.removeView(parent);
			// The view and the item come from the same index, so the container and the list shrink
			// together.
			damagePartItems.remove(damagePartItems.get(itemBean.getActionPicIndex()));
			if (damagePartItems.isEmpty()) {
				setButtonIcon(damagePartPicButton, R.drawable.selector_take_pic);
			}
			break;
		case 4:
			// 驾驶证
			parent = drivingLicenseContainer.getChildAt(itemBean.getActionPicIndex());
			drivingLicenseContainer.removeView(parent);
			drivingLicenseItems.remove(drivingLicenseItems.get(itemBean.getActionPicIndex()));
			if (drivingLicenseItems.isEmpty()) {
				setButtonIcon(drivingLicensePicButton, R.drawable.selector_take_pic);
			}
			break;
		case 5:
			// 行驶证
			parent = travelLicenseContainer.getChildAt(itemBean.getActionPicIndex());
			travelLicenseContainer.removeView(parent);
			travelLicenseItems.remove(travelLicenseItems.get(itemBean.getActionPicIndex()));
			if (travelLicenseItems.isEmpty()) {
				setButtonIcon(travelLicensePicButton, R.drawable.selector_take_pic);
			}
			break;
		case 6:
			// 身份证
			idCardItems.get(itemBean.getActionPicIndex()).setPath(null);
			parent = idCardContainer.getChildAt(itemBean.getActionPicIndex());
			parent.setVisibility(View.GONE);
			((ImageView) parent.findViewById(R.id.pic_tb_gallery_pic)).setImageDrawable(null);
			for (CarChakanPicContent.Item item : idCardItems) {
				if (!CommonUtils.isBlank(item.getPath())) {
					filledCount++;
				}
			}
			if (filledCount == 0) {
				setButtonIcon(idCardPicButton, R.drawable.selector_take_pic);
			}
			break;
		case 7:
			// 银行卡
			bankCardItems.get(itemBean.getActionPicIndex()).setPath(null);
			parent = bankCardContainer.getChildAt(itemBean.getActionPicIndex());
			parent.setVisibility(View.GONE);
			((ImageView) parent.findViewById(R.id.pic_tb_gallery_pic)).setImageDrawable(null);
			for (CarChakanPicContent.Item item : bankCardItems) {
				if (!CommonUtils.isBlank(item.getPath())) {
					filledCount++;
				}
			}
			if (filledCount == 0) {
				setButtonIcon(bankCardPicButton, R.drawable.selector_take_pic);
			}
			break;
		case 8:
			// 其他
			parent = otherPicContainer.getChildAt(itemBean.getActionPicIndex());
			otherPicContainer.removeView(parent);
			otherItems.remove(otherItems.get(itemBean.getActionPicIndex()));
			if (otherItems.isEmpty()) {
				setButtonIcon(otherPicButton, R.drawable.selector_take_pic);
			}
			break;
		default:
			break;
		}
	}

	private void setButtonIcon(TextView btn, int iconId) {
		// An id of 0 clears the icon and disables clicks; any other id shows that drawable on the
		// right and enables clicks.
		if (iconId == 0) {
			btn.setClickable(false);
			btn.setCompoundDrawables(null, null, null, null);
		} else {
			btn.setClickable(true);
			Drawable drawable = getResources().getDrawable(iconId);
			// setCompoundDrawables draws each drawable at its own bounds, so they are set here to
			// its minimum size.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			btn.setCompoundDrawables(null, null, drawable, null);
		}
	}

	/**
	 * Each view gets a listener bound to this activity and the group's content.
	 */
	private void bindPicClick(View container, CarChakanPicContent content) {
		container.setOnClickListener(new OpenPicturesListener(this, content));
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	final void showReason(ImageDownLoadRsp rsp) {
		// The reason is shown first, whether or not any images come back.
		reasonText.setText(rsp.getBody().getReason());
		List<ImageDownLoadRsp.imageInfo> list = rsp.getBody().getImageInfo();
		// With no images, no download will finish the load, so the dialog is dismissed here and a
		// toast is shown.
		if (null != list && !list.isEmpty()) {
			downloadImages(list);
		} else {
			progressDialog.dismiss();
			MessageUtils.showToast(SelfHelpChaKanActivity3.this, "暂无退回信息");
		}
	}

	private void uploadPicture(final CarChakanPicContent.Item photo, final CarChakanPicContent content) {
		// The listener is given the photo and its content so the result can be tied back to its
		// group.
		PhotoUploadTask task = new PhotoUploadTask(photo.getPath(), new UploadTaskListener(this, photo, content));
		task.setBucket(app.getBucket());
		// A random UUID gives each upload its own file id, even for two uploads of the same path.
		task.setFileId("test_fileId_" + UUID.randomUUID().toString());
		task.setAuth(app.getAuth());

		uploadManager.upload(task);
	}

	/**
	 * Dismisses the dialog and raises failCount. onPictureUploaded submits only while that count
	 * is zero or below, and the next submit resets it in countUploadedPics.
	 */
	final void onUploadFailed(String path) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		failCount++;
		MessageUtils.showToast(this, path + "提交失败");
	}

	final void onPictureUploaded(String url, CarChakanPicContent.Item item, CarChakanPicContent content) {
		// A blank url adds no entry, but the submit test below still runs.
		if (!CommonUtils.isBlank(url)) {
			LogUtil.log("图片上传返回地址>>>" + item.getName(), url);

			CarChaKanReq.CarImageInfo imageInfo = new CarChaKanReq.CarImageInfo();
			imageInfo.setImageId(item.getId());
			imageInfo.setImageType(content.getImageType());
			imageInfo.setCliaimType(content.getClaimType());
			imageInfo.setImageName(item.getName());
			imageInfo.setImageUrl(url);
			imageInfo.setImageDesc(item.getName());
			// Group type and item type go as the two dispatch flags, the same fields addImageItem
			// reads back from returned images.
			imageInfo.setDispatchFlag(content.getType());
			imageInfo.setDispatchFlag_small(item.getType());
			uploadImageInfos.add(imageInfo);
		}

		// Sends one request with every entry gathered so far, the registration number and the
		// location address.
		if (failCount <= 0) {
			CarChaKanReq req = new CarChaKanReq();
			req.setHead(new CarChaKanReq.Head());
			CarChaKanReq.Body body = new CarChaKanReq.Body();
			body.setRegistNo(registerNo);
			body.setImagePhotoAddr(location.getLocAdd());
			// custOrg, the chosen repair shop name, is sent only on a first submission.
			if (!isResubmit) {
				body.setCustOrg(repairShopNameText.getText().toString());
			}
			body.setImageInfo(uploadImageInfos);

			req.setBody(body);
			new ChaKanRequest(this, this, ApiType.CAR_SELF_CK_UP_DATA, req, new SubmitResultCallback(this)).execute(
					false);
		}
	}

	final void downloadImage(int index, ImageDownLoadRsp.imageInfo imageInfo) {
		// The auth string is added as a sign query parameter. The log line below shows the url
		// without it.
		String finalUrl = imageInfo.getImageUrl() + "?sign=" + app.getAuth();
		LogUtil.log("图片退回链接>>" + imageInfo.getImageName(), imageInfo.getImageUrl());
		downloader.download(finalUrl, new ImageDownloadListener(this, index, imageInfo));
	}

	private void downloadImages(List<ImageDownLoadRsp.imageInfo> list) {
		// Set to the full count before any download starts, so it is in place when the first
		// result arrives. Each image is passed its position in the list.
		pendingDownloadCount = list.size();
		for (int i = 0; i < list.size(); i++) {
			this.downloadImage(i, list.get(i));
		}
	}

	/**
	 * Files one downloaded image into the group whose type equals its dispatch flag, as a status
	 * "2" item holding the server image id, the item type and the local path. Distant and close
	 * items take the small flag as their guide name, ID card and bank card items take the group
	 * flag, and the rest set none. Append groups also record the id in their id list.
	 */
	final void addImageItem(int index, ImageDownLoadRsp.imageInfo imageInfo, String localPath) {
		if (distantPicContent.getType().equals(imageInfo.getDispatchFlag())) {
			CarChakanPicContent.Item item = new CarChakanPicContent.Item();
			item.setActionPicIndex(index);
			item.setGuideDrawableName(imageInfo.getDispatchFlag_small());
			item.setId(imageInfo.getImageId());
			item.setName(imageInfo.getImageName());
			item.setStatus("2");
			item.setType(imageInfo.getDispatchFlag_small());
			item.setPath(localPath);
			distantPicItems.add(item);
		}
		if (closePicContent.getType().equals(imageInfo.getDispatchFlag())) {
			CarChakanPicContent.Item item = new CarChakanPicContent.Item();
			item.setActionPicIndex(index);
			item.setGuideDrawableName(imageInfo.getDispatchFlag_small());
			item.setId(imageInfo.getImageId());
			item.setName(imageInfo.getImageName());
			item.setStatus("2");
			item.setType(imageInfo.getDispatchFlag_small());
			item.setPath(localPath);
			closePicItems.add(item);
		}
		if (damagePartContent.getType().equals(imageInfo.getDispatchFlag())) {
			CarChakanPicContent.Item item = new CarChakanPicContent.Item();
			item.setActionPicIndex(index);
			item.setId(imageInfo.getImageId());
			item.setName(imageInfo.getImageName());
			item.setStatus("2");
			item.setType(imageInfo.getDispatchFlag_small());
			item.setPath(localPath);
			damagePartItems.add(item);
			damagePartIds.add(imageInfo.getImageId());
		}
		if (drivingLicenseContent.getType().equals(imageInfo.getDispatchFlag())) {
			CarChakanPicContent.Item item = new CarChakanPicContent.Item();
			item.setActionPicIndex(index);
			item.setId(imageInfo.getImageId());
			item.setName(imageInfo.getImageName());
			item.setStatus("2");
			item.setType(imageInfo.getDispatchFlag_small());
			item.setPath(localPath);
			drivingLicenseItems.add(item);
			drivingLicenseIds.add(imageInfo.getImageId());
		}
		if (travelLicenseContent.getType().equals(imageInfo.getDispatchFlag())) {
			CarChakanPicContent.Item item = new CarChakanPicContent.Item();
			item.setActionPicIndex(index);
			item.setId(imageInfo.getImageId());
			item.setName(imageInfo.getImageName());
			item.setStatus("2");
			item.setType(imageInfo.getDispatchFlag_small());
			item.setPath(localPath);
			travelLicenseItems.add(item);
			travelLicenseIds.add(imageInfo.getImageId());
		}
		if (idCardContent.getType().equals(imageInfo.getDispatchFlag())) {
			CarChakanPicContent.Item item = new CarChakanPicContent.Item();
			item.setActionPicIndex(index);
			item.setGuideDrawableName(imageInfo.getDispatchFlag());
			item.setId(imageInfo.getImageId());
			item.setName(imageInfo.getImageName());
			item.setStatus("2");
			item.setType(imageInfo.getDispatchFlag_small());
			item.setPath(localPath);
			idCardItems.add(item);
		}
		if (bankCardContent.getType().equals(imageInfo.getDispatchFlag())) {
			CarChakanPicContent.Item item = new CarChakanPicContent.Item();
			item.setActionPicIndex(index);
			item.setGuideDrawableName(imageInfo.getDispatchFlag());
			item.setId(imageInfo.getImageId());
			item.setName(imageInfo.getImageName());
			item.setStatus("2");
			item.setType(imageInfo.getDispatchFlag_small());
			item.setPath(localPath);
			bankCardItems.add(item);
		}
		if (otherPicContent.getType().equals(imageInfo.getDispatchFlag())) {
			CarChakanPicContent.Item item = new CarChakanPicContent.Item();
			item.setActionPicIndex(index);
			item.setId(imageInfo.getImageId());
			item.setName(imageInfo.getImageName());
			item.setStatus("2");
			item.setType(imageInfo.getDispatchFlag_small());
			item.setPath(localPath);
			otherItems.add(item);
			otherIds.add(imageInfo.getImageId());
		}

		// When pendingDownloadCount is zero or below, every group is handed its list and the views
		// are rebuilt by SelfHelpRefreshRunnable. Posting to the main looper runs it on the UI
		// thread, whatever thread calls this.
		if (pendingDownloadCount <= 0) {
			distantPicContent.setItems(distantPicItems);
			closePicContent.setItems(closePicItems);
			damagePartContent.setItems(damagePartItems);
			drivingLicenseContent.setItems(drivingLicenseItems);
			travelLicenseContent.setItems(travelLicenseItems);
			idCardContent.setItems(idCardItems);
			bankCardContent.setItems(bankCardItems);
			otherPicContent.setItems(otherItems);
			new Handler(getMainLooper()).post(new SelfHelpRefreshRunnable(this));

			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}
	}

	final TipDialog createExitDialog() {
		// Confirming goes to SelfHelpExitConfirmListener; the dialog text warns that all entered
		// data is lost.
		TipDialog dlg = new TipDialog(this, "退出将丢失所有信息，确认退出", "取消", "确认");
		dlg.setOnTipClickListener(new SelfHelpExitConfirmListener(this));
		return dlg;
	}

	public ImageDownLoadReq buildImageReq() {
		ImageDownLoadReq request = new ImageDownLoadReq();
		request.setHead(request.newHead());
		ImageDownLoadReq.Body body = request.newBody();
		// Only the registration number goes in the body, so registerNo must be read from the
		// intent first, as onCreate does.
		body.setRegistNo(registerNo);
		request.setBody(body);
		return request;
	}

	/**
	 * 查询关键图片信息
	 */
	public RequestTask requestImageInfo(ImageDownLoadReq request) {
		// Returns the task without running it; onCreate starts it with execute.
		return new RequestTask(SelfHelpChaKanActivity3.this, ApiType.CAR_DOWN_IMAGEINFO, request, new ImageInfoCallback(SelfHelpChaKanActivity3.this));
	}

	/**
	 * Adds one to failCount for every item with a non-blank path. It uses the same groups and the
	 * same test as uploadAll, so the amount added equals the number of uploads started. Example: a
	 * first submission with 1 distant, 2 close, 1 damage, 1 driving licence, 1 travel licence, 2
	 * ID card and 1 bank card photo adds 9. It starts from zero, so each submit counts afresh.
	 */
	private void countUploadedPics() {
		failCount = 0;
		for (CarChakanPicContent.Item item : distantPicItems) {
			if (!CommonUtils.isBlank(item.getPath())) {
				failCount++;
			}
		}
		for (CarChakanPicContent.Item item : closePicItems) {
			if (!CommonUtils.isBlank(item.getPath())) {
				failCount++;
			}
		}
		for (CarChakanPicContent.Item item : damagePartItems) {
			if (!CommonUtils.isBlank(item.getPath())) {
				failCount++;
			}
		}
		for (CarChakanPicContent.Item item : drivingLicenseItems) {
			if (!CommonUtils.isBlank(item.getPath())) {
				failCount++;
			}
		}
		for (CarChakanPicContent.Item item : travelLicenseItems) {
			if (!CommonUtils.isBlank(item.getPath())) {
				failCount++;
			}
		}
		for (CarChakanPicContent.Item item : idCardItems) {
			if (!CommonUtils.isBlank(item.getPath())) {
				failCount++;
			}
		}
		for (CarChakanPicContent.Item item : bankCardItems) {
			if (!CommonUtils.isBlank(item.getPath())) {
				failCount++;
			}
		}
		for (CarChakanPicContent.Item item : otherItems) {
			if (!CommonUtils.isBlank(item.getPath())) {
				failCount++;
			}
		}
	}
}
