/*
 * A plain data holder for one chat-history record, with its two participants held in the nested
 * MemberBean and BymemberBean types. It has no logic. Every getter returns its field unchanged,
 * and every setter stores its argument with no checks, so nulls, empty strings and zero or
 * negative ints are all kept as given. Whatever fills and reads these objects decides what each
 * value means.
 */
package com.normevia.app.simplechat.ui.chat.bean;

/**
 * 聊天记录实体类
 */
public class ChatHistoryBean {

    /**
     * Record id. It is an int and defaults to 0 until setId is called, so 0 cannot be told apart
     * from "never set".
     */
    private int id;
    /**
     * The two participant ids are kept as plain ints beside the nested member and bymember
     * objects. Nothing here keeps them equal to member.getId() or bymember.getId(), so a caller
     * that changes one side must update the other itself.
     */
    private int member_id;
    private int bymember_id;
    /**
     * The numeric type and type_text are stored separately and never derived from each other;
     * setting one leaves the other as it was.
     */
    private int type;
    private String type_text;
    private String maincontent;
    private String urlimage;
    private String urlfile;
    /**
     * is_scan and is_qrcode_scan are int flags, not booleans. No range is enforced, so any int,
     * including 0 for unset, is stored as given.
     */
    private int is_scan;
    private int is_qrcode_scan;
    private String msg_id;
    /**
     * createtime is an int and time is a separate String. Neither is computed from the other, so
     * both must be set if both are read.
     */
    private int createtime;
    /**
     * Image height and width are Strings, not numbers. Any caller needing pixel sizes must parse
     * them and cope with null or non-numeric text.
     */
    private String img_height;
    private String img_width;
    /**
     * member and bymember stay null until their setters run. Code reading
     * getMember().getNickname() needs the object set first.
     */
    private MemberBean member;
    private BymemberBean bymember;
    private String time;
    /**
     * video_length is also a String; it is not tied to urlfile or urlimage in any way here.
     */
    private String video_length;

    public String getUrlfile() {
        return urlfile;
    }

    public void setUrlfile(String urlfile) {
        this.urlfile = urlfile;
    }

    public String getVideo_length() {
        return video_length;
    }

    public void setVideo_length(String video_length) {
        this.video_length = video_length;
    }

    public String getImg_width() {
        return img_width;
    }

    public void setImg_width(String img_width) {
        this.img_width = img_width;
    }

    public String getImg_height() {
        return img_height;
    }

    public void setImg_height(String img_height) {
        this.img_height = img_height;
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



    public int getBymember_id() {
        return bymember_id;
    }

    public void setBymember_id(int bymember_id) {
        this.bymember_id = bymember_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public String getMaincontent() {
        return maincontent;
    }

    public void setMaincontent(String maincontent) {
        this.maincontent = maincontent;
    }

    public String getUrlimage() {
        return urlimage;
    }

    public void setUrlimage(String urlimage) {
        this.urlimage = urlimage;
    }

    public int getIs_scan() {
        return is_scan;
    }

    public void setIs_scan(int is_scan) {
        this.is_scan = is_scan;
    }

    public int getIs_qrcode_scan() {
        return is_qrcode_scan;
    }

    public void setIs_qrcode_scan(int is_qrcode_scan) {
        this.is_qrcode_scan = is_qrcode_scan;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public BymemberBean getBymember() {
        return bymember;
    }

    public void setBymember(BymemberBean bymember) {
        this.bymember = bymember;
    }

    public String getType_text() {
        return type_text;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * MemberBean and BymemberBean declare the same seven fields but are distinct types. A
     * MemberBean cannot be passed to setBymember, so moving data between them means copying each
     * field.
     */
    public static class MemberBean {

        private int id;
        private String nickname;
        private String avatar;
        private String statusswitch_text;
        private String logintime_text;
        /**
         * buddy_count is an int count with no lower bound enforced; it defaults to 0.
         */
        private int buddy_count;
        private String bavatar;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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



        public int getBuddy_count() {
            return buddy_count;
        }

        public void setBuddy_count(int buddy_count) {
            this.buddy_count = buddy_count;
        }

        public String getBavatar() {
            return bavatar;
        }

        public void setBavatar(String bavatar) {
            this.bavatar = bavatar;
        }
    }

    /**
     * Same layout as MemberBean, used for the bymember side of the record; its fields are likewise
     * stored without checks.
     */
    public static class BymemberBean {

        private int id;
        private String nickname;
        private String avatar;
        private String statusswitch_text;
        private String logintime_text;
        private int buddy_count;
        private String bavatar;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getBuddy_count() {
            return buddy_count;
        }

        public void setBuddy_count(int buddy_count) {
            this.buddy_count = buddy_count;
        }

        public String getBavatar() {
            return bavatar;
        }

        public void setBavatar(String bavatar) {
            this.bavatar = bavatar;
        }
    }
}
