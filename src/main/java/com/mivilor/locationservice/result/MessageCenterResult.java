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

    public void setCount(String count) {
        this.count = count;
    }

    public MessageList[] getList() {
        return list;
    }

    public void setList(MessageList[] list) {
        this.list = list;
    }

    public static class MessageList {
        @SerializedName("imgurl")
        private String imgurl;
        @SerializedName("url")
        private String url;

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
