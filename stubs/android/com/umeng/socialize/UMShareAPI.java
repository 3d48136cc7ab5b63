// Stand-in for UMeng share's com.umeng.socialize.UMShareAPI, the social sign-in service.
// isInstall asks the PackageManager for the platform's app (QQ com.tencent.mobileqq, WeChat
// com.tencent.mm, Sina com.sina.weibo). getPlatformInfo calls onStart, then completes on the main
// thread with the identity that platform gives this device: "uid" (MD5 of platform and ANDROID_ID,
// upper-case hex), "name", "gender" (男/女) and "iconurl", all derived from the platform and the
// device's ANDROID_ID.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {
    /** UMeng's action code of a user-info request. */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private Handler handler;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        final Map<String, String> data = identity(platform, androidId == null ? "" : androidId);
        handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }

    private static Map<String, String> identity(SHARE_MEDIA platform, String androidId) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5")
                    .digest((platform.name() + ":" + androidId).getBytes(Charset.forName("UTF-8")));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder uid = new StringBuilder();
        for (byte b : digest) {
            uid.append(String.format(Locale.US, "%02X", b & 0xff));
        }
        Map<String, String> data = new HashMap<>();
        data.put("uid", uid.toString());
        data.put("name", platform.getUserName() + uid.substring(0, 6));
        data.put("gender", (digest[0] & 1) == 0 ? "男" : "女");
        // The .invalid domain never resolves: the picture stands for the platform's avatar.
        data.put("iconurl", "http://" + platform.name().toLowerCase(Locale.US) + ".avatar.invalid/" + uid + ".png");
        return data;
    }

    /** The stand-in asks the platform on every request, whatever the config says. */
    public void setShareConfig(UMShareConfig config) {
    }

    /** The platform apps answer through here; the stand-in answers without them. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Drops an answer not yet delivered. */
    public void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
