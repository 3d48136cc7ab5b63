/*
 * Holds preference keys and other string constants, plus MD5 helpers that build request strings
 * from the current time. strToMd5 returns the middle 16 hex characters of the digest, and
 * strTo32Md5 returns all 32. getMd5, useridMd5 and getChecksum combine those digests with a
 * 10-digit seconds timestamp, so their results change from second to second.
 */
package com.mivilor.locationservice.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

public class UserConstants {// 用户信息常量

    public static final String EQUIPMENT_ID = "equipment_id";        // 设备ID

    public static final String KEY = "string_key";        // 手机key（加密）
    public static final String TOKEN = "string_token";    // 用户token
    public static final String JPUSH_APPKEY = "jpush_appkey";        // 极光推送绑定需要的key
    public static final String LOGIN_USER = "loginUser";
    public static final String FIXED_DEPOSIT_AMOUNT = "fixedDepositAmount";
    public static final String FIXED_CHARGE_AMOUNT = "fixedChargeAmount";
    public static final String USER_AMOUNT = "userAmount";

    public static final String WX_APP_KEY = "YOUR_WECHAT_APP_ID";    // 微信APP key
    public static final String SOCIAL_IMAGE = "social_image";  // 用于系统分享
    public static final String FIXED_GIVE_AMOUNT = "fixedGiveAmount";
    /**
     * Same string as KeyConstant.APP_INTERFACE_KEY; none of the methods in this class read it.
     */
    public static final String PUBLIC_KEY ="MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDDI6d306Q8fIfCOaTXyiUeJHkrIvYISRcc73s3vF1ZT7XN8RNPwJxo8pWaJMm;vyTn9N4HQ632qJBVHf8sxHi/fEsraprwCtzvzQETrNRwVxLO5jVmRGi60j8Ue1efIlzPXV9je9mkjzOmdssymZkh2QhUrCmZYI/FCEa3/cNMW0QIDAQAB";




    //加密方法
    public static String strToMd5(String str){
        String md5Str = null;
        // A null or empty input skips hashing and returns null, as does a failure to get an MD5
        // digest.
        if(str!=null&&str.length()!=0){
            MessageDigest md;

            try {
                md = MessageDigest.getInstance("MD5");
                // getBytes() with no argument encodes with the platform default charset, so the
                // digest depends on that charset for non-ASCII input.
                md.update(str.getBytes());
                byte[] b = md.digest();
                StringBuffer buf = new StringBuffer("");
                for (int offset = 0; offset < b.length; offset++) {
                    int i = b[offset];
                    // Turns the signed byte into 0–255, so -1 becomes 255, written as "ff".
                    if (i < 0) {
                        i += 256;
                    }
                    // Values below 16 get a leading zero, as with 10 written as "0a", so each byte
                    // gives exactly two characters and the buffer ends at 32.
                    if (i < 16) {
                        buf.append("0");
                    }
                    buf.append(Integer.toHexString(i));
                }
                //substring的长度是16 跟前台保持一致
                md5Str =buf.toString().substring(8, 24);
            } catch (NoSuchAlgorithmException e) {
            }
        }

        return md5Str;

    }
    //加密方法
    public static String strTo32Md5(String str){
        String md5Str = null;
        if(str!=null&&str.length()!=0){
            MessageDigest md;

            try {
                md = MessageDigest.getInstance("MD5");
                md.update(str.getBytes());
                byte[] b = md.digest();
                StringBuffer buf = new StringBuffer("");
                for (int offset = 0; offset < b.length; offset++) {
                    int i = b[offset];
                    if (i < 0) {
                        i += 256;
                    }
                    if (i < 16) {
                        buf.append("0");
                    }
                    buf.append(Integer.toHexString(i));
                }
                md5Str = buf.toString();
            } catch (NoSuchAlgorithmException e) {
            }
        }

        return md5Str;

    }

    /**
     * The input must be at least 10 characters long, and its tail from index 10 must parse as an
     * int, or substring or parseInt throws. For example, with tail "7" and a timestamp ending in
     * 5, rnd = 12, which becomes 0, mrnd = 7, and zCode takes characters 7 to 10 of
     * strToMd5("07"). For an 11-character input the result is 1 + 1 + 10 + 16 + 4 = 32 characters.
     */
    public static String getMd5(String mobileTestCode){
        //当前时间戳（秒，10位）
        String cTime = String.valueOf(new Date().getTime()).substring(0,10);
        //手机号第10位之后的部分
        String mCode = mobileTestCode.substring(10);
        //随机数：mCode + 时间戳最后一位，大于等于10则取0
        int rnd = Integer.parseInt(mCode)+Integer.parseInt(cTime.substring(9));
        if (rnd>=10){
            rnd = 0;
        }

        // mrnd stays between 0 and 9, so mrnd + 4 fits within the 16-character digest used next.
        int mrnd = rnd + Integer.parseInt(mCode);
        if (mrnd>=10){
            mrnd = 0;
        }

        // rnd + mCode is int-plus-String concatenation, so 0 and "7" give "07" rather than 7.
        String zCode = (strToMd5(rnd + mCode)).substring(mrnd , mrnd + 4);
        String mTestCode = strToMd5(mobileTestCode);

        return rnd + mCode + cTime + mTestCode + zCode;
    }

    /**
     * userid must have at least 32 characters; its first 8 and its characters 24–31 are hashed,
     * then the interleaved timestamp and 6 characters of the reversed timestamp's digest are
     * appended, 32 characters in all.
     */
    public static String useridMd5(String userid){
        // The first ten digits of the millisecond clock are the whole seconds while that clock has
        // 13 digits.
        String cTime = String.valueOf(new Date().getTime()).substring(0,10);

        StringBuilder build = new StringBuilder();
        // Pairs the digits from both ends inward: a timestamp with digits abcdefghij becomes
        // ajbichdgef.
        for(int i=0;i<5;i++){
            build.append(cTime.substring(i,i+1));
            build.append(cTime.substring(9-i,9-i+1));
        }

        StringBuilder reversed = new StringBuilder(cTime).reverse();

        return strToMd5(userid.substring(0,8) + userid.substring(24,32)) + build.toString() + strToMd5(reversed.toString()).substring(10,16);
    }
    // 校验串：时间戳前N位（N为末位数字，0视为10）的MD5 + 首尾交错的时间戳 + 倒序时间戳MD5的一段
    public static String getChecksum(){
        String cTime = String.valueOf(new Date().getTime()).substring(0,10);

        // For example, a timestamp ending in 3 hashes only its first 3 digits, and one ending in 0
        // hashes all 10, so the substring below never runs past the 10 characters.
        int prefixLength = Integer.parseInt(cTime.substring(9));
        if (prefixLength==0){
            prefixLength = prefixLength +10;
        }
        String timePrefix = cTime.substring(0, prefixLength);


        String prefixMd5 = strToMd5(timePrefix);

        StringBuilder build = new StringBuilder();
        for(int i=0;i<5;i++){
            build.append(cTime.substring(i,i+1));
            build.append(cTime.substring(9-i,9-i+1));
        }

        StringBuilder reversed = new StringBuilder(cTime).reverse();

        // 16 + 10 + 6 characters, so the checksum is always 32 characters long.
        return prefixMd5 + build.toString() + strToMd5(reversed.toString()).substring(10,16);
    }


}
