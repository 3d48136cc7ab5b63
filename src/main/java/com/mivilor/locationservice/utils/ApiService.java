/*
 * Retrofit interface with one form-encoded POST that sends pageNo and pageSize as form fields; it
 * returns the raw response body as a Call<String>, which must be executed or enqueued.
 */
package com.mivilor.locationservice.utils;

import android.support.annotation.NonNull;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    @POST("/webapi/service/ias/getPlatAlarmEventBySysCodes") //请求的接口
    @FormUrlEncoded
    Call<String> requestUserAmount(@Field("pageNo") @NonNull int pageNo,
                                           @Field("pageSize") @NonNull int pageSize);
}
