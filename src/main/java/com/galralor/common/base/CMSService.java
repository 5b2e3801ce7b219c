/*
 * Declares a Retrofit API for a CMS, with base URLs for a primary, backup, emergency and debug
 * server and two form-encoded POST calls whose replies arrive as RxJava Observables wrapping a
 * CommonResponse. The relative paths resolve against whichever base URL the Retrofit instance is
 * built with.
 */
package com.galralor.common.base;

import com.galralor.common.entity.AppUpdate;
import com.galralor.lancy.assistant.entity.DeviceAssistant;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * CMS服务接口
 */
public interface CMSService {
    String HOST = "cms.primary.example";
    /**
     * Each base URL ends in a slash so the relative POST paths are appended under the lycoocms
     * path instead of replacing its last segment.
     */
    String BASE_URL = "http://" + HOST + "/lycoocms/";

    String HOST_PREPARATORY = "cms.backup.example";
    String BASE_URL_PREPARATORY = "http://" + HOST_PREPARATORY + "/lycoocms/";

    String HOST_EMERGENCY = "cms.emergency.example";
    String BASE_URL_EMERGENCY = "http://" + HOST_EMERGENCY + "/lycoocms/";

    String BASE_URL_DEBUG = "http://192.168.1.73:8080/lycoocms/";

    /**
     * 获取更新信息
     */
    @FormUrlEncoded
    @POST("client/app/update")
    Observable<CommonResponse<AppUpdate>> getAppUpdateInfo(@Field("appKey") String appKey,
                                                           @Field("versionName") String versionName,
                                                           @Field("mac") String mac,
                                                           @Field("customerCode") String customerCode);

    /**
     * 查询设备助手
     */
    @FormUrlEncoded
    @POST("app/device/assistant/query")
    Observable<CommonResponse<DeviceAssistant>> getDeviceAssistant(@Field("sn") String sn, @Field("mac") String mac,
                                                                   @Field("model") String model,
                                                                   @Field("versionCode") Integer versionCode);
}
