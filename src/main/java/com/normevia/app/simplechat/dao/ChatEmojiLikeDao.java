package com.normevia.app.simplechat.dao;

import org.litepal.crud.LitePalSupport;

/**
 * A favourite sticker (收藏的表情), stored through LitePal: the local image path and when it was
 * added or moved to the front. select is the check state in the manage screen.
 */
public class ChatEmojiLikeDao extends LitePalSupport {

    private String path;
    private long createTime;
    private boolean selected;

    public ChatEmojiLikeDao() {
    }

    public ChatEmojiLikeDao(String path, long createTime) {
        this.path = path;
        this.createTime = createTime;
    }

    public String getPath() {
        return path;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isSelect() {
        return selected;
    }

    public void setSelect(boolean select) {
        this.selected = select;
    }
}
