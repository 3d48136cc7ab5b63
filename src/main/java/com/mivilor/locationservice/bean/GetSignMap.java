/*
 * Keeps eight payment request values and copies them into a HashMap. Two keys use snake case and
 * differ from their field names.
 */
package com.mivilor.locationservice.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 移动支付签名（1027）签名参数
 */
public class GetSignMap {
    private String userId;
    private String id;
    private String source;
    private String configFlag;
    private String appTradeNo;
    private String clientType;
    private String token;
    private String timestamp;

    public GetSignMap(String userId, String id, String source, String configFlag, String appTradeNo, String clientType, String token, String timestamp) {
        this.userId = userId;
        this.id = id;
        this.source = source;
        this.configFlag = configFlag;
        this.appTradeNo = appTradeNo;
        this.clientType = clientType;
        this.token = token;
        this.timestamp = timestamp;
    }

    /**
     * The key style differs per entry: appTradeNo goes out as app_trade_no and clientType as
     * client_type, while configFlag keeps its camel case. A field value of "X" for clientType
     * therefore appears only under "client_type", so renaming a key changes what the server
     * receives.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("id", id);
        map.put("source", source);
        map.put("configFlag", configFlag);
        map.put("app_trade_no", appTradeNo);
        map.put("client_type", clientType);
        map.put("token", token);
        map.put("timestamp", timestamp);
        return map;
    }
}
