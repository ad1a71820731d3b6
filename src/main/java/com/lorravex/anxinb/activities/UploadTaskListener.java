/*
 * Listener for one Tencent upload task of the survey page, holding the file name and image type so
 * the result can be matched back.
 */
package com.lorravex.anxinb.activities;

import com.lorravex.anxinb.utils.LogUtil;
import com.tencent.upload.task.ITask.TaskState;
import com.tencent.upload.task.IUploadTaskListener;
import com.tencent.upload.task.data.FileInfo;

/**
 * 图片上传腾云通监听
 * 
 */
class UploadTaskListener implements IUploadTaskListener {
	final SelfHelpChaKanActivity activity;
	final String fileName;
	final int type;

	UploadTaskListener(SelfHelpChaKanActivity activity, String fileName,
			int type) {
		this.activity = activity;
		this.fileName = fileName;
		this.type = type;
	}

	@Override
	public void onUploadStateChange(TaskState state) {
		
	}

	@Override
	public void onUploadProgress(long totalSize, long uploadedSize) {
	}

	@Override
	public void onUploadSucceed(FileInfo result) {
		// The pending count drops before onUploadFinished runs, so the host sees the updated count
		// there. A failure leaves the count unchanged and only logs the code and message before
		// calling onUploadFailed.
		this.activity.pendingUploadCount--;
		this.activity.onUploadFinished(result.url, this.fileName, this.type);
	}

	@Override
	public void onUploadFailed(int errorCode, String errorMsg) {
		LogUtil.logError("失败原因", errorCode + "___" + errorMsg);
		this.activity.onUploadFailed();
	}
}
