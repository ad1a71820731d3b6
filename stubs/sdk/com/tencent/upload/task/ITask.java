// Stand-in for the Tencent cloud upload SDK's ITask: the states an upload task passes through,
// reported to IUploadTaskListener.onUploadStateChange.
package com.tencent.upload.task;

public interface ITask {

    enum TaskState {
        SENDING,
        SUCCEED,
        FAILED
    }
}
