package com.galralor.common.helper;

import android.os.Environment;

import com.galralor.common.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the values that the factory writes into the box's private storage, such as its serial
 * number ("sn"): one file per key in the private directory of the box's external storage, holding the
 * value as UTF-8 text.
 */
public class PrivateStorageManager {
    private static final String TAG = PrivateStorageManager.class.getSimpleName();
    private static final String PRIVATE_DIR = "private";

    private static volatile PrivateStorageManager mInstance;

    public static PrivateStorageManager getInstance() {
        if (mInstance == null) {
            synchronized (PrivateStorageManager.class) {
                if (mInstance == null) {
                    mInstance = new PrivateStorageManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * The value of the key without surrounding white space, or null when the box holds none.
     */
    public String read(String key) {
        File file = new File(new File(Environment.getExternalStorageDirectory(), PRIVATE_DIR), key);
        if (!file.isFile()) {
            LogUtils.warn(TAG, "No private value for " + key);
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[256];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8").trim();
        } catch (IOException e) {
            LogUtils.error(TAG, "Failed to read private value " + key, e);
            return null;
        }
    }
}
