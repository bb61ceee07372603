/*
 * Holds a group's fields (name, notice, description, scale, ids, image and QR code) as nullable
 * strings with plain getters and setters and no validation. toString prints every field.
 */
package com.normevia.app.simplechat.ui.group.bean;

public class GroupCreateBean {

    private String group_name;
    private String group_placard;
    private String group_desc;
    private String group_scale;
    /**
     * The field is named id but is read and written only through getGroup_id and setGroup_id.
     * Anything that maps this class by field name sees id, while callers of the accessors see
     * group_id.
     */
    private String id;
    private String hx_groupid;
    private String group_image;
    private String group_qrcode;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_placard() {
        return group_placard;
    }

    public void setGroup_placard(String group_placard) {
        this.group_placard = group_placard;
    }

    public String getGroup_desc() {
        return group_desc;
    }

    public void setGroup_desc(String group_desc) {
        this.group_desc = group_desc;
    }

    public String getGroup_scale() {
        return group_scale;
    }

    public void setGroup_scale(String group_scale) {
        this.group_scale = group_scale;
    }

    /**
     * Returns the id field.
     */
    public String getGroup_id() {
        return id;
    }

    public void setGroup_id(String group_id) {
        this.id = group_id;
    }

    public String getHx_groupid() {
        return hx_groupid;
    }

    public void setHx_groupid(String hx_groupid) {
        this.hx_groupid = hx_groupid;
    }

    public String getGroup_image() {
        return group_image;
    }

    public void setGroup_image(String group_image) {
        this.group_image = group_image;
    }

    public String getGroup_qrcode() {
        return group_qrcode;
    }

    public void setGroup_qrcode(String group_qrcode) {
        this.group_qrcode = group_qrcode;
    }

    @Override
    public String toString() {
        // Labels the id field as group_id to match its accessors rather than its field name; null
        // fields print as the text null.
        return "GroupCreateBean{" +
                "group_name='" + group_name + '\'' +
                ", group_placard='" + group_placard + '\'' +
                ", group_desc='" + group_desc + '\'' +
                ", group_scale='" + group_scale + '\'' +
                ", group_id='" + id + '\'' +
                ", hx_groupid='" + hx_groupid + '\'' +
                ", group_image='" + group_image + '\'' +
                ", group_qrcode='" + group_qrcode + '\'' +
                '}';
    }
}
