/*
 * Holds only constants: string keys shared across the app and limits for camera images.
 */
package com.mivilor.locationservice.utils;

public class Constants {
    public static final String SYS_SETTING = "sysSetting";     // 系统设置
    /**
     * The key string itself is "userInfo", so the stored entry appears under that name.
     */
    public static final String USER_TOKEN = "userInfo";           // 用户token
    public static final String APP_INFO = "appInfo";          // 版本信息
    public static final String CURRENT_ORDER = "currentOrder";
    public static final String LAW_ARGUMENT = "lawArgument";
    public static final String REGISTER_ARGUMENT = "registerArgument";
    public static final String DEPOSIT_ARGUMENT = "depositArgument";
    public static final String CHARGE_ARGUMENT = "chargeArgument";
    public static final String APP_ARGUMENT = "appArgument";

    // 相机相关变量
    public static final int MAX_IMAGE_WIDTH = 480;
    public static final int MAX_IMAGE_HEIGHT = 800;
    /**
     * The product 5 * 60 * 1024 evaluates to 307200, which is 300 × 1024.
     */
    public static final int MAX_IMAGE_LENGTH = 5 * 60 * 1024;

}
