/*
 * Collects claim materials: four categories of photos plus the payee's bank details, or, in
 * read-only mode, photos re-submitted after an audit return. onCreate picks the mode from the
 * AUDITSTATUS extra. In read-only mode it requests the earlier image list, and
 * applyDownloadResponse downloads each image while raising that category's allowed count.
 * addPicThumbnail and removePic keep four path lists in step with the parallel imageIds and
 * imageStatuses arrays. On submit, checkBeforeSubmit validates, startUpload sends every photo, and
 * onUploadFinished collects each returned address and sends the final request once
 * pendingUploadCount is zero or less.
 */
package com.lorravex.anxinb.activities;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.models.AddressResultModel;
import com.lorravex.anxinb.models.BankSortModel;
import com.lorravex.anxinb.models.ImageDownLoadReq;
import com.lorravex.anxinb.models.ImageDownLoadRsp;
import com.lorravex.anxinb.models.ImageDownLoadRsp.imageInfo;
import com.lorravex.anxinb.models.TouBReq;
import com.lorravex.anxinb.models.TouBReq.ImageInfo;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.PhotoLoader;
import com.lorravex.anxinb.utils.InputFilters;
import com.lorravex.anxinb.utils.LogUtil;
import com.lorravex.anxinb.utils.MessageUtils;
import com.lorravex.anxinb.utils.TypeBinding;
import com.lorravex.anxinb.utils.Validator;
import com.lorravex.anxinb.views.ClearEditText;
import com.lorravex.anxinb.views.LoadingDialog;
import com.lorravex.anxinb.views.TipDialog;
import com.md.apic.R;
import com.tencent.download.Downloader;
import com.tencent.upload.Const;
import com.tencent.upload.UploadManager;
import com.tencent.upload.task.impl.PhotoUploadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * The view fields below are never assigned in this class, and onCreate uses them right after
 * super.onCreate, so they rely on the FieldBinding annotations having been resolved by then.
 */
@TypeBinding(layout =R.layout.activity_chakan_self)
public class SelfHelpChaKanActivity extends MyActivity implements View.OnClickListener{
    /* 腾讯云上传管理器 */
    private UploadManager uploadManager;

    /**
     * Registered in onCreate through registerPicReceiver and unregistered in onDestroy.
     */
    private SelfHelpReceiver picReceiver;
    /**
     * Created in initUploader and shared by the download progress in read-only mode and the upload
     * progress on submit.
     */
    LoadingDialog loadingDialog;
    /**
     * Created lazily on the first back key press in onKeyDown and reused after that.
     */
    TipDialog exitDialog;
    /**
     * Allowed photo count per category, where index 0 to 3 stands for types 1 to 4. Editable mode
     * starts at 1, 2, 1, 1. Read-only mode starts at zeros, and applyDownloadResponse adds one for
     * each returned image of that type, so the limits equal the number of images the server sent.
     * checkBeforeSubmit requires exact equality for categories 1, 2 and 4.
     */
    List<Integer> picMaxCounts;

    @FieldBinding(id = R.id.titleView, label = "标题")
    private TextView titleView;
    @FieldBinding(id = R.id.go_back, label = "返回")
    private TextView goBackView;
    @FieldBinding(id = R.id.btn_bd_submit, label = "提交资料")
    private Button submitButton;
    @FieldBinding(id = R.id.et_zhanghu_name, label = "账户姓名")
    private ClearEditText accountNameEdit;
    @FieldBinding(id = R.id.et_zhanghukahao, label = "账户卡号")
    private ClearEditText accountNumberEdit;
    @FieldBinding(id = R.id.et_yinhang_name, label = "银行名称")
    private TextView bankNameView;
    @FieldBinding(id = R.id.et_sheng_shi, label = "省-市")
    private TextView provinceCityView;
    @FieldBinding(id = R.id.et_kaihuhang, label = "开户银行")
    private ClearEditText openBankEdit;

    // 上传照片按钮。为用户点击提供支持
    @FieldBinding(id = R.id.btn_go_pic1, label = "损失证明")
    private TextView lossProofButton;
    @FieldBinding(id = R.id.btn_go_pic2, label = "领款人身份证")
    private TextView payeeIdButton;
    @FieldBinding(id = R.id.btn_go_pic3, label = "被保险人财务账号")
    private TextView insuredFinanceButton;
    @FieldBinding(id = R.id.btn_go_pic4, label = "公安部门出具报案回执")
    private TextView policeReportButton;
    @FieldBinding(id = R.id.tv_reason, label = "审核退回原因")
    private TextView reasonView;

