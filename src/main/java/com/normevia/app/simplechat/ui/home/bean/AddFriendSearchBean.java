/*
 * Holds one search result for the add-friend flow, the value AddFriendSearchPresenter receives
 * from HomeModel.addFriendSearch and passes unchanged to the view's searchResult. Each field is
 * only stored and returned by its matching getter and setter, with no validation, so any field
 * never set keeps the Java default of 0 for ints and null for references.
 */
package com.normevia.app.simplechat.ui.home.bean;

public class AddFriendSearchBean {
    /**
     * is_del and is_buddy are plain ints; this class gives their values no meaning and does no
     * range checking.
     */
    private int is_del;
    private int member_id;
    private String nickname;
    private String hxusername;
    private String avatar;
    /**
     * Typed as Object, so the stored value comes back without conversion and readers must check
     * its runtime type before casting.
     */
    private Object buddy_id;
    private int is_buddy;
    private String statusswitch_text;
    private String logintime_text;

    public int getIs_del() {
        return is_del;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHxusername() {
        return hxusername;
    }

    public void setHxusername(String hxusername) {
        this.hxusername = hxusername;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Object getBuddy_id() {
        return buddy_id;
    }

    public void setBuddy_id(Object buddy_id) {
        this.buddy_id = buddy_id;
    }

    public int getIs_buddy() {
        return is_buddy;
    }

    public void setIs_buddy(int is_buddy) {
        this.is_buddy = is_buddy;
    }

    public String getStatusswitch_text() {
        return statusswitch_text;
    }

    public void setStatusswitch_text(String statusswitch_text) {
        this.statusswitch_text = statusswitch_text;
    }

    public String getLogintime_text() {
        return logintime_text;
    }

    public void setLogintime_text(String logintime_text) {
        this.logintime_text = logintime_text;
    }
}
