/*
 * Gson model that adds the user id and token to the BaseResult envelope; both stay null when the
 * server omits them.
 */
package com.mivilor.locationservice.result;

import com.google.gson.annotations.SerializedName;

/**
 * 登录结果：用户id和token
 */
public class LoginResult extends BaseResult<LoginResult> {

    @SerializedName("userId")
    private String userId;
    @SerializedName("token")
    private String token;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
