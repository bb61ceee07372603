/*
 * Holds what a share card needs for the user or a group: title, description, avatar and the link
 * to share, plus two slogan strings. All fields are plain strings passed through with getters and
 * setters.
 */
package com.normevia.app.simplechat.ui.publicui.bean;

/**
 * Share card of the user or a group.
 */
public class ShareInfoBean {
    private String title;
    private String description;
    private String avatar;
    private String share_url;
    /**
     * slogan_copy and slogan_show are separate strings, so the text copied and the text displayed
     * may differ.
     */
    private String slogan_copy;
    private String slogan_show;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getSlogan_copy() {
        return slogan_copy;
    }

    public void setSlogan_copy(String slogan_copy) {
        this.slogan_copy = slogan_copy;
    }

    public String getSlogan_show() {
        return slogan_show;
    }

    public void setSlogan_show(String slogan_show) {
        this.slogan_show = slogan_show;
    }
}
