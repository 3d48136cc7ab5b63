/*
 * Gson model for the message list: a string total count and an array of MessageList entries, each
 * holding an image address and a link.
 */
package com.mivilor.locationservice.result;

import com.google.gson.annotations.SerializedName;

/**
 * 消息中心列表
 */
public class MessageCenterResult extends BaseResult<MessageCenterResult> {

    @SerializedName("count")
    private String count;//总条数
    @SerializedName("list")
    private MessageList[] list;

    public String getCount() {
        return count;
    }

    public MessageList[] getList() {
        return list;
    }

    public static class MessageList {
        /**
         * The JSON key is all lower case, imgurl; a key with any other casing leaves this null.
         */
        @SerializedName("imgurl")
        private String imgurl;
        @SerializedName("url")
        private String url;

        public String getImgurl() {
            return imgurl;
        }

        public String getUrl() {
            return url;
        }
    }
}
