/*
 * Gson model for payment signing data. parameters carries a complete order string, while
 * partnerId, prePayId, nonceStr, timestamp and sign each hold one signing value as a string.
 */
package com.mivilor.locationservice.result;

import com.google.gson.annotations.SerializedName;

/**
 * 移动支付签名信息
 */
public class SignResult extends BaseResult<SignResult> {

    @SerializedName("parameters")
    private String parameters;//支付宝订单串
    @SerializedName("partnerId")
    private String partnerId;
    @SerializedName("prePayId")
    private String prePayId;
    @SerializedName("nonceStr")
    private String nonceStr;
    /**
     * Kept as a String, so no numeric conversion happens when it is parsed.
     */
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("sign")
    private String sign;

    public String getParameters() {
        return parameters;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrePayId() {
        return prePayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
