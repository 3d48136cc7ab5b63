// Stand-in for UMeng share's com.umeng.socialize.UMShareConfig: sign-in settings. Whether to
// authorise again on every user-info request is kept; the stand-in asks the platform each time.
package com.umeng.socialize;

public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
