/*
 * Runs each DownloadTask on a pool thread and reports its progress, error or finished file to the
 * task's callback through a main-thread Handler. run() prepares the folder and resumes from the
 * existing file's length with a Range request when asked. It then streams the body into the file,
 * checks the MD5 when one is given and posts the result. The single instance holds only the pool
 * and the handler, so it keeps no state for any task.
 */
package com.galralor.common.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galralor.common.constants.ErrorCode;
import com.galralor.common.util.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads files over HTTP on its own threads and reports progress, errors and the finished file
 * to the task's callback on the main thread.
 */
public class DownloadManager {
    private static final String TAG = DownloadManager.class.getSimpleName();
    /**
     * Used for both connecting and reading; a stall longer than this throws, and the exception is
     * reported as ErrorCode.UNKNOW.
     */
    private static final int TIMEOUT_MILLIS = 15000;

    private static volatile DownloadManager mInstance;

    /**
     * A cached pool reuses an idle thread or starts a new one, so several downloads run side by
     * side.
     */
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    /**
     * Every callback goes through this handler, so callbacks run on the main thread in the order
     * they were posted.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Double-checked locking on the volatile field: only the first call creates the instance.
     */
    public static DownloadManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DownloadManager.class) {
                if (mInstance == null) {
                    mInstance = new DownloadManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns at once; the outcome comes only through the task's callback.
     */
    public void download(DownloadTask task) {
        mExecutor.execute(() -> run(task));
    }

    private void run(DownloadTask task) {
        File destFile = task.getDestFile();
        HttpURLConnection connection = null;
        try {
            // getAbsoluteFile gives even a relative path a parent folder; if mkdirs fails, the
            // IOException is reported as UNKNOW.
            File dir = destFile.getAbsoluteFile().getParentFile();
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("Can't create " + dir);
            }
            // Resumes only when the file exists: a 4000-byte file on disk gives "bytes=4000-".
            // Otherwise done stays 0 and the file is rewritten from the start.
            long done = task.isResume() && destFile.exists() ? destFile.length() : 0;

            connection = (HttpURLConnection) new URL(task.getUrl()).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            Map<String, String> headers = task.getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            // This call sends the request; any status except 200 or 206 (for example 416) throws.
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code + " for " + task.getUrl());
            }
            // A server that ignores Range answers 200; resetting done opens the output below
            // without append, so the partial file is replaced, not extended.
            if (code == HttpURLConnection.HTTP_OK) {
                // The server sends the whole file.
                done = 0;
            }
            // -1 when the server gives no length, which skips the space check and keeps progress
            // at 0; for a 206 reply it counts only the remaining bytes.
            long length = connection.getContentLength();
            if (length > 0 && dir.getUsableSpace() < length) {
                // Reports the lack of space without throwing; finally still disconnects.
                postError(task, ErrorCode.NO_ENOUGH_SPACE, new IOException("No enough space for " + length + " bytes"));
                return;
            }
            // Example: 4000 bytes on disk and 6000 remaining give a total of 10000; after 1000
            // more bytes, 5000 * 100 / 10000 = 50 percent.
            long total = length > 0 ? done + length : -1;
            // Starting at -1 makes the first chunk always post; after that, progress is posted
            // only when the whole percent changes.
            int lastProgress = -1;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(destFile, done > 0)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    done += count;
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        postProgress(task, progress);
                    }
                }
            }
            // Runs after the streams have closed, so the whole file is hashed; the comparison
            // ignores case, and a mismatch throws and leaves the file on disk.
            if (task.getMd5() != null && !task.getMd5().equalsIgnoreCase(md5(destFile))) {
                throw new IOException("MD5 of " + destFile + " doesn't match");
            }
            // Makes sure 100 is posted once, for example when the length was unknown and progress
            // stayed at 0.
            if (lastProgress != 100) {
                postProgress(task, 100);
            }
            // Posted after the progress posts, so the callback sees 100 before onSuccess.
            mMainHandler.post(() -> task.getCallBack().onSuccess(destFile));
        } catch (Exception e) {
            LogUtils.error(TAG, "Failed to download " + task.getUrl(), e);
            // Every thrown failure, including timeouts, bad HTTP status and MD5 mismatch, is
            // reported as UNKNOW.
            postError(task, ErrorCode.UNKNOW, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void postProgress(DownloadTask task, int progress) {
        mMainHandler.post(() -> task.getCallBack().onProgress(progress));
    }

    private void postError(DownloadTask task, int errorCode, Throwable t) {
        mMainHandler.post(() -> task.getCallBack().onError(errorCode, t));
    }

    /**
     * Reads the whole file in 8 KB blocks and returns 32 lowercase hex digits.
     */
    private static String md5(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                digest.update(buffer, 0, count);
            }
        }
        StringBuilder builder = new StringBuilder();
        for (byte b : digest.digest()) {
            // Masking with 0xFF keeps a negative byte from being sign-extended, so each byte
            // prints as exactly two digits.
            builder.append(String.format("%02x", b & 0xFF));
        }
        return builder.toString();
    }
}
