/*
 * Holds one section of the friend request list: a title in one and that section's requests in
 * one_data. Each OneDataBean is a single request with its buddy_id, a member id, nickname, avatar,
 * message text and an int state. Values are kept as received; nothing here checks state against
 * the four codes, so other numbers pass through.
 */
package com.normevia.app.simplechat.ui.friend.bean;

import java.util.List;

/**
 * Friend requests of one period: one is the section title, one_data the requests in it.
 */
public class FriendRequestBean {

    private String one;
    /**
     * Null when the section carries no list.
     */
    private List<OneDataBean> one_data;

    public String getOne() {
        return one;
    }

    public void setOne(String one) {
        this.one = one;
    }

    public List<OneDataBean> getOne_data() {
        return one_data;
    }

    public void setOne_data(List<OneDataBean> one_data) {
        this.one_data = one_data;
    }

    /**
     * One request. state: -2 expired, -1 refused, 0 pending, 1 accepted.
     */
    public static class OneDataBean {
        private int buddy_id;
        private int member_id;
        private String nickname;
        private String avatar;
        private String description;
        /**
         * Defaults to 0, the pending code, when the data has no state.
         */
        private int state;

        public int getBuddy_id() {
            return buddy_id;
        }

        public void setBuddy_id(int buddy_id) {
            this.buddy_id = buddy_id;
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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
