/*
 * Download callback for one image of SelfHelpChaKanActivity3, tied to its list position and image
 * info. A cancel or a failure calls downloadImage again with the same position and info, so the
 * same image is requested again. A success decrements the activity's pendingDownloadCount and
 * hands the local file path to addImageItem.
 */
package com.lorravex.anxinb.activities.cars;

import com.lorravex.anxinb.models.ImageDownLoadRsp;
import com.tencent.download.Downloader.DownloadListener;
import com.tencent.download.core.DownloadResult;

/**
 * 下载图片监听
 */
class ImageDownloadListener implements DownloadListener {

	int position;
	ImageDownLoadRsp.imageInfo imageInfo;
	private final SelfHelpChaKanActivity3 activity;

	ImageDownloadListener(SelfHelpChaKanActivity3 activity, int position, ImageDownLoadRsp.imageInfo imageInfo) {
		this.activity = activity;
		this.position = position;
		this.imageInfo = imageInfo;
	}

	@Override
	public void onDownloadCanceled(String url) {
		activity.downloadImage(position, imageInfo);
	}

	@Override
	public void onDownloadFailed(String url, DownloadResult result) {
		activity.downloadImage(position, imageInfo);
	}

	@Override
	public void onDownloadProgress(String url, long totalSize, float progress) {
	}

	@Override
	public void onDownloadSucceed(String url, DownloadResult result) {
		// The count is lowered before addImageItem runs, so that call already sees this download
		// as finished.
		activity.pendingDownloadCount--;
		activity.addImageItem(position, imageInfo, result.getPath());
	}
}
