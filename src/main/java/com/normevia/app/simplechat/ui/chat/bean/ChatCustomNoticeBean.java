/*
 * Holds the four text parts of a notice card (title, date, content and prompt), each as a plain
 * string with a getter and setter. The date stays text and is not parsed here, and any part the
 * source leaves out stays null, so callers get null for it.
 */
package com.normevia.app.simplechat.ui.chat.bean;

/**
 * Notice card carried in a custom "notice" message (attribute notice_data, JSON).
 */
public class ChatCustomNoticeBean {

    private String notice_title;
    private String notice_date;
    private String notice_content;
    private String notice_prompt;

    public String getNotice_title() {
        return notice_title;
    }

    public void setNotice_title(String notice_title) {
        this.notice_title = notice_title;
    }

    public String getNotice_date() {
        return notice_date;
    }

    public void setNotice_date(String notice_date) {
        this.notice_date = notice_date;
    }

    public String getNotice_content() {
        return notice_content;
    }

    public void setNotice_content(String notice_content) {
        this.notice_content = notice_content;
    }

    public String getNotice_prompt() {
        return notice_prompt;
    }

    public void setNotice_prompt(String notice_prompt) {
        this.notice_prompt = notice_prompt;
    }
}
