package com.normevia.app.simplechat.ui.chat.db;

import org.litepal.crud.LitePalSupport;

/**
 * 消息免打扰: a stored row means no notification for messages from userName (a hx user or group
 * id).
 */
public class ChatNoticeListDao extends LitePalSupport {

    private String userName;

    public ChatNoticeListDao() {
    }

    public ChatNoticeListDao(String userName) {
        this.userName = userName;
    }
}
