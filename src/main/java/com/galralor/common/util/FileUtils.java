package com.galralor.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    private static final String TAG = FileUtils.class.getSimpleName();

    /**
     * Deletes a file, or a directory with everything under it. A null or missing file is left
     * alone.
     */
    public static void deleteFiles(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFiles(child);
            }
        }
        if (!file.delete()) {
            LogUtils.warn(TAG, "Failed to delete [" + file.getPath() + "]");
        }
    }

    /**
     * Writes the stream to the file, creating its missing parent directories and replacing what
     * the file held. The stream is closed in every case. True only when every byte was written.
     */
    public static boolean copyFile(InputStream inputStream, File file) {
        if (inputStream == null) {
            LogUtils.error(TAG, "Copy file error, input stream is null");
            return false;
        }
        try (InputStream in = inputStream) {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                LogUtils.error(TAG, "Copy file error, can't create [" + dir.getPath() + "]");
                return false;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
            return true;
        } catch (IOException e) {
            LogUtils.error(TAG, "Copy file [" + file.getPath() + "] error", e);
            return false;
        }
    }
}
