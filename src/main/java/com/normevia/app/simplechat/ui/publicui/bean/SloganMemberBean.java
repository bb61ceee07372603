/*
 * Plain data holder for one member's delete and buddy flags, member id, and two texts for the
 * status switch and the login time, with only getters and setters.
 */
package com.normevia.app.simplechat.ui.publicui.bean;

public class SloganMemberBean {

    /**
     * Flags are kept as ints; the class gives them no meaning beyond storing them.
     */
    private int is_del;
    private int member_id;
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
