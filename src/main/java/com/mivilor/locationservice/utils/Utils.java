/*
 * Static helpers used across the app: network and keyboard checks, a private preferences file that
 * holds the chosen device as Gson JSON and a social login image URL, conversion between GCJ-02 and
 * BD-09 coordinates, date and duration formatting, a one-day limit on track queries, text
 * filtering, Base64 encoding of a file and an installed-package check.
 */
package com.mivilor.locationservice.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.util.Base64;
import android.view.inputmethod.InputMethodManager;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.mivilor.locationservice.result.EquipmentMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class Utils {
    /**
     * Scale inside the small sine and cosine corrections of gcj2bd and bd2gcj.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    private static final long MAX_QUERY_SPAN = 24 * 60 * 60;  // 一次查询轨迹最多一天（秒）

    /**
     * 判断网络是否可用
     */
    public static boolean checkNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // unavailable.
        return info != null && info.isConnected();
    }

    /**
     * 关闭软键盘
     */
    public static void closeInputMethod(Context context, IBinder windowToken) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && windowToken != null) {
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    /**
     * 保存当前选中的设备
     */
    public static void saveEquipmentMessage(Context context, EquipmentMessage equipmentMessage) {
        // commit() writes synchronously; getEquipmentMessage parses the same key back into an
        // EquipmentMessage.
        settings(context).edit().putString(UserConstants.EQUIPMENT_ID, new Gson().toJson(equipmentMessage)).commit();
    }

    /**
     * 读取当前选中的设备，没有时返回null
     */
    public static EquipmentMessage getEquipmentMessage(Context context) {
        String json = settings(context).getString(UserConstants.EQUIPMENT_ID, null);
        // Null both before any save and after removeEquipmentMessage.
        return json == null ? null : new Gson().fromJson(json, EquipmentMessage.class);
    }

    public static void removeEquipmentMessage(Context context) {
        settings(context).edit().remove(UserConstants.EQUIPMENT_ID).commit();
    }

    /**
     * 保存第三方登录的头像
     */
    public static void saveSocialImage(Context context, String imageUrl) {
        settings(context).edit().putString(UserConstants.SOCIAL_IMAGE, imageUrl).commit();
    }

    public static String getSocialImage(Context context) {
        return settings(context).getString(UserConstants.SOCIAL_IMAGE, null);
    }

    private static SharedPreferences settings(Context context) {
        // Every preference helper here uses this one file, so they all share the same keys.
        return context.getSharedPreferences(Constants.SYS_SETTING, Context.MODE_PRIVATE);
    }

    /**
     * 火星坐标(gcj02)转百度坐标(bd09)
     */
    public static LatLng gcj2bd(double lat, double lng) {
        // Both conversions take latitude first and return a LatLng of (latitude, longitude).
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        // The fixed offsets 0.006 and 0.0065 are added after the polar correction; bd2gcj removes
        // them first.
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    /**
     * 百度坐标(bd09)转火星坐标(gcj02)
     */
    public static LatLng bd2gcj(double lat, double lng) {
        double x = lng - 0.0065;
        double y = lat - 0.006;
        // The correction is worked out from the shifted coordinates, not from the GCJ-02 input, so
        // a round trip through gcj2bd and back lands close to the start but not exactly on it.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 3dp at density
        // 1.5 is 4.5, which gives 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 服务器时间（秒） -> yyyy-MM-dd HH:mm:ss
     */
    public static String formatTime(long seconds) {
        // Seconds become milliseconds, and the device's default time zone is used.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    /**
     * 服务器时间（秒） -> yyyy-MM-dd
     */
    public static String formatTimeDay(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    /**
     * 毫秒时间 -> yyyy-MM-dd HH:mm，CommonUtil.toTimeStamp 按同一格式解析
     */
    public static String adminFormatTime(long time) {
        // Takes milliseconds rather than seconds and drops the seconds field.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    /**
     * 轨迹点时间（秒） -> yyyy-MM-dd HH:mm:ss
     */
    public static String queryTrajectoryTime(long seconds) {
        return formatTime(seconds);
    }

    /**
     * 停留时长（毫秒） -> HH:mm:ss
     */
    public static String formatQueryTime(long duration) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        // GMT keeps the local offset out, so the value reads as elapsed time: 1500000 ms gives
        // 00:25:00. HH wraps at a day, so 25 hours gives 01:00:00.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(duration));
    }

    /**
     * 起止时间（yyyy-MM-dd HH:mm）相差不超过一天
     */
    public static boolean timeDifference(String startTime, String endTime) {
        // Exactly one day apart passes. An end before the start gives a negative difference that
        // also passes, so order has to be checked elsewhere.
        return CommonUtil.toTimeStamp(endTime) - CommonUtil.toTimeStamp(startTime) <= MAX_QUERY_SPAN;
    }

    /**
     * 只保留汉字、字母和数字
     */
    public static String filterCharToNormal(String text) {
        if (text == null) {
            return null;
        }
        // Removes every character outside ASCII letters, digits and the CJK range: "ab c-1汉"
        // becomes "abc1汉".
        return text.replaceAll("[^a-zA-Z0-9\\u4E00-\\u9FA5]", "");
    }

    /**
     * 文件内容转Base64
     */
    public static String encodeFileToBase64(File file) {
        try {
            InputStream in = new FileInputStream(file);
            // The buffer is sized from the file's length. The loop repeats because one read may
            // return fewer bytes, and if the file ends early only the bytes read are encoded.
            byte[] buffer = new byte[(int) file.length()];
            int read = 0;
            while (read < buffer.length) {
                int n = in.read(buffer, read, buffer.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            in.close();
            return Base64.encodeToString(buffer, 0, read, Base64.NO_WRAP);
        } catch (IOException e) {
            // Also reached when the file does not exist, since FileNotFoundException is an
            // IOException.
            return null;
        }
    }

    /**
     * 判断是否安装了某个应用
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when no package has that name.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
