// Stand-in for the Tencent downloader's Downloader: fetches URLs (HttpURLConnection, following
// redirects) into files under the context's cache dir (cacheDir/download/<name>/), at most
// setMaxConcurrent downloads at once (default 2), and answers on the main looper:
// onDownloadProgress(url, total, 1.0f) then onDownloadSucceed(url, result with the file path), or
// onDownloadFailed(url, result with a null path) when the answer is not HTTP 200 or the transfer
// breaks. Nothing cancels a download, so onDownloadCanceled is never called.
package com.tencent.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.download.core.DownloadResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Downloader {

    public interface DownloadListener {
        void onDownloadSucceed(String url, DownloadResult result);

        void onDownloadProgress(String url, long totalSize, float progress);

        void onDownloadFailed(String url, DownloadResult result);

        void onDownloadCanceled(String url);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final File directory;
    private final ThreadPoolExecutor executor;

    public Downloader(Context context, String appId, final String name) {
        DownloadEnv.init(context);
        this.directory = new File(new File(context.getCacheDir(), "download"), name);
        this.executor = new ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable runnable) {
                        Thread thread = new Thread(runnable, "Downloader-" + name);
                        thread.setDaemon(true);
                        return thread;
                    }
                });
        this.executor.allowCoreThreadTimeOut(true);
    }

    public void setMaxConcurrent(int max) {
        int count = Math.max(1, max);
        synchronized (executor) {
            if (count > executor.getMaximumPoolSize()) {
                executor.setMaximumPoolSize(count);
                executor.setCorePoolSize(count);
            } else {
                executor.setCorePoolSize(count);
                executor.setMaximumPoolSize(count);
            }
        }
    }

    public boolean download(final String url, final DownloadListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                fetch(url, listener);
            }
        });
        return true;
    }

    private void fetch(final String url, final DownloadListener listener) {
        HttpURLConnection connection = null;
        File part = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setInstanceFollowRedirects(true);
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                failed(url, listener);
                return;
            }
            if (!directory.isDirectory() && !directory.mkdirs() && !directory.isDirectory()) {
                throw new IOException("cannot create " + directory);
            }
            final File target = new File(directory, fileName(url));
            part = new File(directory, target.getName() + "." + Thread.currentThread().getId() + ".part");
            long size = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] chunk = new byte[8192];
                int read;
                while ((read = in.read(chunk)) != -1) {
                    out.write(chunk, 0, read);
                    size += read;
                }
            }
            if (target.exists() && !target.delete() || !part.renameTo(target)) {
                throw new IOException("cannot store " + target);
            }
            part = null;
            final long total = size;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDownloadProgress(url, total, 1.0f);
                    listener.onDownloadSucceed(url, new DownloadResult(target.getAbsolutePath()));
                }
            });
        } catch (IOException | RuntimeException e) {
            failed(url, listener);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (part != null) {
                part.delete();
            }
        }
    }

    private void failed(final String url, final DownloadListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed(url, new DownloadResult(null));
            }
        });
    }

    /** One file per URL: a digest of the whole URL, keeping the path's extension. */
    private static String fileName(String url) {
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        String extension = "";
        int dot = path.lastIndexOf('.');
        if (dot > path.lastIndexOf('/') && path.length() - dot <= 6) {
            extension = path.substring(dot);
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b & 0xff));
            }
            return name + extension;
        } catch (NoSuchAlgorithmException | IOException e) {
            return Integer.toHexString(url.hashCode()) + extension;
        }
    }
}
