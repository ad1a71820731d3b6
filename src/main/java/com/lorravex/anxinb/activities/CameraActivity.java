/*
 * Runs a photo-capture screen for one of four document categories, chosen by the "PIC_TYPE" extra.
 * onCreate reads the type, builds a folder for that type under the app's files directory, and sets
 * the title and hint text. It then shows thumbnails for the paths passed in "NOW_PIC", reads the
 * "PIC_MAX_COUNT" limit and wires the listeners. A shutter tap goes through tryCapture, which
 * checks the busy flag and the thumbnail count before asking the preview to shoot.
 * onPictureCaptured then shows a thumbnail from the bytes and starts SavePictureThread, and the
 * busy flag is cleared again in broadcastPicture.
 */
package com.lorravex.anxinb.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.PhotoLoader;
import com.lorravex.anxinb.utils.LogUtil;
import com.lorravex.anxinb.utils.MessageUtils;
import com.lorravex.anxinb.utils.TypeBinding;
import com.lorravex.anxinb.views.CaptureListener;
import com.lorravex.anxinb.views.FocusImageView;
import com.lorravex.anxinb.views.SquareCameraPreview;
import com.md.apic.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 照片拍摄
 * */
@TypeBinding(layout = R.layout.activity_camera)
public class CameraActivity extends MyActivity implements View.OnClickListener ,CaptureListener{
	@FieldBinding(id = R.id.txt_camera_title, label = "照片类型标题")
	private TextView titleText;
	
	@FieldBinding(id = R.id.txt_camera_dec, label = "照片类型简介")
	private TextView descText;
	
	@FieldBinding(id = R.id.btn_camera_sgd, label = "闪光灯")
	private Button flashButton;
	
	@FieldBinding(id = R.id.btn_camera_take, label = "拍照")
	private ImageView takeButton;
	
	@FieldBinding(id = R.id.lin_camera_back, label = "返回")
	private LinearLayout backLayout;

	// 闪光灯模式布局
	@FieldBinding(id = R.id.lin_lamp, label = "拍照模式")
	private LinearLayout lampLayout;

	@FieldBinding(id = R.id.rg_lamp, label = "拍照模式")
	private RadioGroup lampGroup;

	@FieldBinding(id = R.id.btn_lamp_auto, label = "自动")
	private RadioButton autoLampButton;

	@FieldBinding(id = R.id.btn_lamp_on, label = "打开")
	private RadioButton onLampButton;

	@FieldBinding(id = R.id.btn_lamp_off, label = "关闭")
	private RadioButton offLampButton;

	@FieldBinding(id = R.id.lin_pic_grounp, label = "照片缩略图容器")
	LinearLayout picContainer;

	@FieldBinding(id = R.id.hor_scroll_group, label = "照片缩略图容器scroll")
	HorizontalScrollView picScroll;

	/**
	 * Filled from the NOW_PIC extra in loadExistingPics, and null when that extra is absent.
	 */
	private ArrayList<String> picPaths; //已经存在的图片
	
	/**
	 * Read from PIC_MAX_COUNT. getInt gives 0 when the extra is missing, and then tryCapture
	 * refuses every shot for types 1 to 4, since a count of 0 or more is always >= 0.
	 */
	private int picMaxCount; //最大拍摄数

	@FieldBinding(id = R.id.surf_camera, label = "相机")
	private SquareCameraPreview cameraPreview;
	
	@FieldBinding(id = R.id.focusImageView, label = "相机对焦image")
	private FocusImageView focusView;


	// 1：损失证明
		// 2：领款人身份证
		// 3：被保险人财务账号
		// 4：公安部门出具报案回执
	int picType = 1;
	/**
	 * Set once in onCreate by createSaveDir and used by onPictureCaptured as the folder for each
	 * new JPEG. For types 1 to 4 it ends with the category folder name and no separator, so a
	 * separator is added when the file name is built.
	 */
	private String saveDir = null; // 照片保存路径
	
	/**
	 * Set just before takePicture and cleared in broadcastPicture, so tryCapture ignores taps
	 * between those two points.
	 */
	private boolean capturing = false; //标示当前是否正在拍照中

