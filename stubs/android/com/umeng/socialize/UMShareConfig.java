// Stand-in for UMeng share's com.umeng.socialize.UMShareConfig: sign-in settings. The stand-in
// asks the platform on every user-info request, so nothing is kept.
package com.umeng.socialize;

public class UMShareConfig {

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
