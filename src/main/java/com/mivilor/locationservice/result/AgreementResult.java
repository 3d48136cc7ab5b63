/*
 * Gson model whose only added field is url, inside the BaseResult envelope.
 */
package com.mivilor.locationservice.result;

import com.google.gson.annotations.SerializedName;

/**
 * 平台协议地址
 */
public class AgreementResult extends BaseResult<AgreementResult> {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
