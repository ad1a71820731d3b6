/*
 * Callback for one image download of the self-help survey page. On success it counts the download
 * on the host, closes the loading dialog once imageInfoCount downloads have finished, and
 * broadcasts the file path with its type, STS and ID values for SelfHelpReceiver to show as a
 * thumbnail.
 */
package com.lorravex.anxinb.activities;

import android.content.Intent;

import com.tencent.download.Downloader.DownloadListener;
import com.tencent.download.core.DownloadResult;

/**
 * Downloader下载器回调监听
 * 
 */

class DownloadPicListener implements DownloadListener {

	final SelfHelpChaKanActivity activity;
	final String picId;
	final int picType;
	/**
	 * Attempts left for this image; every retry passes it back to downloadImage one lower.
	 */
	final int retryCount;
	final String sts;
	final String id;

	DownloadPicListener(SelfHelpChaKanActivity activity, String picId,
			int picType, int retryCount, String sts, String id) {
		this.activity = activity;
		this.picId = picId;
		this.picType = picType;
		this.retryCount = retryCount;
		this.sts = sts;
		this.id = id;
	}

	@Override
	public void onDownloadSucceed(String url, DownloadResult result) {
		Intent intent = new Intent("Intent.Action.Show.PIC");
		String path = result.getPath();
		this.activity.increaseFinishedDownloadCount();
		if (this.activity.getFinishedDownloadCount() >= this.activity.imageInfoCount
				&& this.activity.loadingDialog != null
				&& this.activity.loadingDialog.isShowing()) {
			this.activity.loadingDialog.dismiss();
		}
		intent.putExtra("PATH", path);
		intent.putExtra("TYPE", this.picType);
		intent.putExtra("STS", this.sts);
		intent.putExtra("ID", this.id);
		this.activity.sendBroadcast(intent);
	}

	@Override
	public void onDownloadProgress(String url, long total, float progress) {
	}

	@Override
	public void onDownloadFailed(String url, DownloadResult result) {
		// Failure and cancellation are handled alike: the same image is requested again with the
		// same arguments and one fewer retry.
		this.activity.downloadImage(picId, picType,
				this.retryCount - 1, sts, id);
	}

	@Override
	public void onDownloadCanceled(String url) {
		this.activity.downloadImage(picId, picType,
				this.retryCount - 1, sts, id);
	}
}
