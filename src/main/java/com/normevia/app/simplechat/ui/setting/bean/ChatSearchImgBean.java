/*
 * Groups image-search results under one date string, with the list of ChatSearchImgSubBean entries
 * for that date kept as given and returned as the same list reference.
 */
package com.normevia.app.simplechat.ui.setting.bean;

import java.util.List;

public class ChatSearchImgBean {
    private String date;
    private List<ChatSearchImgSubBean> msgData;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<ChatSearchImgSubBean> getMsgData() {
        return msgData;
    }

    public void setMsgData(List<ChatSearchImgSubBean> msgData) {
        this.msgData = msgData;
    }
}
