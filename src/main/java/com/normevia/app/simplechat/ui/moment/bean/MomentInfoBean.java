/*
 * Carries the detail view of a single post: dynamic_data holds the post itself and great_data
 * holds the members who liked it. Unlike MomentBean it does not extend LitePalSupport, so neither
 * it nor its nested classes can be saved through LitePal. DynamicDataBean repeats most of
 * MomentBean's fields but is a separate type without the latitude, longitude, address, remark name
 * and advert link fields. Moving a post between the two types therefore means copying values field
 * by field. Each nested class is static, so it can be created without an enclosing MomentInfoBean
 * instance.
 */
package com.normevia.app.simplechat.ui.moment.bean;

import java.util.List;

public class MomentInfoBean {

    private DynamicDataBean dynamic_data;
    /**
     * Starts as null until set, so readers must handle null as well as an empty list before
     * counting likers.
     */
    private List<GreatDataBean> great_data;

    public DynamicDataBean getDynamic_data() {
        return dynamic_data;
    }

    public void setDynamic_data(DynamicDataBean dynamic_data) {
        this.dynamic_data = dynamic_data;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits to the result change this
     * object.
     */
    public List<GreatDataBean> getGreat_data() {
        return great_data;
    }

    public void setGreat_data(List<GreatDataBean> great_data) {
        this.great_data = great_data;
    }

    /**
     * One entry in great_data: the liker's member id and nickname, both plain values with no link
     * back to the post.
     */
    public static class GreatDataBean {

        private int member_id;
        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }
    }

    /**
     * Same post shape as MomentBean but typed separately. As there, type is an unchecked int, and
     * the text, video and advert fields coexist without anything tying them to it.
     */
    public static class DynamicDataBean {

        private String ad_name;//广告名称
        private String ad_logo;//广告logo

        private int type;
        private int dynamic_id;
        private String videofile;//视频地址
        private String video_cover;//视频封面
        private int video_cover_width;//视频封面宽
        private int video_cover_height;//视频封面高

        /**
         * Like MomentBean, this keeps id and dynamic_id as two independent values.
         */
        private int id;
        private int member_id;
        private String maincontent;
        private String linkurl;
        private int subscript;
        private int visible;
        /**
         * greatcount and greatstate are set separately, so after a like is recorded the caller has
         * to update both; setGreatstate alone leaves the count as it was.
         */
        private int greatcount;
        private int reviewcount;
        private int state;
        /**
         * String here while updatetime is an int, so the two times need converting before they can
         * be compared.
         */
        private String createtime;
        private int updatetime;
        private String nickname;
        private String avatar;
        private int greatstate;
        private int reviewstate;
        /**
         * Object-typed, so the getters return whatever was stored, and callers must check the
         * runtime type before treating it as a number.
         */
        private Object img_width;
        private Object img_height;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAd_name() {
            return ad_name;
        }

        public void setAd_name(String ad_name) {
            this.ad_name = ad_name;
        }

        public String getAd_logo() {
            return ad_logo;
        }

        public void setAd_logo(String ad_logo) {
            this.ad_logo = ad_logo;
        }

        public String getVideofile() {
            return videofile;
        }

        public void setVideofile(String videofile) {
            this.videofile = videofile;
        }

        public String getVideo_cover() {
            return video_cover;
        }

        public void setVideo_cover(String video_cover) {
            this.video_cover = video_cover;
        }

        public int getVideo_cover_width() {
            return video_cover_width;
        }

        public void setVideo_cover_width(int video_cover_width) {
            this.video_cover_width = video_cover_width;
        }

        public int getVideo_cover_height() {
            return video_cover_height;
        }

        public void setVideo_cover_height(int video_cover_height) {
            this.video_cover_height = video_cover_height;
        }

        public int getDynamic_id() {
            return dynamic_id;
        }

        public void setDynamic_id(int dynamic_id) {
            this.dynamic_id = dynamic_id;
        }

        /**
         * A field like the others despite sitting between methods. It starts as null, so callers
         * must handle a missing list as well as an empty one.
         */
        private List<DyImagesBean> dy_images;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public String getMaincontent() {
            return maincontent;
        }

        public void setMaincontent(String maincontent) {
            this.maincontent = maincontent;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public int getSubscript() {
            return subscript;
        }

        public void setSubscript(int subscript) {
            this.subscript = subscript;
        }

        public int getVisible() {
            return visible;
        }

        public void setVisible(int visible) {
            this.visible = visible;
        }

        public int getGreatcount() {
            return greatcount;
        }

        public void setGreatcount(int greatcount) {
            this.greatcount = greatcount;
        }

        public int getReviewcount() {
            return reviewcount;
        }

        public void setReviewcount(int reviewcount) {
            this.reviewcount = reviewcount;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(int updatetime) {
            this.updatetime = updatetime;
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

        public int getGreatstate() {
            return greatstate;
        }

        public void setGreatstate(int greatstate) {
            this.greatstate = greatstate;
        }

        public int getReviewstate() {
            return reviewstate;
        }

        public void setReviewstate(int reviewstate) {
            this.reviewstate = reviewstate;
        }

        public Object getImg_width() {
            return img_width;
        }

        public void setImg_width(Object img_width) {
            this.img_width = img_width;
        }

        public Object getImg_height() {
            return img_height;
        }

        public void setImg_height(Object img_height) {
            this.img_height = img_height;
        }

        /**
         * Hands back the stored list itself, so changes made through it are visible in this
         * object.
         */
        public List<DyImagesBean> getDy_images() {
            return dy_images;
        }

        public void setDy_images(List<DyImagesBean> dy_images) {
            this.dy_images = dy_images;
        }

        /**
         * One picture of the post, matching MomentDyImagesBean field for field but as a separate
         * type that is not LitePal-backed.
         */
        public static class DyImagesBean {

            private String real_imgurl;//真实地址
            private String imgurl;

            public String getReal_imgurl() {
                return real_imgurl;
            }

            public void setReal_imgurl(String real_imgurl) {
                this.real_imgurl = real_imgurl;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }
        }
    }
}
