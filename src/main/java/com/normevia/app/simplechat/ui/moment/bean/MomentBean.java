/*
 * Holds one moment-feed post as a flat record that the UI layer reads through plain getters and
 * setters, with no logic beyond storing values. It extends LitePal's LitePalSupport, so instances
 * can be saved to and loaded from the app's local SQLite database through that library. Text,
 * picture, video and advert fields all sit side by side in the one object. Nothing here ties which
 * of them are filled to the value of type, so readers should branch on type before using the video
 * or advert fields. Its picture list holds MomentDyImagesBean items, which also extend
 * LitePalSupport.
 */
package com.normevia.app.simplechat.ui.moment.bean;

import java.util.List;

import org.litepal.crud.LitePalSupport;

public class MomentBean extends LitePalSupport {

    /**
     * No check is made on set, so any int can be stored here, not just the three listed codes;
     * code that switches on it needs a default branch.
     */
    private int type;//类型（0=图文，1=视频，2=广告）

    private double lat;//纬度
    private double lng;//经度
    private String location_address;//定位地址
    private int dynamic_id;//动态ID（朋友圈ID）
    /**
     * Kept apart from dynamic_id; the two setters are independent and nothing keeps the two values
     * equal.
     */
    private int id;
    private int member_id;//用户ID
    private String maincontent;//主要内容
    private String linkurl;//超链接（视频来源）
    private int subscript;//角标（0：无：1：今天，2：分享，3：位置，，4：照片）
    private int visible;//可见（0：可见，1：推荐给朋友，2：私密）
    /**
     * greatcount and greatstate are set separately, so changing the like flag through
     * setGreatstate leaves this count unchanged unless the caller also updates it. For example,
     * going from not liked with a count of 4 to liked means setting greatstate to 1 and greatcount
     * to 5.
     */
    private int greatcount;//点赞个数
    private int reviewcount;//评论个数
    private int state;//状态（0：待审核，1：已审核，2：审核失败）
    /**
     * createtime is a String while updatetime is an int, so the two cannot be compared or sorted
     * together without first converting one of them.
     */
    private String createtime;//发布时间
    private int updatetime;//更新时间
    private String nickname;//昵称
    private String avatar;//头像地址
    private String remarks_name;//备注名称

    private int greatstate;//点赞状态（1:已赞，0:未赞）
    private int reviewstate;//评论状态（1:有，0:没有）
    /**
     * Typed as Object, so getImg_width and getImg_height hand back whatever was stored, and
     * callers must check the runtime type before casting it to a number.
     */
    private Object img_width;//图片宽
    private Object img_height;//图片高
    private String videofile;//视频地址
    private String video_cover;//视频封面
    private int video_cover_width;//视频封面宽度
    private int video_cover_height;//视频封面高度
    private String ad_name;//广告名称
    private String ad_logo;//广告logo

    /**
     * Starts as null until setDy_images is called, so readers must handle null as well as an empty
     * list.
     */
    private List<MomentDyImagesBean> dy_images;//图片地址集合

    private String ad_url;//广告链接

    public String getAd_url() {
        return ad_url;
    }

    public void setAd_url(String ad_url) {
        this.ad_url = ad_url;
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

    public String getVideo_cover() {
        return video_cover;
    }

    public void setVideo_cover(String video_cover) {
        this.video_cover = video_cover;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getLocation_address() {
        return location_address;
    }

    public void setLocation_address(String location_address) {
        this.location_address = location_address;
    }

    public String getRemarks_name() {
        return remarks_name;
    }

    public void setRemarks_name(String remarks_name) {
        this.remarks_name = remarks_name;
    }

    public int getDynamic_id() {
        return dynamic_id;
    }

    public void setDynamic_id(int dynamic_id) {
        this.dynamic_id = dynamic_id;
    }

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
     * Returns the stored list itself, so changes made to the returned list show up in this object.
     */
    public List<MomentDyImagesBean> getDy_images() {
        return dy_images;
    }

    /**
     * Stores the given list by reference, so later changes the caller makes to it are seen here.
     */
    public void setDy_images(List<MomentDyImagesBean> dy_images) {
        this.dy_images = dy_images;
    }

}
