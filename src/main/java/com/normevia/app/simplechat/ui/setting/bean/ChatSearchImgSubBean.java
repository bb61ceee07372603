package com.normevia.app.simplechat.ui.setting.bean;

import com.hyphenate.chat.EMMessage;

/**
 * One image message of the image search, with its selected state.
 */
public class ChatSearchImgSubBean {
    private EMMessage message;
    private boolean select;

    public ChatSearchImgSubBean(EMMessage message) {
        this.message = message;
    }

    public EMMessage getMessage() {
        return message;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