    // 图片缩略图容器
    @FieldBinding(id = R.id.lin_pic_grounp_1, label = "损失证明照片缩略图容器")
    LinearLayout lossProofContainer;
    @FieldBinding(id = R.id.lin_pic_grounp_2, label = "领款人身份证照片缩略图容器")
    LinearLayout payeeIdContainer;
    @FieldBinding(id = R.id.lin_pic_grounp_3, label = "被保险人财务账号照片缩略图容器")
    LinearLayout financeContainer;
    @FieldBinding(id = R.id.lin_pic_grounp_4, label = "公安部门出具报案回执照片缩略图容器")
    LinearLayout policeContainer;
    @FieldBinding(id = R.id.ll_payee_info, label = "领款人信息布局")
    private LinearLayout payeeInfoLayout;
    @FieldBinding(id = R.id.ll_reason, label = "领款人信息布局")
    private LinearLayout reasonLayout;

    /**
     * Upper bound on the trimmed bank name length, checked in checkBeforeSubmit; the name itself
     * comes from the bank picker.
     */
    private final int maxNameLength = 25;

    /**
     * Local file paths per category, in display order. A path's position in its list is its slot
     * index into imageIds and imageStatuses for the same category.
     */
    List<String> lossProofPaths = new ArrayList<String>();
    List<String> payeeIdPaths = new ArrayList<String>();
    List<String> financePaths = new ArrayList<String>();
    List<String> policePaths = new ArrayList<String>();

    /**
     * Server image ids per category, with array lengths 1, 2, 1, 1 matching the editable limits.
     * addPicThumbnail writes at the slot equal to the list size before the add, so an id-bearing
     * photo may only be added while the category holds fewer photos than its array length.
     */
    String[][] imageIds = new String[][] { new String[] {""},new String[] { "", "" }, new String[] {""},new String[] {""} };

    /**
     * Status per slot, defaulting to "1". removePic resets the freed last slot to "1", and
     * checkBeforeSubmit refuses submission while category 1, 2 or 4 holds a "2".
     */
    String[][] imageStatuses = new String[][] { new String[] {"1"},new String[] { "1", "1" }, new String[] {"1"},new String[] {"1"} };

    /**
     * Set to the total photo count in startUpload and raised by onUploadFailed. onUploadFinished
     * sends the submit request only when it is zero or less, and reads it without changing it.
     */
    int pendingUploadCount = 0;

    /**
     * Upload results gathered by onUploadFinished. It is cleared at the start of every
     * startUpload, so a second submission starts from an empty list.
     */
    private List<ImageInfo> imageInfos = new ArrayList<ImageInfo>();

    /*照片上传地址*/
    String imagePhotoAddr = null;

    /*审核状态为"3"时为true：隐藏领款人信息，显示退回原因并下载已提交的照片*/
    private boolean readOnly = false;
    private String registNo;
    private String auditStatus;
    private Downloader downloader;
    /**
     * Counts downloads that have ended, including calls to downloadImage with no retries left. It
     * is exposed through the public getter and incrementer.
     */
    private int finishedDownloadCount = 0;

    InputFilter inputFilter = new SelfHelpInputFilter(this);

    public void increaseFinishedDownloadCount() {
        this.finishedDownloadCount++;
    }

    public int getFinishedDownloadCount() {
        return finishedDownloadCount;
    }

