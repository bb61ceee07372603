/*
 * Plain holder of three int flags, with public fields plus getters and setters. Unlike
 * UserInfoBean it is neither Serializable nor a LitePal model, and unset fields read 0.
 */
package com.normevia.app.simplechat.ui.user.bean;

public class UserVipInfoBean {
    public int is_bothway;
    public int is_infinite;
    /**
     * Separate from UserInfoBean.is_plus; nothing here keeps the two in step.
     */
    public int is_plus;

    public int getIs_bothway() {
        return is_bothway;
    }

    public void setIs_bothway(int is_bothway) {
        this.is_bothway = is_bothway;
    }

    public int getIs_infinite() {
        return is_infinite;
    }

    public void setIs_infinite(int is_infinite) {
        this.is_infinite = is_infinite;
    }

    public int getIs_plus() {
        return is_plus;
    }

    public void setIs_plus(int is_plus) {
        this.is_plus = is_plus;
    }
}
