/*
 * Generic Gson envelope that the result models extend. Most of them pass themselves as T, so
 * getData() returns the same type holding the payload fields.
 */
package com.mivilor.locationservice.result;

import com.google.gson.annotations.SerializedName;

/**
 * 接口返回的公共结构：{"result":N,"data":{...}}，result 为 0 表示成功
 */
public class BaseResult<T> {

    @SerializedName("result")
    private int result;
    @SerializedName("data")
    private T data;

    public int getResult() {
        return result;
    }

    public T getData() {
        return data;
    }
}
