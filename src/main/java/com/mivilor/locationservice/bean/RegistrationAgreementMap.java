/*
 * Holds an agreement type and a timestamp with no toMap of its own. The map is derived from its
 * two getters, so renaming either getter changes the key.
 */
package com.mivilor.locationservice.bean;

/**
 * 平台协议（1021）签名参数，由 BeanUtil.beanToMap 按属性名取值
 */
public class RegistrationAgreementMap {
    private String type;
    private String timestamp;

    public RegistrationAgreementMap(String type, String timestamp) {
        this.type = type;
        this.timestamp = timestamp;
    }

    public String getType() {
        return type;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
