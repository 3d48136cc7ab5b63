// Stand-in for UMeng share's com.umeng.socialize.bean.SHARE_MEDIA: the sign-in platforms the app
// offers, each with the package of its app.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("com.tencent.mobileqq", "QQ用户"),
    WEIXIN("com.tencent.mm", "微信用户"),
    SINA("com.sina.weibo", "微博用户");

    private final String appPackage;
    private final String userName;

    SHARE_MEDIA(String appPackage, String userName) {
        this.appPackage = appPackage;
        this.userName = userName;
    }

    /** The package of the platform's app, which signs the user in. */
    public String getAppPackage() {
        return appPackage;
    }

    /** How the platform names a user who has no nickname of their own. */
    public String getUserName() {
        return userName;
    }
}
