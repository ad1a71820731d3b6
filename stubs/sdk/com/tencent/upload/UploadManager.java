// Stand-in for the Tencent cloud upload SDK's UploadManager. The cloud can't be had, so photos are
// stored with the backend stand-in instead: upload(task) sends the file's bytes, on a background
// thread, as the body of
//
//   POST ApiUrls.baseUrl + "/apic/upload/" + bucket + "/" + fileId
//   Content-Type: application/octet-stream
//   Authorization: <the task's auth signature>   (sent when set)
//
// (bucket and file id URL-encoded as path segments) and expects 200 with the JSON
// {"url": "<absolute URL where GET returns the bytes>"}. The listener hears, on the main looper,
// onUploadStateChange(SENDING), onUploadProgress(total, total) and onUploadSucceed(FileInfo with
// that url) then onUploadStateChange(SUCCEED); or onUploadFailed(code, message) then
// onUploadStateChange(FAILED), where code is the HTTP status of a refused upload, or -1 when the
// file can't be read, -2 when the backend can't be reached, -3 when the answer has no url.
package com.tencent.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lorravex.anxinb.utils.ApiUrls;
import com.tencent.upload.task.ITask;
import com.tencent.upload.task.IUploadTaskListener;
import com.tencent.upload.task.data.FileInfo;
import com.tencent.upload.task.impl.PhotoUploadTask;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class UploadManager {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "UploadManager");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * All four arguments are ignored in this stub, unlike the Tencent SDK's manager, which uses
     * the app id to address that app's cloud storage; here every task goes to ApiUrls.baseUrl,
     * whatever was passed.
     */
    public UploadManager(Context context, String appId, Const.FileType fileType, String persistenceId) {
    }

    public boolean upload(final PhotoUploadTask task) {
        final IUploadTaskListener listener = task.getListener();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                send(task, listener);
            }
        });
        return true;
    }

    private void send(PhotoUploadTask task, final IUploadTaskListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onUploadStateChange(ITask.TaskState.SENDING);
            }
        });
        final byte[] bytes;
        try {
            bytes = Files.readAllBytes(new File(task.getFilePath()).toPath());
        } catch (Exception e) {
            fail(listener, -1, "cannot read " + task.getFilePath() + ": " + e);
            return;
        }
        HttpURLConnection connection = null;
        try {
            URL url = new URL(ApiUrls.baseUrl + "/apic/upload/" + segment(task.getBucket()) + "/"
                    + segment(task.getFileId()));
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(bytes.length);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            if (task.getAuth() != null) {
                connection.setRequestProperty("Authorization", task.getAuth());
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(bytes);
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                fail(listener, status, "upload refused: HTTP " + status + " " + connection.getResponseMessage());
                return;
            }
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = readText(in);
            }
            final String fileUrl;
            try {
                fileUrl = new JSONObject(body).optString("url", "");
            } catch (JSONException e) {
                fail(listener, -3, "upload answer is not JSON: " + body);
                return;
            }
            if (fileUrl.isEmpty()) {
                fail(listener, -3, "upload answer has no url: " + body);
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onUploadProgress(bytes.length, bytes.length);
                    listener.onUploadSucceed(new FileInfo(fileUrl));
                    listener.onUploadStateChange(ITask.TaskState.SUCCEED);
                }
            });
        } catch (IOException e) {
            fail(listener, -2, "upload failed: " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void fail(final IUploadTaskListener listener, final int code, final String message) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onUploadFailed(code, message);
                listener.onUploadStateChange(ITask.TaskState.FAILED);
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static String segment(String value) throws IOException {
        return URLEncoder.encode(String.valueOf(value), "UTF-8").replace("+", "%20");
    }

    private static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int read;
        while ((read = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, read);
        }
        return buffer.toString("UTF-8");
    }
}
