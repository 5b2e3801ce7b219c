/*
 * Shows styled toasts of four kinds from any thread by routing every request through a handler on
 * the main looper. Each show method wraps the text, or a string resource it resolves first, in a
 * message whose code picks the kind. The handler lazily builds that kind's toast through
 * CustomToast, writes the text into its tagged view and shows it, caching one toast per kind.
 */
package com.galralor.common.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.galralor.common.widget.CustomToast;

/**
 * 自定义Toast管理器
 */
public class CustomToastManager {

    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built instance
     * to another thread.
     */
    private static volatile CustomToastManager mInstance;
    private final Context mContext;

    /**
     * Message codes; each selects which cached toast handleMessage updates and shows.
     */
    public static final int MSG_SHOW_DEFAULT_TOAST = 100;
    public static final int MSG_SHOW_INFO_TOAST = 101;
    public static final int MSG_SHOW_WARN_TOAST = 102;
    public static final int MSG_SHOW_ERROR_TOAST = 103;

    /**
     * Created on first use inside the handler, then reused, so later calls only replace the text
     * of the same toast object.
     */
    private Toast mDefaultToast;
    private Toast mInfoToast;
    private Toast mWarnToast;
    private Toast mErrorToast;

    /**
     * Only the first caller's context is kept; later calls get the same instance whatever context
     * they pass.
     */
    public static CustomToastManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (CustomToastManager.class) {
                if (mInstance == null) {
                    mInstance = new CustomToastManager(context);
                }
            }
        }
        return mInstance;
    }

    public CustomToastManager(Context context) {
        mContext = context;
    }

    /**
     * Bound to the main looper so toast creation and view changes run on the UI thread even when
     * show methods are called from a worker thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_DEFAULT_TOAST:
                    if (mDefaultToast == null) {
                        mDefaultToast = CustomToast.makeText(mContext);
                    }
                    // Relies on the CustomToast view holding a TextView tagged "message"; its text
                    // is replaced before every show.
                    TextView toastMessageTextView = mDefaultToast.getView().findViewWithTag("message");
                    toastMessageTextView.setText((String) msg.obj);
                    mDefaultToast.show();
                    break;
                case MSG_SHOW_INFO_TOAST:
                    if (mInfoToast == null) {
                        mInfoToast = CustomToast.makeText(mContext, CustomToast.MessageType.INFO);
                    }
                    TextView infoToastMessageTextView = mInfoToast.getView().findViewWithTag("message");
                    infoToastMessageTextView.setText((String) msg.obj);
                    mInfoToast.show();
                    break;
                case MSG_SHOW_WARN_TOAST:
                    if (mWarnToast == null) {
                        mWarnToast = CustomToast.makeText(mContext, CustomToast.MessageType.WARN);
                    }
                    TextView warnToastMessageTextView = mWarnToast.getView().findViewWithTag("message");
                    warnToastMessageTextView.setText((String) msg.obj);
                    mWarnToast.show();
                    break;
                case MSG_SHOW_ERROR_TOAST:
                    if (mErrorToast == null) {
                        mErrorToast = CustomToast.makeText(mContext, CustomToast.MessageType.ERROR);
                    }
                    TextView errorToastMessageTextView = mErrorToast.getView().findViewWithTag("message");
                    errorToastMessageTextView.setText((String) msg.obj);
                    mErrorToast.show();
                    break;
            }
        }
    };

    /**
     * The text travels as msg.obj, and handleMessage casts it back to String.
     */
    public void showToast(String message) {
        Message.obtain(mHandler, MSG_SHOW_DEFAULT_TOAST, message).sendToTarget();
    }

    /**
     * The resource is resolved on the caller's thread with the stored context before posting.
     */
    public void showToast(int resId) {
        Message.obtain(mHandler, MSG_SHOW_DEFAULT_TOAST, mContext.getString(resId)).sendToTarget();
    }

    public void showInfoToast(String message) {
        Message.obtain(mHandler, MSG_SHOW_INFO_TOAST, message).sendToTarget();
    }

    public void showInfoToast(int resId) {
        Message.obtain(mHandler, MSG_SHOW_INFO_TOAST, mContext.getString(resId)).sendToTarget();
    }

    public void showWarnToast(String message) {
        Message.obtain(mHandler, MSG_SHOW_WARN_TOAST, message).sendToTarget();
    }

    public void showWarnToast(int resId) {
        Message.obtain(mHandler, MSG_SHOW_WARN_TOAST, mContext.getString(resId)).sendToTarget();
    }

    public void showErrorToast(String message) {
        Message.obtain(mHandler, MSG_SHOW_ERROR_TOAST, message).sendToTarget();
    }

    public void showErrorToast(int resId) {
        Message.obtain(mHandler, MSG_SHOW_ERROR_TOAST, mContext.getString(resId)).sendToTarget();
    }
}
