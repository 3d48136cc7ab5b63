/*
 * Gson model of the signed-in user. It holds the server fields, with setters so the profile can be
 * edited locally, and toString() serializes the whole object to JSON that Gson can read back into
 * a LoginUser.
 */
package com.mivilor.locationservice.result;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 登录用户信息，本地以 toString() 的 JSON 形式保存
 */
public class LoginUser extends BaseResult<LoginUser> {

    @SerializedName("userId")
    private String userId;
    @SerializedName("phone")
    private String phone;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("sex")
    private String sex;//1 男 2 女
    @SerializedName("portrait")
    private String portrait;//头像地址
    @SerializedName("managerFlag")
    private String managerFlag;//1 管理员
    /**
     * A missing JSON field leaves this false.
     */
    @SerializedName("socialLogin")
    private boolean socialLogin;//第三方登录

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    /**
     * Unlike the other profile fields, managerFlag has no setter, so it changes only when new JSON
     * is parsed.
     */
    public String getManagerFlag() {
        return managerFlag;
    }

    public boolean isSocialLogin() {
        return socialLogin;
    }

    public void setSocialLogin(boolean socialLogin) {
        this.socialLogin = socialLogin;
    }

    @Override
    public String toString() {
        // Builds a new Gson on each call. The JSON also carries the inherited result code, while
        // null fields, such as an unset data, are left out under Gson's default settings.
        return new Gson().toJson(this);
    }
}
