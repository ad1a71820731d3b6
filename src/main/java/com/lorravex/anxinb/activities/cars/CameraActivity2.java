/*
 * Runs a camera screen that photographs items of one CarChakanPicContent, shows each shot as a
 * thumbnail, saves it under the app's files directory and announces every added or removed photo
 * through an "Intent.Action.Operation.PIC" broadcast. onCreate reads the intent extras, wires
 * listeners and builds one thumbnail per existing item. A take-button press goes through
 * tryCapture, then the preview's onPictureCaptured callback, then showPreview and a
 * SaveImageThread. The capturing flag is cleared only in onPhotoSaved, so no new shot can start
 * until that runs. Types 3, 4, 5 and 8 grow the item list freely up to a cap, while every other
 * type fills the item list's fixed slots in place.
 */
package com.lorravex.anxinb.activities.cars;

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
import com.lorravex.anxinb.models.MyLocation;
import com.lorravex.anxinb.models.cars.CarChakanPicContent;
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
import java.util.Date;
import java.util.List;

@TypeBinding(layout = R.layout.activity_camera2)
public class CameraActivity2 extends MyActivity implements View.OnClickListener, CaptureListener {
    /**
     * True from the moment takePicture is requested until onPhotoSaved finishes, so repeated take
     * presses in between do nothing.
     */
    private boolean capturing = false;

    @FieldBinding(id = R.id.txt_camera_title, label = "照片类型标题")
    private TextView titleView;
    @FieldBinding(id = R.id.txt_camera_dec, label = "照片类型简介")
    private TextView descView;

    @FieldBinding(id = R.id.btn_camera_sgd, label = "闪光灯")
    private Button flashButton;
    @FieldBinding(id = R.id.btn_camera_take, label = "拍照")
    private ImageView takeButton;
    @FieldBinding(id = R.id.lin_camera_back, label = "返回")
    private LinearLayout backLayout;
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
    LinearLayout picThumbContainer;
    @FieldBinding(id = R.id.hor_scroll_group, label = "照片缩略图容器scroll")
    HorizontalScrollView thumbScrollView;
    @FieldBinding(id = R.id.surf_camera, label = "相机")
    private SquareCameraPreview cameraPreview;
    @FieldBinding(id = R.id.focusImageView, label = "相机对焦image")
    private FocusImageView focusView;

    CarChakanPicContent picContent;

    private String locationKey;

    private String captureTime;

    private MyLocation location;

    /**
     * Index of the flash radio button in lampGroup: 0 auto, 1 on, 2 off, matching the order
     * onClick assigns.
     */
    private int lampMode = 0;

    private int picType = 1;

    private String picDir = null;

    List<CarChakanPicContent.Item> picItems = null;

    /**
     * Cap from the "BACK_COUNT" extra for the free-count types; 0 means the per-type caps in
     * tryCapture apply instead.
     */
    private int maxCount = 0;

    /**
     * Slot that receives the next photo for fixed-slot types; tryCapture moves it on from a filled
     * slot to the next empty one. showPreview also uses it as a child index of picThumbContainer,
     * so thumbnails must stay in the same order as picItems.
     */
    int picIndex = 0;

