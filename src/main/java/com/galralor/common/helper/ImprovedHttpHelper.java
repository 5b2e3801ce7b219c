/*
 * Builds Retrofit services that share one OkHttpClient with 15-second connect, read and write
 * timeouts. getService keeps one Retrofit per base URL in a map, guarded by the method's lock, so
 * later calls for the same host reuse it; each call still creates a new service proxy.
 */
package com.galralor.common.helper;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit services with JSON bodies (fastjson) and RxJava2 results. One Retrofit per base URL,
 * all on one HTTP client. A call runs on the thread that subscribes to it.
 */
public class ImprovedHttpHelper {
    private static final int TIMEOUT_SECONDS = 15;

    private static volatile ImprovedHttpHelper mInstance;

    private final OkHttpClient mClient;
    /**
     * Keyed by the exact base URL string, so two spellings of one host get separate entries;
     * entries are only added, never removed.
     */
    private final Map<String, Retrofit> mRetrofits = new HashMap<>();

    private ImprovedHttpHelper() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    public static ImprovedHttpHelper getInstance() {
        if (mInstance == null) {
            synchronized (ImprovedHttpHelper.class) {
                if (mInstance == null) {
                    mInstance = new ImprovedHttpHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * The base URL must end with '/'.
     */
    public synchronized <T> T getService(Class<T> service, String baseUrl) {
        // The lock on the method keeps two threads asking for a new URL from both building and
        // storing a Retrofit.
        Retrofit retrofit = mRetrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(mClient)
                    .addConverterFactory(Retrofit2ConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            mRetrofits.put(baseUrl, retrofit);
        }
        return retrofit.create(service);
    }
}