	// 闪光灯模式在单选组中的位置
	private int lampMode = 0;
	/**
	 * 设置界面内控件的值
	 * */
	private void updateTitles() {
		// Any value outside 1 to 4 falls to default and leaves the text from the layout unchanged.
		switch (picType) {
		case 1:
			titleText.setText("损失证明");
			descText.setText("拍摄提醒：被保险人账户的转账、交易清单或网上交易流水信息截图,保证文字信息清晰，不得涂改粘贴。");
			break;
		case 2:
			titleText.setText("领款人身份证");
			descText.setText("拍摄提醒：请拍摄身份证正反面，保证证件号码、文字信息清晰，不得涂改粘贴。");
			break;
		case 3:
			titleText.setText("被保险人财务账号");
			descText.setText("拍摄提醒：保证财务账号、文字信息清晰，不得涂改粘贴。");
			break;
		case 4:
			titleText.setText("公安部门出具报案回执");
			descText.setText("拍摄提醒：保证财务账号、文字信息清晰，不得涂改粘贴。");
			break;
		default:
			break;
		}
	}

	
	 /**
     * 广播显示图片
     * @param bytes 拍摄获得的图片byte
     * @param type 照片类型
     * */
	final void broadcastPicture(byte[] bytes, int type, String fileName) {
		// Hands the captured bytes and target file name to PhotoLoader, together with the last
		// picture path and id held statically by SelfHelpChaKanActivity.
		PhotoLoader.loadPicture(CameraActivity.this, type,
				bytes, fileName, true, SelfHelpChaKanActivity.sLastPicPath,
				SelfHelpChaKanActivity.sLastPicId);

		// Sends the file path under this custom action, with TYPE taken from the picType field
		// rather than the type parameter; capturing is reset only after the broadcast has been
		// sent.
		Intent broadIntent = new Intent("Intent.Action.Show.PIC");
		broadIntent.putExtra("PATH", fileName);
		broadIntent.putExtra("TYPE", picType);
		sendBroadcast(broadIntent);
		// 下一个照片准备拍摄了
		capturing = false;
	}
	
	/**
	 * 添加缩略图
	 * @param withBitmap 是否显示为bitmap ，区分已经添加的图片是从本地得到的还是拍摄得到的
	 * */
	private void addThumbnail(byte[] bytes, final String path,int type,boolean withBitmap) {
		// Each thumbnail is one inflated item_pic_gallery view, and picContainer's child count is
		// what tryCapture compares with picMaxCount, so a shot counts toward the limit as soon as
		// its thumbnail is added, even before it is saved.
		final View thumbView = CommonUtils.inflateView(CameraActivity.this,
				R.layout.item_pic_gallery);
			thumbView.setOnClickListener(new FocusChildClickListener(this,thumbView));
		final ImageView thumbImage = (ImageView) thumbView
				.findViewById(R.id.pic_gallery_pic);
		// true means the image comes straight from the camera bytes; false means an existing file
		// loaded by its path, as loadExistingPics does with null bytes.
		if (withBitmap) {
			PhotoLoader.loadPicture(CameraActivity.this, type,
					bytes, thumbImage, false, 8f);
		} else {
			PhotoLoader.loadPicture(CameraActivity.this, thumbImage, path, 8f);
		}
		final Button deleteButton = (Button) thumbView
				.findViewById(R.id.pic_gallery_close);
		// The delete listener receives this thumbnail's own view and path.
		deleteButton.setOnClickListener(new DeletePicClickListener(this,
				thumbView, path));
		
		// 添加图片缩略图到相应容器
		picContainer.addView(thumbView);
		// Scrolls the strip so that the newly added thumbnail is brought into view.
		picScroll.requestChildFocus(picContainer, thumbView);
	}
	/**
	 * 添加已经存在的图片，并读取最大拍摄数
	 * */
	private void loadExistingPics() {
		// getExtras() is called without a null check, so the activity has to be started with
		// extras; a missing NOW_PIC list just adds no thumbnails.
		picPaths = getIntent().getExtras().getStringArrayList("NOW_PIC");
		
		if (picPaths != null && !picPaths.isEmpty()) {
			for (String pic : picPaths) {
				addThumbnail(null, pic, 90, false);
			}
		}
		
		picMaxCount= getIntent().getExtras().getInt("PIC_MAX_COUNT");
	}

	/**
	 * 给界面的控件设置监听跟视图
	 * 
	 * */
	private void bindListeners() {
		// The activity is both the click listener and the capture listener for the preview, so
		// camera results arrive in onCameraReady and onPictureCaptured.
		cameraPreview.setOnClickListener(this);
		cameraPreview.setOnCaptureListener(this);
		cameraPreview.setFocusImageView(focusView);
		flashButton.setOnClickListener(this);
		autoLampButton.setOnClickListener(this);
		onLampButton.setOnClickListener(this);
		offLampButton.setOnClickListener(this);
		takeButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		//设置默认Lamp 状态
		lampGroup.getChildAt(lampMode).performClick();
	}

