package com.normevia.app.simplechat.chat.bean;

/**
 * One entry of the customer-service assistant menu (JSON list in the message attribute "assistant").
 */
public class ChatCustomServiceMenuBean {

    private String name;
    private int reply_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getReply_id() {
        return reply_id;
    }

    public void setReply_id(int reply_id) {
        this.reply_id = reply_id;
    }
}
