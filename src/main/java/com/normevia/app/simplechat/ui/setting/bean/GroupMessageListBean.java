/*
 * Holds one mass message from the send history, with its type, content, recipients and time. It
 * implements Serializable, so a whole record can be put in an Intent or Bundle.
 */
package com.normevia.app.simplechat.ui.setting.bean;

import java.io.Serializable;

/**
 * One sent mass message. chat_type 1 text, 2 voice, 3 image, 4 video; chat_content is the text or
 * the media url.
 */
public class GroupMessageListBean implements Serializable {
    /**
     * The record id that the resend call of GroupSendViewModel takes as ids.
     */
    private int id;
    private int chat_type;
    private String chat_content;
    /**
     * Meaningful only for voice messages, chat_type 2.
     */
    private int audio_time;
    /**
     * Recipients are a single string and member_count is a separate number; nothing here keeps the
     * two in step.
     */
    private String chat_member_ids;
    private int member_count;
    private String createtime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getChat_type() {
        return chat_type;
    }

    public void setChat_type(int chat_type) {
        this.chat_type = chat_type;
    }

    public String getChat_content() {
        return chat_content;
    }

    public void setChat_content(String chat_content) {
        this.chat_content = chat_content;
    }

    public int getAudio_time() {
        return audio_time;
    }

    public void setAudio_time(int audio_time) {
        this.audio_time = audio_time;
    }

    public String getChat_member_ids() {
        return chat_member_ids;
    }

    public void setChat_member_ids(String chat_member_ids) {
        this.chat_member_ids = chat_member_ids;
    }

    public int getMember_count() {
        return member_count;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
