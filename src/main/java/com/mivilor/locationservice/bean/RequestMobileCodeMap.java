/*
 * Holds a phone, a key and a timestamp with no toMap of its own. Its three getters are the only
 * source of values, so their names decide the resulting keys.
 */
package com.mivilor.locationservice.bean;

/**
 * 手机验证码（1003）签名参数，由 BeanUtil.beanToMap 按属性名取值
 */
public class RequestMobileCodeMap {
    private String phone;
    private String key;
    private String timestamp;

    public RequestMobileCodeMap(String phone, String key, String timestamp) {
        this.phone = phone;
        this.key = key;
        this.timestamp = timestamp;
    }

    public String getPhone() {
        return phone;
    }

    public String getKey() {
        return key;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
