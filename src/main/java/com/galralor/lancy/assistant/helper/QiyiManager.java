/*
 * Holds a shared QiyiClient connection and a table that maps channel names to numeric ids read
 * from resources. getInstance parses the table once. initQiyiClient must then run to initialize
 * the client with the configured signature and package name, attach a logging listener and
 * connect. isConnected reports true only after both connection and authorization, and onDestroy
 * disconnects and clears the singleton so that a later getInstance rebuilds everything.
 */
package com.galralor.lancy.assistant.helper;

import android.content.Context;

import com.galralor.common.util.LogUtils;
import com.galralor.lancy.assistant.R;
import com.velreren.tv.client.ConnectionListener;
import com.velreren.tv.client.QiyiClient;

import java.util.HashMap;
import java.util.Map;

public class QiyiManager {

    private static final String TAG = QiyiManager.class.getSimpleName();
    private static volatile QiyiManager mInstance;
    private final Context mContext;
    private QiyiClient mQiyiClient;
    /**
     * Filled once in the constructor and not changed afterwards.
     */
    private final Map<String, Integer> mQiyiChannels;

    private QiyiManager(Context context) {
        this.mContext = context;
        mQiyiChannels = new HashMap<>();
        String[] channels = context.getResources().getStringArray(R.array.qiyi_channels);
        if (channels.length > 0) {
            for (String channel : channels) {
                // Each entry has the form name__id, so "abc__5" stores abc mapped to 5. An entry
                // without the separator or with a non-numeric id throws, and a repeated name keeps
                // the last id.
                String[] st = channel.split("__");
                mQiyiChannels.put(st[0], Integer.parseInt(st[1]));
            }
        }
    }

    public static QiyiManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (QiyiManager.class) {
                if (mInstance == null) {
                    mInstance = new QiyiManager(context);
                }
            }
        }
        return mInstance;
    }

    public void initQiyiClient() {
        // 初始化Client
        mQiyiClient = QiyiClient.instance();
        mQiyiClient.initialize(mContext,
                mContext.getString(R.string.config_qiyiSignature), mContext.getString(R.string.config_qiyiPackageName));

        mQiyiClient.setListener(new ConnectionListener() {
            @Override
            public void onConnected() {
                // 连接成功后，会回调此接口
                LogUtils.info(TAG, "QiyiClient onConnected");
            }

            @Override
            public void onAuthSuccess() {
                // 授权成功后，会回调此接口
                LogUtils.info(TAG, "QiyiClient onAuthSuccess");
            }

            @Override
            public void onDisconnected() {
                // 连接断开，会回调此接口
                LogUtils.warn(TAG, "QiyiClient onDisconnected");
            }

            @Override
            public void onError(int i) {
                // 发生错误后，会回调此接口
                LogUtils.error(TAG, "QiyiClient onError, code = " + i);
            }
        });
        mQiyiClient.connect();
    }

    public boolean isConnected() {
        // Both checks are needed: a client that is connected but not yet authorized still counts
        // as not connected.
        return mQiyiClient != null && mQiyiClient.isAuthSuccess() && mQiyiClient.isConnected();
    }

    public QiyiClient getQiyiClient() {
        return mQiyiClient;
    }

    public void playNext() {

    }

    public void playPrev() {

    }

    public Integer getChannelId(String channelName) {
        // Unknown names yield -1 rather than null, so callers can compare the result without a
        // null check.
        return mQiyiChannels.containsKey(channelName) ? mQiyiChannels.get(channelName) : -1;
    }

    public void onDestroy() {
        if (mQiyiClient != null) {
            mQiyiClient.disconnect();
            mQiyiClient = null;
        }
        // Clearing the instance forces the next getInstance to parse the channel table again,
        // using that call's context.
        mInstance = null;
    }
}
