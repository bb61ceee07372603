package com.normevia.app.simplechat.chat.bean;

/**
 * An item of the chat's "+" menu: icon, label and the tag the click handler switches on.
 */
public class ChatMoreMenuBean {

    private int img;
    private String name;
    private int tag;

    public ChatMoreMenuBean(int img, String name, int tag) {
        this.img = img;
        this.name = name;
        this.tag = tag;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public int getTag() {
        return tag;
    }
}
