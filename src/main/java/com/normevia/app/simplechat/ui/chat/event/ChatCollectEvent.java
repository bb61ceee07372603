package com.normevia.app.simplechat.ui.chat.event;

/**
 * A collected item to send in the chat: text content or an image path, plus an optional remark.
 */
public class ChatCollectEvent {

    private String content;
    private String img;
    private String remark;

    public ChatCollectEvent(String content, String img, String remark) {
        this.content = content;
        this.img = img;
        this.remark = remark;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getRemark() {
        return remark;
    }
}