    /**
     * Builds <filesDir>/image/<dirName>, creating both levels when absent, and returns the path
     * without a trailing separator; for a title "X" it gives ".../files/image/X".
     */
    private String createPicDir(String dirName) {
        String dataPath = this.getFilesDir() + File.separator + "image" + File.separator;
        File fileDirectory = new File(dataPath);
        //获得当前应用程序的私有目录\data\data\程序包名\files
        if (!fileDirectory.exists()) {
            fileDirectory.mkdirs();
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append(dataPath).append(dirName);
        File file = new File(buffer.toString());
        if (!file.exists()) {
            file.mkdirs();
        }
        return buffer.toString();
    }

    /**
     * Inflates one thumbnail per item in list order, which keeps child index equal to item index
     * for the fixed-slot types.
     */
    private void addItemViews() {
        if (!picItems.isEmpty()) {
            for (CarChakanPicContent.Item myItem : picItems) {
                addItemView(myItem);
            }
        }
    }

    /**
     * Fixed-slot types always get a thumbnail, showing the guide image until a photo path exists
     * and the delete button only once one does; free-count types get a thumbnail only for items
     * that already have a path.
     */
    private void addItemView(CarChakanPicContent.Item item) {
        final View itemView = CommonUtils.inflateView(this, R.layout.item_pic_gallery_car);
        itemView.setOnClickListener(new PicItemClickListener(this, item, itemView));
        TextView pic_gallery_title = (TextView) itemView.findViewById(R.id.pic_gallery_title);
        ImageView pic_gallery_pic = (ImageView) itemView.findViewById(R.id.pic_gallery_pic);
        Button pic_gallery_close = (Button) itemView.findViewById(R.id.pic_gallery_close);
        pic_gallery_close.setOnClickListener(new DeletePicClickListener(this, item, itemView));
        if ((picType != 8) && (picType != 5) && (picType != 4) && (picType != 3)) {
            pic_gallery_pic.setImageDrawable(CommonUtils.loadGuideImage(this, item.getGuideDrawableName()));
            if (!CommonUtils.isBlank(item.getPath())) {
                PhotoLoader.loadImage(this, pic_gallery_pic, item.getPath(), 8f);
                pic_gallery_close.setVisibility(View.VISIBLE);
            } else {
                pic_gallery_close.setVisibility(View.GONE);
            }
            pic_gallery_title.setVisibility(View.VISIBLE);
            pic_gallery_title.setText(item.getName());
            picThumbContainer.addView(itemView);
        } else {
            if (!CommonUtils.isBlank(item.getPath())) {
                PhotoLoader.loadImage(this, pic_gallery_pic, item.getPath(), 8f);
                pic_gallery_close.setVisibility(View.VISIBLE);
                pic_gallery_title.setVisibility(View.VISIBLE);
                pic_gallery_title.setText(item.getName());
                picThumbContainer.addView(itemView);
            }
        }
    }

    /**
     * Deletes the photo file, records the item's position before clearing its path, and broadcasts
     * OPERATION_TYPE 0 with the item.
     */
    final void removeItem(CarChakanPicContent.Item item, View v) {
        File file = new File(item.getPath());
        if (file.exists()) {
            file.delete();
        }
        item.setActionPicIndex(picItems.indexOf(item));
        item.setPath(null);
        Intent intent = new Intent("Intent.Action.Operation.PIC");
        intent.putExtra("OPERATION_TYPE", 0);
        intent.putExtra("TYPE", picType);
        intent.putExtra("ITEM", item);
        sendBroadcast(intent);
        item.setPath(null);
        // Fixed slots keep their item and view and fall back to the guide image; free-count items
        // are dropped from both the list and the container.
        if ((picType != 8) && (picType != 5) && (picType != 4) && (picType != 3)) {
            ImageView pic_gallery_pic = (ImageView) v.findViewById(R.id.pic_gallery_pic);
            pic_gallery_pic.setImageDrawable(CommonUtils.loadGuideImage(this, item.getGuideDrawableName()));
            Button pic_gallery_close = (Button) v.findViewById(R.id.pic_gallery_close);
            pic_gallery_close.setVisibility(View.GONE);
        } else {
            picItems.remove(item);
            picThumbContainer.removeView(v);
        }
    }

    /**
     * Saves the bytes to imageFilePath tagged with locationKey and captureTime, then broadcasts
     * OPERATION_TYPE 1 with the updated or new item, and finally releases the capturing flag.
     */
    final void onPhotoSaved(byte[] bytes, int maxZoomLevel, String imageFilePath) {
        PhotoLoader.saveBytes(this, maxZoomLevel, bytes, imageFilePath, true, locationKey, captureTime);
        Intent intent = new Intent("Intent.Action.Operation.PIC");
        intent.putExtra("OPERATION_TYPE", 1);
        intent.putExtra("TYPE", picType);
        if ((picType != 8) && (picType != 5) && (picType != 4) && (picType != 3)) {
            picItems.get(picIndex).setPath(imageFilePath);
            picItems.get(picIndex).setActionPicIndex(picIndex);
            intent.putExtra("ITEM", picItems.get(picIndex));
            sendBroadcast(intent);
            // picIndex advances after each save but never past the last slot; with 3 slots and
            // picIndex 2 it stays 2, and tryCapture later moves it on if that slot is filled.
            if (picIndex != picItems.size() - 1) {
                picIndex++;
            }
        } else {
            // Free-count photos become new items named after the content title and are appended to
            // picItems, which is what the cap in tryCapture counts.
            CarChakanPicContent.Item item = new CarChakanPicContent.Item();
            item.setName(picContent.getTitle());
            item.setPath(imageFilePath);
            picItems.add(item);
            intent.putExtra("ITEM", item);
            sendBroadcast(intent);
        }
        capturing = false;
    }

    private void initListeners() {
        cameraPreview.setOnClickListener(this);
        cameraPreview.setOnCaptureListener(this);
        cameraPreview.setFocusImageView(focusView);
        flashButton.setOnClickListener(this);
        autoLampButton.setOnClickListener(this);
        onLampButton.setOnClickListener(this);
        offLampButton.setOnClickListener(this);
        takeButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        // Clicking the remembered flash option after the listeners are attached applies its flash
        // mode and button text through onClick; lampMode starts at 0, so this selects auto.
        lampGroup.getChildAt(lampMode).performClick();
    }

    /**
     * Fixed-slot types draw the new shot into the existing thumbnail at picIndex, which tryCapture
     * has already moved to an empty slot; free-count types add a fresh thumbnail and scroll it
     * into view.
     */
    private void showPreview(final byte[] bytes, final int maxZoomLevel) {
        if ((picType != 8) && (picType != 5) && (picType != 4) && (picType != 3)) {
            ImageView pic_gallery_pic = (ImageView) picThumbContainer.getChildAt(picIndex).findViewById(R.id.pic_gallery_pic);
            Button pic_gallery_close = (Button) picThumbContainer.getChildAt(picIndex).findViewById(R.id.pic_gallery_close);
            pic_gallery_close.setVisibility(View.VISIBLE);
            PhotoLoader.showBytes(this, maxZoomLevel, bytes, pic_gallery_pic, false, 8f);
        } else {
            final View myItemView = CommonUtils.inflateView(this, R.layout.item_pic_gallery_car);
            myItemView.setOnClickListener(new FocusClickListener(this, myItemView));
            PhotoLoader.showBytes(this, maxZoomLevel, bytes, (ImageView) myItemView.findViewById(R.id.pic_gallery_pic), false, 8f);
            TextView pic_gallery_title = (TextView) myItemView.findViewById(R.id.pic_gallery_title);
            pic_gallery_title.setVisibility(View.VISIBLE);
            pic_gallery_title.setText(picContent.getTitle());
            Button pic_gallery_close = (Button) myItemView.findViewById(R.id.pic_gallery_close);
            pic_gallery_close.setOnClickListener(new PicClickListener(this, myItemView));
            picThumbContainer.addView(myItemView);
            thumbScrollView.requestChildFocus(picThumbContainer, myItemView);
        }
    }

    /**
     * Refuses the shot with a toast when the limit is reached; otherwise it sets capturing and
     * asks the preview to take a picture.
     */
    private void tryCapture() {
        if (!capturing) {
            // Types 3, 4, 5 and 8 take a free number of photos up to a limit; the others fill fixed slots
            if ((picType == 8) || (picType == 5) || (picType == 4) || (picType == 3)) {
                if (maxCount != 0) {
                    if (picItems.size() >= maxCount) {
                        MessageUtils.showToast(this, "照片已经拍完");
                        return;
                    }
                } else {
                    // Without a BACK_COUNT the caps are 10 photos for type 8, 3 for type 5, 2 for
                    // type 4 and 5 for type 3.
                    switch (picType) {
                        case 8:
                            if (picItems.size() >= 10) {
                                MessageUtils.showToast(this, "照片已经拍完");
                                return;
                            }
                            break;
                        case 5:
                            if (picItems.size() >= 3) {
                                MessageUtils.showToast(this, "照片已经拍完");
                                return;
                            }
                            break;
                        case 4:
                            if (picItems.size() >= 2) {
                                MessageUtils.showToast(this, "照片已经拍完");
                                return;
                            }
                            break;
                        case 3:
                            if (picItems.size() >= 5) {
                                MessageUtils.showToast(this, "照片已经拍完");
                                return;
                            }
                            break;
                    }
                }
            } else {
                int filledCount = 0;
                for (CarChakanPicContent.Item item : picItems) {
                    if (!CommonUtils.isBlank(item.getPath())) {
                        filledCount++;
                    }
                }
                // Reaching the loop means at least one slot is empty, so it always stops; with 4
                // slots, slots 3 and 0 filled and picIndex 3, it moves 3→0→1.
                if (filledCount >= picItems.size()) {
                    MessageUtils.showToast(this, "照片已经拍完");
                    return;
                }
                // A slot that already holds a photo gives way to the next empty one.
                while (!CommonUtils.isBlank(picItems.get(picIndex).getPath())) {
                    picIndex = (picIndex + 1) % picItems.size();
                }
            }
            capturing = true;
            cameraPreview.takePicture();
        }
    }

    @Override
    public void onCameraReady(boolean ready) {
        // Not ready means the camera was not usable, so the permission dialog is shown.
        if (!ready) {
            CommonUtils.showCameraPermissionDialog(this);
        }
    }

    @Override
    public void onPictureCaptured(byte[] bytes, int maxZoomLevel) {
        // The file name is the capture time to the millisecond, as yyyyMMddHHmmssSSS.jpg inside picDir.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String imageFilePath = picDir + File.separator + format.format(new Date()) + ".jpg";
        LogUtil.debug("图片保存路径>>>>", imageFilePath);
        // The thumbnail is drawn from the bytes before the file is written, so it appears without
        // waiting for the save.
        showPreview(bytes, maxZoomLevel);
        new SaveImageThread(this, bytes, maxZoomLevel, imageFilePath).start();
    }

    @Override
    public void onClick(View v) {
        // Every flash option and a tap on the preview also hide the flash menu, which the flash
        // button toggles.
        switch (v.getId()) {
            case R.id.surf_camera:
                lampLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_lamp_auto:
                lampLayout.setVisibility(View.GONE);
                flashButton.setText(autoLampButton.getText().toString());
                cameraPreview.setFlashMode("auto");
                lampMode = 0;
                break;
            case R.id.btn_lamp_on:
                lampLayout.setVisibility(View.GONE);
                flashButton.setText(onLampButton.getText().toString());
                cameraPreview.setFlashMode("on");
                lampMode = 1;
                break;
            case R.id.btn_lamp_off:
                lampLayout.setVisibility(View.GONE);
                flashButton.setText(offLampButton.getText().toString());
                cameraPreview.setFlashMode("off");
                lampMode = 2;
                break;
            case R.id.btn_camera_sgd:
                if (lampLayout.getVisibility() == View.GONE) {
                    lampLayout.setVisibility(View.VISIBLE);
                } else {
                    lampLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_camera_take:
                tryCapture();
                break;
            case R.id.lin_camera_back:
                ActivityUtils.finishActivity(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are required: the code dereferences getExtras(), the "LOCATION" object and
        // the "NOW_PIC" content without null checks.
        picType = this.getIntent().getExtras().getInt("PIC_TYPE");
        location = (MyLocation) this.getIntent().getExtras().getSerializable("LOCATION");
        // Photos are tagged with the location name, or with lat_lon when the name is blank, for
        // example "31.2_121.5".
        locationKey = CommonUtils.isBlank(location.getLocName()) ?
                location.getLat() + "_" + location.getLon() : location.getLocName();
        captureTime = location.getTime();
        picContent = (CarChakanPicContent) this.getIntent().getExtras().getSerializable("NOW_PIC");
        maxCount = this.getIntent().getIntExtra("BACK_COUNT", 0);
        initListeners();
        picDir = createPicDir(picContent.getTitle());
        titleView.setText(picContent.getTitle());
        descView.setText(picContent.getTipContent());
        // picItems is the list returned by the content's getItems(), and the add and remove calls
        // elsewhere in this class act on that list.
        picItems = picContent.getItems();
        addItemViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cameraPreview.stopPreview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview starts on every resume but stops only in onDestroy.
        cameraPreview.startPreview();
    }
}
