/*
 * Builds a request signature by joining the non-empty parameters in key order as key=value pairs,
 * adding the interface key and hashing the result with UserConstants.strTo32Md5.
 */
package com.mivilor.locationservice.utils;

import java.util.Map;
import java.util.TreeMap;

/**
 * 接口签名
 */
public class SignValidator {

    /**
     * 参数按名称排序，去掉空值，拼成 key=value&key=value&...，末尾加上 APP_INTERFACE_KEY 后取 MD5
     *
     * @param params 参与签名的参数
     * @return 签名
     */
    public static String createSign(Map<String, Object> params) {
        // TreeMap puts the keys in String order, which is case-sensitive, so "B" sorts before "a";
        // a null key makes the copy throw NullPointerException.
        Map<String, Object> sorted = new TreeMap<>(params);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            Object value = entry.getValue();
            // A value is skipped when it is null or its toString() is empty, so {b=2, a=1, c=""}
            // gives "a=1&b=2&" followed by the key.
            if (value == null || "".equals(value.toString())) {
                continue;
            }
            sb.append(entry.getKey()).append("=").append(value).append("&");
        }
        // The key follows the last "&" directly; with no non-empty values the hashed string is the
        // key alone.
        sb.append(KeyConstant.APP_INTERFACE_KEY);
        return UserConstants.strTo32Md5(sb.toString());
    }
}