	/**
	 * 创建保存目录
	 * */
	private String createSaveDir() {
		// Example: for type 2 the result is <files dir>/image/lkrsfz with no trailing separator;
		// any other type leaves only the image folder path, ending in a separator.
		String path = getFilesDir() + File.separator + "image"
				+ File.separator;
		File imageDir = new File(path);
		if (!imageDir.exists()) {
			imageDir.mkdirs();
		}

		StringBuffer pathBuffer = new StringBuffer();
		pathBuffer.append(path);
		switch (picType) {
		case 1:
			pathBuffer.append("sszm");
			break;
		case 2:
			pathBuffer.append("lkrsfz");
			break;
		case 3:
			pathBuffer.append("bbxrcwzh");
			break;
		case 4:
			pathBuffer.append("agbmcjbahz");
			break;
		}

		File file = new File(pathBuffer.toString());
		if (!file.exists()) {
			file.mkdirs();
		}
		return pathBuffer.toString();
	}

	
	private void tryCapture(){
		if(capturing) return;
		// The limit counts the thumbnails on screen, which include both the preloaded pictures and
		// the new shots. With picMaxCount 3 and three thumbnails, the next tap shows a toast and
		// takes nothing.
		int count = picContainer.getChildCount();
		// 1：损失证明
		// 2：领款人身份证
		// 3：被保险人财务账号
		// 4：公安部门出具报案回执
		switch (picType) {
		// Only types 1 to 4 are limited, and these cases differ only in the toast wording.
		case 1:
			// 控制最大数量
			if (count >= picMaxCount) {
				MessageUtils.showToast(this, "损失证明照片最多拍"+picMaxCount+"张");
				return;
			}
			break;
		case 2:
			// 控制最大数量
			if (count >= picMaxCount) {
				MessageUtils.showToast(this, "领款人身份证照片最多拍"+picMaxCount+"张");
				return;
			}
			break;
		case 3:
			// 控制最大数量
			if (count >= picMaxCount) {
				MessageUtils.showToast(this, "被保险人财务账号照片最多拍"+picMaxCount+"张");
				return;
			}
			break;
		case 4:
			// 控制最大数量
			if (count >= picMaxCount) {
				MessageUtils.showToast(this, "公安部门出具报案回执照片最多拍"+picMaxCount+"张");
				return;
			}
			break;
		}
		
		// Set before takePicture, so a quick second tap returns at the guard above.
		capturing = true;
		cameraPreview.takePicture();
	}

	@Override
	public void onCameraReady(boolean ready) {
		// A false report opens the camera permission dialog; true needs no action here.
		if(!ready){
			CommonUtils.showCameraPermissionDialog(this);
		}
	}

	@Override
	public void onPictureCaptured(byte[] bytes,int type) {
		//生成图片保存路径
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		// The name is the capture time to the second, so each file is saveDir, a separator, 14
		// digits and .jpg.
		final String dateStr =  sdf.format(new Date());
		String fileName = saveDir+File.separator+dateStr+".jpg";
		// The thumbnail is shown at once from the bytes in memory, while the file is written by a
		// separately started thread.
		LogUtil.debug("图片保存路径>>>>", fileName);
		//加载缩略图
		addThumbnail(bytes, fileName, type, true);
		//开启后台线程
		new SavePictureThread(this, bytes, type, fileName).start();
	}

	@Override
	public void onClick(View v) {
		// Each lamp radio button hides the panel, copies its label onto the flash button, sets the
		// preview flash mode and stores its index in lampMode; bindListeners clicks the child at
		// that index to apply the default.
		switch (v.getId()) {
		case R.id.surf_camera:
			// 点击拍照控件，闪光模式组默认不显示
			lampLayout.setVisibility(View.GONE);
			break;
		case R.id.btn_lamp_auto:
			// 自动
			lampLayout.setVisibility(View.GONE);
			flashButton.setText(autoLampButton.getText().toString());
			cameraPreview.setFlashMode("auto");
			lampMode = 0;
			break;
		case R.id.btn_lamp_on:
			// 打开
			lampLayout.setVisibility(View.GONE);
			flashButton.setText(onLampButton.getText().toString());
			cameraPreview.setFlashMode("on");
			lampMode = 1;
			break;
		case R.id.btn_lamp_off:
			// 关闭
			lampLayout.setVisibility(View.GONE);
			flashButton.setText(offLampButton.getText().toString());
			cameraPreview.setFlashMode("off");
			lampMode = 2;
			break;
		case R.id.btn_camera_sgd: //设置拍摄功能
			// The flash button toggles the mode panel, and tapping the preview also hides it.
			if (lampLayout.getVisibility() == View.GONE) {
				lampLayout.setVisibility(View.VISIBLE);
			} else {
				lampLayout.setVisibility(View.GONE);
			}
			break;
		case R.id.btn_camera_take: //拍照
			tryCapture();
			break;
		case R.id.lin_camera_back: //返回
			ActivityUtils.goBack(this);
			break;
		default:
			break;
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// picType is read first because createSaveDir and updateTitles both switch on it; a
		// missing extra gives 0, which matches none of their cases.
		picType = this.getIntent().getExtras().getInt("PIC_TYPE");
		saveDir = createSaveDir();
		updateTitles();
		// Runs before bindListeners, so picMaxCount is already set before any shutter tap can
		// reach tryCapture.
		loadExistingPics();
		bindListeners();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The preview is started in every onResume but stopped only here, when the activity is
		// destroyed.
		cameraPreview.stopPreview();
	}


	@Override
	protected void onResume() {
		super.onResume();
		cameraPreview.startPreview();
	}

}
