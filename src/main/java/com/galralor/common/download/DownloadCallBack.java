package com.galralor.common.download;

/**
 * What a download reports, always on the main thread. Override the steps you need.
 */
public abstract class DownloadCallBack<T> {

    /**
     * @param progress percent done, 0 to 100
     */
    public void onProgress(int progress) {
    }

    /**
     * @param errorCode one of {@link com.galralor.common.constants.ErrorCode}
     */
    public void onError(int errorCode, Throwable t) {
    }

    public void onSuccess(T result) {
    }
}
