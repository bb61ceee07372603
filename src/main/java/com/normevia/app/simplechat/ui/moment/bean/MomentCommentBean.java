/*
 * Holds one comment on a moment: its review id, the commenter's member id, nickname and avatar,
 * the text and the creation time. A reply also carries a ByReviewDataBean with the nickname and
 * text of the comment it answers, which is enough to show a quoted line without looking that
 * comment up.
 */
package com.normevia.app.simplechat.ui.moment.bean;

/**
 * One comment of a moment; by_review_data is the replied-to comment, or null.
 */
public class MomentCommentBean {
    /**
     * review_id names this comment; member_id, nickname and avatar describe its author.
     */
    private int review_id;
    private int member_id;
    private String nickname;
    private String avatar;
    private String review_content;
    /**
     * Kept as the string it arrives as; nothing here parses or formats it.
     */
    private String createtime;
    private ByReviewDataBean by_review_data;

    public int getReview_id() {
        return review_id;
    }

    public void setReview_id(int review_id) {
        this.review_id = review_id;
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

    public String getReview_content() {
        return review_content;
    }

    public void setReview_content(String review_content) {
        this.review_content = review_content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public ByReviewDataBean getBy_review_data() {
        return by_review_data;
    }

    public void setBy_review_data(ByReviewDataBean by_review_data) {
        this.by_review_data = by_review_data;
    }

    /**
     * Carries only a name and text, with no id, so the replied-to comment cannot be traced from
     * here.
     */
    public static class ByReviewDataBean {
        private String by_nickname;
        private String by_review_content;

        public String getBy_nickname() {
            return by_nickname;
        }

        public void setBy_nickname(String by_nickname) {
            this.by_nickname = by_nickname;
        }

        public String getBy_review_content() {
            return by_review_content;
        }

        public void setBy_review_content(String by_review_content) {
            this.by_review_content = by_review_content;
        }
    }
}