    /**
     * 删除图片
     */
    void removePic(int index, String path) {
        // The file on disk is deleted first, so it is removed even when the path is not in the
        // category list.
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        // deletePosition is read before the path is removed from its list, because the array
        // shifts below need the slot the path held.
        int deletePosition = 0;
        switch (index) {
            case 1:
                lossProofContainer.removeView(lossProofContainer.findViewWithTag(path));
                deletePosition = lossProofPaths.indexOf(path);
                lossProofPaths.remove(path);
                if (lossProofPaths.isEmpty()) {
                    // Once the category is empty, the button goes back to the take-picture icon,
                    // and setPicButtonIcon also makes it clickable again.
                    setPicButtonIcon(lossProofButton, R.drawable.selector_take_pic);
                }
                break;
            case 2:
                payeeIdContainer.removeView(payeeIdContainer.findViewWithTag(path));
                deletePosition = payeeIdPaths.indexOf(path);
                payeeIdPaths.remove(path);
                if (payeeIdPaths.isEmpty()) {
                    setPicButtonIcon(payeeIdButton, R.drawable.selector_take_pic);
                }
                break;
            case 3:
                financeContainer.removeView(financeContainer.findViewWithTag(path));
                deletePosition = financePaths.indexOf(path);
                financePaths.remove(path);
                if (financePaths.isEmpty()) {
                    setPicButtonIcon(insuredFinanceButton, R.drawable.selector_take_pic);
                }
                break;
            case 4:
                policeContainer.removeView(policeContainer.findViewWithTag(path));
                deletePosition = policePaths.indexOf(path);
                policePaths.remove(path);
                if (policePaths.isEmpty()) {
                    setPicButtonIcon(policeReportButton, R.drawable.selector_take_pic);
                }
                break;
        }
        // index is 1-based. The category's status array is shifted left over the removed slot, and
        // its last slot is reset to "1". Example: statuses {"2","1"} with position 0 removed copy
        // one element down and end as {"1","1"}.
        if (imageStatuses.length >= index) {
            if (deletePosition + 1 != imageStatuses[index - 1].length) {
                System.arraycopy(imageStatuses[index - 1], deletePosition + 1, imageStatuses[index - 1], deletePosition, imageStatuses[index - 1].length - deletePosition - 1);
            }

            imageStatuses[index - 1][imageStatuses[index - 1].length - 1] = "1";
        }
        // Ids are rotated rather than shifted: the removed id moves to the last slot and stays in
        // the array. Example: ids {"a","b"} with position 0 removed become {"b","b"} after the
        // copy, then {"b","a"}. When the removed slot is already last, nothing moves.
        if(imageIds.length >= index) {
            if (deletePosition + 1 != imageIds[index - 1].length) {
                String temp = imageIds[index - 1][deletePosition];
                System.arraycopy(imageIds[index - 1], deletePosition + 1, imageIds[index - 1], deletePosition, imageIds[index - 1].length - deletePosition - 1);
                imageIds[index - 1][imageIds[index - 1].length - 1] = temp;
            }
        }
    }

    /**
     * 将缩略图添加在容器中
     */
    final void addPicThumbnail(String path, int index, String imageStatus, String imageId) {
        // The item view is tagged with its path, so that removePic can find it later with
        // findViewWithTag.
        final View itemView = CommonUtils.inflateView(this, R.layout.item_tb_pic_gallery);
        itemView.setTag(path);
        ImageView picGallery = (ImageView) itemView.findViewById(R.id.pic_tb_gallery_pic);
        PhotoLoader.display(this, picGallery, path, 8.0F);
        switch (index) {
            case 1:
                lossProofContainer.addView(itemView);
                // The thumbnail is added and gets its click listener even if the file is missing.
                // Only the path list, the id and status slots, and the button icon depend on the
                // file existing.
                itemView.setOnClickListener(new PicturesType1ClickListener(this, itemView));
                File type1File = new File(path);
                if (type1File.exists()) {
                    // Id and status go into the slot at the current list size, which becomes the
                    // photo's position once the path is added just after. Both must be non-empty,
                    // or the slot keeps its previous values.
                    if (!TextUtils.isEmpty(imageStatus) && !TextUtils.isEmpty(imageId)) {
                        imageIds[index - 1][lossProofPaths.size()] = imageId;
                        imageStatuses[index - 1][lossProofPaths.size()] = imageStatus;
                    }
                    lossProofPaths.add(path);
                    // After the first photo of the category is added, the button shows the edit
                    // icon.
                    setPicButtonIcon(lossProofButton, R.drawable.icon_pic_edith);
                }
                break;
            case 2:
                payeeIdContainer.addView(itemView);
                itemView.setOnClickListener(new PicturesType2ClickListener(this, itemView));
                File type2File = new File(path);
                if (type2File.exists()) {
                    if (!TextUtils.isEmpty(imageStatus) && !TextUtils.isEmpty(imageId)) {
                        imageStatuses[index - 1][payeeIdPaths.size()] = imageStatus;
                        imageIds[index - 1][payeeIdPaths.size()] = imageId;
                    }
                    payeeIdPaths.add(path);
                    setPicButtonIcon(payeeIdButton, R.drawable.icon_pic_edith);
                }
                break;
            case 3:
                financeContainer.addView(itemView);
                itemView.setOnClickListener(new PicturesType3ClickListener(this, itemView));
                File type3File = new File(path);
                if (type3File.exists()) {
                    if (!TextUtils.isEmpty(imageStatus) && !TextUtils.isEmpty(imageId)) {
                        imageStatuses[index - 1][financePaths.size()] = imageStatus;
                        imageIds[index - 1][financePaths.size()] = imageId;
                    }
                    financePaths.add(path);
                    setPicButtonIcon(insuredFinanceButton, R.drawable.icon_pic_edith);
                }
                break;
            case 4:
                policeContainer.addView(itemView);
                itemView.setOnClickListener(new PicturesType4ClickListener(this, itemView));
                File type4File = new File(path);
                if (type4File.exists()) {
                    if (!TextUtils.isEmpty(imageStatus) && !TextUtils.isEmpty(imageId)) {
                        imageStatuses[index - 1][policePaths.size()] = imageStatus;
                        imageIds[index - 1][policePaths.size()] = imageId;
                    }
                    policePaths.add(path);
                    setPicButtonIcon(policeReportButton, R.drawable.icon_pic_edith);
                }
                break;
        }
    }

