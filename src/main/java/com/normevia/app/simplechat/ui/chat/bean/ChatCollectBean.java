/*
 * Holds one collected chat item as plain fields named as the data names them: an int collect_id,
 * the collected text or image url, the nickname and createtime. Each getter returns what was set,
 * null for an unset string and 0 for an unset id.
 */
package com.normevia.app.simplechat.ui.chat.bean;

/**
 * A collected chat item (text in collectdetail, or an image url in collectimage).
 */
public class ChatCollectBean {

    private int collect_id;
    private String collectdetail;
    private String collectimage;
    private String nickname;
    /**
     * Kept as text; nothing here parses or formats it.
     */
    private String createtime;

    public int getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(int collect_id) {
        this.collect_id = collect_id;
    }

    public String getCollectdetail() {
        return collectdetail;
    }

    public void setCollectdetail(String collectdetail) {
        this.collectdetail = collectdetail;
    }

    public String getCollectimage() {
        return collectimage;
    }

    public void setCollectimage(String collectimage) {
        this.collectimage = collectimage;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
