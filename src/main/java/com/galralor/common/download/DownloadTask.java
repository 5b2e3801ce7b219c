package com.galralor.common.download;

import java.io.File;
import java.util.Map;

/**
 * One file to download: its URL, the file to write, the MD5 (hex) the file must have when one is
 * given, extra request headers, a tag for the caller, and whether a partly downloaded file is
 * continued rather than started again.
 */
public class DownloadTask {

    private final String url;
    private final File destFile;
    private final String md5;
    private final Map<String, String> headers;
    private final Object tag;
    private final boolean resume;
    private final DownloadCallBack<File> callBack;

    public DownloadTask(String url, File destFile, String md5, Map<String, String> headers, Object tag,
                        boolean resume, DownloadCallBack<File> callBack) {
        this.url = url;
        this.destFile = destFile;
        this.md5 = md5;
        this.headers = headers;
        this.tag = tag;
        this.resume = resume;
        this.callBack = callBack;
    }

    public String getUrl() {
        return url;
    }

    public File getDestFile() {
        return destFile;
    }

    public String getMd5() {
        return md5;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Object getTag() {
        return tag;
    }

    public boolean isResume() {
        return resume;
    }

    public DownloadCallBack<File> getCallBack() {
        return callBack;
    }
}