    /**
     * 设置图标，0表示去掉图标且不可点击
     */
    private void setPicButtonIcon(TextView imageView, int resourceId) {
        // Resource 0 removes the drawable and disables clicks. Any other id shows the drawable to
        // the right of the text. Its bounds are set to its minimum size because
        // setCompoundDrawables uses the drawable's bounds as given.
        if (resourceId == 0) {
            imageView.setClickable(false);
            imageView.setCompoundDrawables(null,  null, null, null);
        } else {
            imageView.setClickable(true);
            Drawable drawable = getResources().getDrawable(resourceId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            imageView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Sets up read-only mode from the server's image list. All four buttons start disabled and
     * without an icon. Only categories that have at least one returned image get the take-picture
     * icon back. Each image raises its category's limit by one and starts a download, passing its
     * status and id along for the thumbnail.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    void applyDownloadResponse(ImageDownLoadRsp response) {
        reasonView.setText(response.getBody().getReason());
        final List<imageInfo> imageInfos = response.getBody().getImageInfo();
        setPicButtonIcon(lossProofButton, 0);
        setPicButtonIcon(payeeIdButton, 0);
        setPicButtonIcon(insuredFinanceButton, 0);
        setPicButtonIcon(policeReportButton, 0);
        imageInfoCount = imageInfos.size();
        for (int i = 0; i < imageInfos.size(); i++) {
            int type = 0;
            imageInfo imageInfo = imageInfos.get(i);
            String cliaimType = imageInfo.getCliaimType();
            // The four claim type codes map to categories 1 to 4. They are the same codes that
            // onUploadFinished writes back when submitting.
            if ("0100001".equals(cliaimType)) {
                type = picTypeFirst;
                setPicButtonIcon(lossProofButton, R.drawable.selector_take_pic);
            } else if ("0100002".equals(cliaimType)) {
                type = picTypeSecond;
                setPicButtonIcon(payeeIdButton, R.drawable.selector_take_pic);
            } else if ("0100003".equals(cliaimType)) {
                type = 3;
                setPicButtonIcon(insuredFinanceButton, R.drawable.selector_take_pic);
            } else if ("0100004".equals(cliaimType)) {
                type = 4;
                setPicButtonIcon(policeReportButton, R.drawable.selector_take_pic);
            }
            picMaxCounts.set(type -1, picMaxCounts.get(type - 1)+ 1);
            // The sign query parameter carries the app's auth value. A retry of 1 lets
            // downloadImage start the download; with 0 or less it would only count the download as
            // finished.
            downloadImage(imageInfo.getImageUrl() + "?sign=" + app.getAuth(), type ,1, imageInfo.getSts(),imageInfo.getImageId());
        }
    }
    /**
     * 上传图片到腾讯云
     */
    private void uploadPhoto(final String localPhoto, final int type) {
        // The listener carries the local path and type, so onUploadFinished can find the photo's
        // slot. Each task gets a fresh random file id, so repeated uploads of one path never share
        // an id.
        PhotoUploadTask task = new PhotoUploadTask(localPhoto, new UploadTaskListener(this, localPhoto, type));
        task.setBucket(app.getBucket());
        String fileId = "test_fileId_" + UUID.randomUUID().toString();
        task.setFileId(fileId);
        task.setAuth(app.getAuth());
        uploadManager.upload(task);
    }
    final void downloadImage(String imageUrl, int type, int retry, String imageStatus, String imageId) {
        LogUtil.log("图片退回链接>>", imageUrl);
        // Across concurrent downloads the dialog is shown once, because later calls find it
        // already showing. While it is still null, nothing is shown.
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.setMessage("图片下载中");
                loadingDialog.show();
            }
        }
        // The loading dialog is shown before this check, so a call with no retries left still
        // shows it and only counts the download as finished.
        if (retry <=0) {
            increaseFinishedDownloadCount();
            return;
        }
        // The listener keeps the URL, type, retry count, status and id, so they are available when
        // the download ends.
        downloader.download(imageUrl, new DownloadPicListener(this, imageUrl, type, retry, imageStatus, imageId));
    }
    /**
     * 上传图片后图片服务器返回图片地址，上传前端提交信息
     */
    final void onUploadFinished(String imagePhotoAddr, String localPhoto, int type) {
        // A blank address adds no entry to imageInfos, yet the pending-count check below still
        // runs.
        if (!CommonUtils.isBlank(imagePhotoAddr)) {
            LogUtil.log("图片上传返回地址>>>", imagePhotoAddr + "?sign=" + app.getAuth());
            ImageInfo info = new ImageInfo();
            // setImagePhotoAddr uses the field imagePhotoAddr, not the parameter with the same
            // name. The parameter goes to setImageUrl.
            info.setImagePhotoAddr(this.imagePhotoAddr);
            info.setImageUrl(imagePhotoAddr);
            switch (type) {
                case 1:
                    // The name suffix is the photo's 1-based list position, so the first loss
                    // proof photo is named 损失证明1. The id is read from the same position in
                    // imageIds[0].
                    info.setImageName("损失证明" + (lossProofPaths.indexOf(localPhoto) + 1));
                    // Only category 1 sends image type "1"; the other three categories send "2".
                    info.setImageType("1");
                    info.setCliaimType("0100001");
                    info.setDispatchFlag("0100001");
                    info.setImageDesc("损失证明");
                    info.setImageId(imageIds[0][lossProofPaths.indexOf(localPhoto)]);
                    break;
                case 2:
                    info.setImageName("领款人身份证" + (payeeIdPaths.indexOf(localPhoto) + 1));
                    info.setImageType("2");
                    info.setCliaimType("0100002");
                    info.setDispatchFlag("0100002");
                    info.setImageDesc("领款人身份证");
                    info.setImageId(imageIds[1][payeeIdPaths.indexOf(localPhoto)]);
                    break;
                case 3:
                    info.setImageName("被保险人财务账号" + (financePaths.indexOf(localPhoto) + 1));
                    info.setImageType("2");
                    info.setCliaimType("0100003");
                    info.setDispatchFlag("0100003");
                    info.setImageDesc("被保险人财务账号");
                    info.setImageId(imageIds[2][financePaths.indexOf(localPhoto)]);
                    break;
                case 4:
                    info.setImageName("公安部门出具报案回执" + (policePaths.indexOf(localPhoto) + 1));
                    info.setImageType("2");
                    info.setCliaimType("0100004");
                    info.setDispatchFlag("0100004");
                    info.setImageDesc("公安部门出具报案回执");
                    info.setImageId(imageIds[3][policePaths.indexOf(localPhoto)]);
                    break;
            }
            imageInfos.add(info);
        }
        LogUtil.log("图片上传失败", pendingUploadCount + "上传失败");
        // The request is built only when the pending count is zero or less, so it includes
        // whatever entries imageInfos holds at that moment.
        if (pendingUploadCount <= 0) {
            TouBReq cdReq = new TouBReq();
            cdReq.setHead(new TouBReq.Head());
            TouBReq.Body body = new TouBReq.Body();
            body.setRegistNo(this.registNo);
            // Payee details are sent only in editable mode. In read-only mode the payee is null
            // and only the images go out.
            if (!readOnly) {
                TouBReq.Payee payee = new TouBReq.Payee();
                payee.setPayeeName(this.accountNameEdit.getText().toString());
                payee.setBankCardNo(this.accountNumberEdit.getText().toString());
                payee.setOpenBankCode(this.openBankEdit.getText().toString());

                // The bank and address models are the view tags that onActivityResult sets
                // together with the visible texts. checkBeforeSubmit required those texts before
                // the upload started.
                BankSortModel bankModel = (BankSortModel) this.bankNameView.getTag();
                payee.setBankCode(bankModel.getBankCode());

                AddressResultModel addressModel = (AddressResultModel) this.provinceCityView.getTag();
                payee.setBankPro(addressModel.getProvinceCode());
                payee.setBankCity(addressModel.getCityCode());
                body.setPayee(payee);
            } else {
                body.setPayee(null);
            }
            body.setImageInfo(imageInfos);

            cdReq.setBody(body);
            // SubmitResultCallback receives the server's answer to the combined payee and image
            // request.
            SelfHelpChaKanRequest selfHelpChaKanRequest = new SelfHelpChaKanRequest(this, this, ApiType.SELF_CK_UP_DATA, cdReq, new SubmitResultCallback(this));
            selfHelpChaKanRequest.execute(false);
        }
    }

    /**
     * These fields are static, so every instance shares them and they outlive this activity.
     */
    public static String sLastPicPath = null;
    public static String sLastPicId = null;

    /**
     * 注册广播接收器
     */
    private void registerPicReceiver() {
        picReceiver = new SelfHelpReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        // 设置较高的接收优先级
        intentFilter.setPriority(1000);
        intentFilter.addAction("Intent.Action.Show.PIC");
        intentFilter.addAction("Intent.Action.Delete.PIC");
        intentFilter.addAction("Intent.Action.BaiDu.Sdk.Location");

        // The receiver listens for the show and delete picture actions and for location updates.
        // From Android 13 it is registered as not exported, so other apps cannot send to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(picReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(picReceiver, intentFilter);
        }
    }

