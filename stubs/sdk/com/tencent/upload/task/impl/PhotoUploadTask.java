// Stand-in for the Tencent cloud upload SDK's PhotoUploadTask: one local photo to store under a
// bucket and file id, with the signature that authorises it and the listener that hears how it
// went. UploadManager reads it through the getters.
package com.tencent.upload.task.impl;

import com.tencent.upload.task.ITask;
import com.tencent.upload.task.IUploadTaskListener;

public class PhotoUploadTask implements ITask {
    private final String filePath;
    private final IUploadTaskListener listener;
    private String bucket;
    private String fileId;
    private String auth;

    public PhotoUploadTask(String filePath, IUploadTaskListener listener) {
        this.filePath = filePath;
        this.listener = listener;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getFilePath() {
        return filePath;
    }

    public IUploadTaskListener getListener() {
        return listener;
    }

    public String getBucket() {
        return bucket;
    }

    public String getFileId() {
        return fileId;
    }

    public String getAuth() {
        return auth;
    }
}
