/*
 * Holds one moment notice: who acted, what kind of action it was, and the moment it concerns. The
 * member_* fields describe the acting user and review_content holds the comment text. The
 * dynamic_* fields describe the moment itself (its id, text and images), so a notice row can show
 * the moment together with the action. All values are plain fields with getters and setters and no
 * checks.
 */
package com.normevia.app.simplechat.ui.moment.bean;

import java.util.List;

/**
 * One moment notice. type 1 like, 2 comment, 3 reply.
 */
public class NewMessageListBean {
    /**
     * Raw int with the codes 1, 2 and 3 given above; any other value passes through unchecked, and
     * callers decide what to show.
     */
    private int type;
    private int member_id;
    private String member_nickname;
    private String member_avatar;
    private String bymember_nickname;
    private String review_content;
    /**
     * dynamic_id identifies the moment; the next two fields hold its text and pictures.
     */
    private int dynamic_id;
    private String dynamic_content;
    /**
     * Each entry wraps just one image url.
     */
    private List<DynamicImagesBean> dynamic_images;
    private String createtime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public String getBymember_nickname() {
        return bymember_nickname;
    }

    public void setBymember_nickname(String bymember_nickname) {
        this.bymember_nickname = bymember_nickname;
    }

    public String getReview_content() {
        return review_content;
    }

    public void setReview_content(String review_content) {
        this.review_content = review_content;
    }

    public int getDynamic_id() {
        return dynamic_id;
    }

    public void setDynamic_id(int dynamic_id) {
        this.dynamic_id = dynamic_id;
    }

    public String getDynamic_content() {
        return dynamic_content;
    }

    public void setDynamic_content(String dynamic_content) {
        this.dynamic_content = dynamic_content;
    }

    public List<DynamicImagesBean> getDynamic_images() {
        return dynamic_images;
    }

    public void setDynamic_images(List<DynamicImagesBean> dynamic_images) {
        this.dynamic_images = dynamic_images;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public static class DynamicImagesBean {
        private String imgurl;

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }
}