    /**
     * 初始化加载框和腾讯云上传管理器，同时指定提交照片的按钮的点击响应
     */
    private void initUploader() {
        // The loading dialog cannot be cancelled by the user, so it stays until code dismisses it,
        // as onUploadFailed does.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        // This must run before any upload, because uploadPhoto uses uploadManager. onCreate calls
        // it after the read-only download request has started; that request uses only the
        // downloader.
        uploadManager = new UploadManager(this, app.getAppId(), Const.FileType.Photo, null);
        submitButton.setOnClickListener(new SelfHelpClickListener(this));
    }

    public void setInputLimits() {
        // Account name is capped at 30 characters and also passes the shared input filter; the
        // opening bank is capped at 199. The account number field gets no filter here.
        this.accountNameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30), InputFilters.createInputFilter()});
        this.openBankEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(199)});
    }

    int imageInfoCount = 0;

    /**
     * 校验提交资料的正确性
     */
    final void checkBeforeSubmit() {
        // Checks run in order and stop at the first failure with a toast. Photo counts must equal
        // the limits exactly for categories 1, 2 and 4; category 3 has no count check. Example: in
        // editable mode, two loss proof photos fail because the limit is 1.
        if (lossProofPaths.size() != picMaxCounts.get(0)) {
            MessageUtils.showToast(this, "损失证明照片有且只能1张");
            return;
        }
        if (payeeIdPaths.size() != picMaxCounts.get(1)) {
            MessageUtils.showToast(this, "领款人身份证照片有且只能2张");
            return;
        }
        if (policePaths.size() != picMaxCounts.get(3)) {
            MessageUtils.showToast(this, "公安部门出具报案回执照片有且只能1张");
            return;
        }
        // A "2" in any slot of categories 1, 2 or 4 blocks submission. Category 3's statuses are
        // not checked.
        if (Arrays.asList(imageStatuses[0]).contains("2")) {
            MessageUtils.showToast(this, "损失证明照片为未审核通过的照片");
            return;
        }
        if (Arrays.asList(imageStatuses[1]).contains("2")) {
            MessageUtils.showToast(this, "领款人身份证照片为未审核通过的照片");
            return;
        }
        if (Arrays.asList(imageStatuses[3]).contains("2")) {
            MessageUtils.showToast(this, "公安部门出具报案回执照片为未审核通过的照片");
            return;
        }
        // Payee fields are validated only in editable mode, which matches onUploadFinished sending
        // a payee only in that mode.
        if (!readOnly) {
            if(CommonUtils.isBlank(this.accountNameEdit.getText().toString().trim())) {
                MessageUtils.showToast(this, "请输入账户姓名");
                return;
            }
            if(CommonUtils.isBlank(this.accountNumberEdit.getText().toString().trim())) {
                MessageUtils.showToast(this,"请输入账户卡号");
                return;
            }
            if(!Validator.isValidBankCard(""+this.accountNumberEdit.getText().toString().trim())) {
                MessageUtils.showToast(this, "请输入正确的账户卡号");
                return;
            }
            if(CommonUtils.isBlank(this.bankNameView.getText().toString().trim())) {
                MessageUtils.showToast(this, "请输入银行名称");
                return;
            }
            if(this.bankNameView.getText().toString().trim().length()>this.maxNameLength) {
                MessageUtils.showToast(this, "银行名称长度不能超过"+this.maxNameLength+"个字符");
                return;
            }
            if(CommonUtils.isBlank(this.provinceCityView.getText().toString().trim())) {
                MessageUtils.showToast(this, "请输入省-市");
                return;
            }
            BankSortModel bankModel = (BankSortModel) this.bankNameView.getTag();
            // The opening bank may be left empty only when the chosen bank's sort letter is "#".
            // The bank view's tag must already be set, which picking a bank in onActivityResult
            // does.
            if(!"#".equals(bankModel.getSortLetters()) && CommonUtils.isBlank(this.openBankEdit.getText().toString().trim())) {
                MessageUtils.showToast(this, "请输入开户银行");
                return;
            }

        }
        startUpload();
    }

    /**
     * 上传失败后显示报错信息
     */
    final void onUploadFailed() {
        // Each failed upload dismisses the dialog and raises pendingUploadCount. onUploadFinished
        // needs the count at zero or less before it submits.
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
        pendingUploadCount++;
        MessageUtils.showToast(this, "照片提交失败");
    }

    private final int picTypeFirst = 1;
    private final int picTypeSecond = 2;

    /**
     * 开始上传图片
     */
    private void startUpload() {
        // The pending count is set before any upload starts, so an upload that reports back
        // quickly is measured against the full total. Example: 1 + 2 + 1 + 1 photos give a count
        // of 5, and five tasks are started in category order.
        loadingDialog.setMessage("资料上传中");
        loadingDialog.show();
        imageInfos.clear();
        pendingUploadCount = lossProofPaths.size() + payeeIdPaths.size() + financePaths.size() + policePaths.size();
        if (lossProofPaths != null && !lossProofPaths.isEmpty()) {
            for (String path : lossProofPaths) {
                uploadPhoto(path, picTypeFirst);
            }
        }
        if (payeeIdPaths != null && !payeeIdPaths.isEmpty()) {
            for (String path : payeeIdPaths) {
                uploadPhoto(path,picTypeSecond );
            }
        }
        if (financePaths != null && !financePaths.isEmpty()) {
            for (String path : financePaths) {
                uploadPhoto(path, 3);
            }
        }
        if (policePaths != null && !policePaths.isEmpty()) {
            for (String path : policePaths) {
                uploadPhoto(path, 4);
            }
        }
    }

    /**
     * 构建退出确认对话框
     */
    final TipDialog buildExitDialog() {
        // ClearCacheClickListener receives the choice between the cancel and confirm buttons.
        TipDialog dialog = new TipDialog(this, "退出将丢失所有信息，确认退出", "取消", "确认");
        dialog.setOnTipClickListener(new ClearCacheClickListener(this));
        return dialog;
    }

    /**
     * Only the report number goes into the body. onCreate uses this request once, in read-only
     * mode.
     */
    public ImageDownLoadReq buildDownloadReq() {
        ImageDownLoadReq request = new ImageDownLoadReq();
        request.setHead(request.newHead());
        ImageDownLoadReq.Body body = request.newBody();
        body.setRegistNo(this.registNo);
        request.setBody(body);
        return request;
    }

    public RequestTask createDownloadRequest(ImageDownLoadReq request) {
        return new RequestTask(this, ApiType.DOWN_IMAGEINFO, request, new SelfHelpImageDownloadCallback(this));
    }

    /**
     * This keeps the default behaviour; the back key itself is consumed in onKeyDown.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 当点击了选择按钮，启动图像选择界面
     */
    @Override
    public void onClick(View v) {
        // 相机保存类型
        int picType = 0;
        // One CameraActivity intent serves all four photo buttons and carries the category limit,
        // the type and, when present, the current paths. The bank and address views instead open
        // pickers with request codes 1 and 2 and return early. Any other view id starts the camera
        // with no extras.
        Intent intent = new Intent(this, CameraActivity.class);
        switch (v.getId()) {
            case R.id.btn_go_pic1:
                picType = 1;
                intent.putExtra("PIC_MAX_COUNT", picMaxCounts.get(0));
                intent.putExtra("PIC_TYPE", picType);
                if (!lossProofPaths.isEmpty()) {
                    // The cast to ArrayList holds because each path list field is created as an
                    // ArrayList.
                    intent.putStringArrayListExtra("NOW_PIC", (ArrayList<String>) lossProofPaths);
                }
                break;
            case R.id.btn_go_pic2:
                picType = 2;
                intent.putExtra("PIC_MAX_COUNT", picMaxCounts.get(1));
                intent.putExtra("PIC_TYPE", picType);
                if (!payeeIdPaths.isEmpty()) {
                    intent.putStringArrayListExtra("NOW_PIC", (ArrayList<String>) payeeIdPaths);
                }
                break;
            case R.id.btn_go_pic3:
                picType = 3;
                intent.putExtra("PIC_MAX_COUNT", picMaxCounts.get(2));
                intent.putExtra("PIC_TYPE", picType);
                if (!financePaths.isEmpty()) {
                    intent.putStringArrayListExtra("NOW_PIC", (ArrayList<String>) financePaths);
                }
                break;
            case R.id.btn_go_pic4:
                picType = 4;
                intent.putExtra("PIC_MAX_COUNT", picMaxCounts.get(3));
                intent.putExtra("PIC_TYPE", picType);
                if (!policePaths.isEmpty()) {
                    intent.putStringArrayListExtra("NOW_PIC", (ArrayList<String>) policePaths);
                }
                break;
            case R.id.et_yinhang_name:
                ActivityUtils.startForResult(this, 1, new Intent(this, ChooseBankActivity.class));
                return;
            case R.id.et_sheng_shi:
                ActivityUtils.startForResult(this, 2, new Intent(this, ChooseAddressActivity.class));
                return;
        }
        ActivityUtils.startActivity(this, intent);
    }

    /**
     * 结果回传
     *
     * @param requestCode 请求代码
     * @param resultCode  结果代码
     * @param data        返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 fills the bank view and 2 fills the province-city view. Each stores its
        // model as the view tag for later validation and submission. Both read the extra named
        // "bankName". Other result codes are ignored.
        if(resultCode== RESULT_OK) {
            switch (requestCode) {
                case 1:
                    //银行
                    BankSortModel bankModel = (BankSortModel) data.getSerializableExtra("bankName");
                    bankNameView.setText(bankModel.getBankName());
                    bankNameView.setTag(bankModel);
                    break;
                case 2:
                    //地址
                    AddressResultModel addressModel = (AddressResultModel) data.getSerializableExtra("bankName");
                    // The text is the province name, a dash, then the city name.
                    provinceCityView.setText(addressModel.getProvinceName() + "-" + addressModel.getCityName());
                    provinceCityView.setTag(addressModel);
                    break;
            }
        }
    }

    /**
     * 读取报案号和审核状态，并按审核状态初始化界面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registNo = this.getIntent().getStringExtra("REGISTNO");
        auditStatus = this.getIntent().getStringExtra("AUDITSTATUS");
        // Only audit status "3" switches to read-only mode. Any other value, including a missing
        // extra, gives editable mode.
        if ("3".equals(auditStatus)) {
            readOnly = true;
        }
        this.titleView.setText("提交资料");
        this.goBackView.setOnClickListener(new SelfHelpChaKanDialogClickListener(this));
        picMaxCounts = new ArrayList<Integer>();
        // Read-only mode starts every limit at 0. The downloader is created before the image list
        // is requested, because downloading the returned images goes through it.
        if (readOnly) {
            picMaxCounts.add(0);
            picMaxCounts.add(0);
            picMaxCounts.add(0);
            picMaxCounts.add(0);
            downloader = new Downloader(this, app.getAppId(), "TestDownloader");
            downloader.setMaxConcurrent(4);
            payeeInfoLayout.setVisibility(View.GONE);
            reasonLayout.setVisibility(View.VISIBLE);
            // initUploader, which creates loadingDialog, runs later in this method; downloadImage
            // skips the dialog while it is still null.
            createDownloadRequest(buildDownloadReq()).execute(true);
        } else {
            picMaxCounts.add(1);
            picMaxCounts.add(2);
            picMaxCounts.add(1);
            picMaxCounts.add(1);
            reasonLayout.setVisibility(View.GONE);
            payeeInfoLayout.setVisibility(View.VISIBLE);
        }
        // The receiver is registered in both modes, after the limits list exists.
        registerPicReceiver();
        app.startLocation();
        lossProofButton.setOnClickListener(this);
        payeeIdButton.setOnClickListener(this);
        insuredFinanceButton.setOnClickListener(this);
        policeReportButton.setOnClickListener(this);
        bankNameView.setOnClickListener(this);
        provinceCityView.setOnClickListener(this);
        initUploader();
        setInputLimits();
    }

    @Override
    protected void onDestroy() {
        // Unregistering happens only if a receiver was created, since unregistering one that was
        // never registered throws IllegalArgumentException.
        if (picReceiver != null) {
            unregisterReceiver(picReceiver);
        }
        super.onDestroy();
    }

    /**
     * 拦截所有按键，按下返回键时弹出退出确认框
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key returns true, so no key event reaches the default handling. The back key opens
        // only the exit dialog and never finishes the activity directly.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // The dialog is built once and reused, and it is not shown
            // a second time while already visible.
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                if (exitDialog == null) {
                    exitDialog = buildExitDialog();
                }
                if (!exitDialog.isShowing()) {
                    exitDialog.show();
                }
            }
        }
        return true;
    }
}
