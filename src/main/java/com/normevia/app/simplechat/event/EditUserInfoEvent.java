package com.normevia.app.simplechat.event;

/**
 * A profile field edited on its own screen. Tag 1 is the user number, tag 2 the signature.
 */
public class EditUserInfoEvent {

    private int tag;
    private String content;

    public EditUserInfoEvent(int tag, String content) {
        this.tag = tag;
        this.content = content;
    }

    public int getTag() {
        return tag;
    }

    public String getContent() {
        return content;
    }
}
