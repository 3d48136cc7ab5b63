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
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("sign")
    private String sign;

    public String getParameters() {
        return parameters;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrePayId() {
        return prePayId;
    }

    public void setPrePayId(String prePayId) {
        this.prePayId = prePayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
