package com.normevia.app.simplechat.ui.home.dao;

import org.litepal.crud.LitePalSupport;

/**
 * 聊天置顶: a stored row means the chat with member userId is pinned.
 */
public class ChatTopDao extends LitePalSupport {

    private int userId;

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
