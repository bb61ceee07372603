/*
 * Holds one membership-info record: counts and flags stored as ints, profile strings for one
 * member, and a list of per-feature rows in the nested PlusDataBean. Every field has a getter and
 * setter with no checks, so values pass through exactly as they were set. Int fields read 0 and
 * object fields read null until a setter assigns them. VipContract.View receives an instance
 * through vipResult, which is how a presenter hands this record to a view.
 */
package com.normevia.app.simplechat.ui.setting.bean;

import java.util.List;

public class VipInfoBean {
    /**
     * The is_ prefixed ints here and below are plain numbers; nothing in this class limits them to
     * 0 or 1.
     */
    private int is_bothway;
    private int is_infinite;
    /**
     * existing and total are set independently, and no code here keeps existing at or below total.
     */
    private int existing;
    private int total;

    private int upgradeTotal;
    private int plusFeaturesCount;
    private String plusVersion;

    /**
     * member_id and hxusername are separate fields, so setting one never changes the other.
     */
    private int member_id;
    private String hxusername;
    private String nickname;
    private String avatar;
    private String remarks_name;
    /**
     * Typed as Object, so whatever value is assigned is kept without conversion; check its runtime
     * type before using it as text or as a number.
     */
    private Object by_remarks_name;
    private int is_assistant;
    /**
     * Null until setPlusData runs; getPlusData returns this same list reference, so changes made
     * through it change this bean's contents.
     */
    private List<PlusDataBean> plusData;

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

    public int getExisting() {
        return existing;
    }

    public void setExisting(int existing) {
        this.existing = existing;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getUpgradeTotal() {
        return upgradeTotal;
    }

    public void setUpgradeTotal(int upgradeTotal) {
        this.upgradeTotal = upgradeTotal;
    }

    public int getPlusFeaturesCount() {
        return plusFeaturesCount;
    }

    public void setPlusFeaturesCount(int plusFeaturesCount) {
        this.plusFeaturesCount = plusFeaturesCount;
    }

    public String getPlusVersion() {
        return plusVersion;
    }

    public void setPlusVersion(String plusVersion) {
        this.plusVersion = plusVersion;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public String getHxusername() {
        return hxusername;
    }

    public void setHxusername(String hxusername) {
        this.hxusername = hxusername;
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

    public String getRemarks_name() {
        return remarks_name;
    }

    public void setRemarks_name(String remarks_name) {
        this.remarks_name = remarks_name;
    }

    public Object getBy_remarks_name() {
        return by_remarks_name;
    }

    public void setBy_remarks_name(Object by_remarks_name) {
        this.by_remarks_name = by_remarks_name;
    }

    public int getIs_assistant() {
        return is_assistant;
    }

    public void setIs_assistant(int is_assistant) {
        this.is_assistant = is_assistant;
    }

    public List<PlusDataBean> getPlusData() {
        return plusData;
    }

    public void setPlusData(List<PlusDataBean> plusData) {
        this.plusData = plusData;
    }

    /**
     * One row of the plusData list, pairing an id and name with free_ and plus_ values; like the
     * outer class, it only stores what its setters are given.
     */
    public static class PlusDataBean {
        private int id;
        private String name;
        private int free_stand;
        private int free_number;
        private int plus_stand;
        private int plus_number;
        /**
         * weigh, stateswitch and the two time fields are plain ints with no range or ordering
         * enforced here.
         */
        private int weigh;
        private int stateswitch;
        private int createtime;
        private int updatetime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getFree_stand() {
            return free_stand;
        }

        public void setFree_stand(int free_stand) {
            this.free_stand = free_stand;
        }

        public int getFree_number() {
            return free_number;
        }

        public void setFree_number(int free_number) {
            this.free_number = free_number;
        }

        public int getPlus_stand() {
            return plus_stand;
        }

        public void setPlus_stand(int plus_stand) {
            this.plus_stand = plus_stand;
        }

        public int getPlus_number() {
            return plus_number;
        }

        public void setPlus_number(int plus_number) {
            this.plus_number = plus_number;
        }

        public int getWeigh() {
            return weigh;
        }

        public void setWeigh(int weigh) {
            this.weigh = weigh;
        }

        public int getStateswitch() {
            return stateswitch;
        }

        public void setStateswitch(int stateswitch) {
            this.stateswitch = stateswitch;
        }

        public int getCreatetime() {
            return createtime;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public int getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(int updatetime) {
            this.updatetime = updatetime;
        }
    }
}
