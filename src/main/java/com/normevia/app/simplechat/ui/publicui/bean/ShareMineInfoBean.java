/*
 * Holds the share card of the signed-in user: title, description, avatar and link.
 */
package com.normevia.app.simplechat.ui.publicui.bean;

/**
 * Share card of the signed-in user.
 */
public class ShareMineInfoBean {
    /**
     * Has the same four fields as ShareInfoBean but not its two slogan strings, so one type cannot
     * stand in for the other.
     */
    private String title;
    private String description;
    private String avatar;
    private String share_url;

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
}
