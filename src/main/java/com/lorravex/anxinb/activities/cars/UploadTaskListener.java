/*
 * Upload callback for one picture item of a CarChakanPicContent group, reporting back to
 * SelfHelpChaKanActivity3. A success decrements the activity's failCount and passes the returned
 * file URL, with the item and group, to onPictureUploaded. A failure logs the code and message and
 * reports the picture's name to onUploadFailed. State and progress updates are ignored.
 */
package com.lorravex.anxinb.activities.cars;

import com.lorravex.anxinb.models.cars.CarChakanPicContent;
import com.lorravex.anxinb.utils.LogUtil;
import com.tencent.upload.task.ITask.TaskState;
import com.tencent.upload.task.IUploadTaskListener;
import com.tencent.upload.task.data.FileInfo;

/**
 * 腾讯云监听
 */
class UploadTaskListener implements IUploadTaskListener {

	private final CarChakanPicContent.Item item;
	private final CarChakanPicContent content;

	private final SelfHelpChaKanActivity3 activity;

	UploadTaskListener(SelfHelpChaKanActivity3 activity, CarChakanPicContent.Item item, CarChakanPicContent content) {
		this.activity = activity;
		this.item = item;
		this.content = content;
	}

	@Override
	public void onUploadStateChange(TaskState state) {
	}

	@Override
	public void onUploadProgress(long current, long total) {
	}

	/*
	 * 上传成功	通知
	 * 上传成功后SDK调用该方法 @param 文件信息
	 */
	@Override
	public void onUploadSucceed(FileInfo fileInfo) {
		// failCount is lowered before onPictureUploaded runs, so that call already sees the new
		// count.
		activity.failCount--;
		activity.onPictureUploaded(fileInfo.url, item, content);
	}

	/*
	 * 上传失败	通知
	 */
	@Override
	public void onUploadFailed(int errorCode, String errorMsg) {
		// The code and message are joined with "___"; for example, -1 and "timeout" log
		// "-1___timeout".
		LogUtil.log("失败原因", errorCode + "___" + errorMsg);
		// The failed picture is named as "title_itemName". activity.onUploadFailed adds one to
		// failCount.
		activity.onUploadFailed(content.getTitle() + "_" + item.getName());
	}
}
