package com.normevia.app.simplechat.chat.bean;

/**
 * Count of unread notified messages from one sender (id = the sender's member id).
 */
public class ChatNoticeBean {

    private int id;
    private int num;

    public ChatNoticeBean(int id, int num) {
        this.id = id;
        this.num = num;
    }

    public int getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
