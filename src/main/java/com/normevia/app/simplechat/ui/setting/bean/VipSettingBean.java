/*
 * Holds one VIP switch: a name and a nested ListBean with the switch's type string and state. It
 * has the same shape as SettingFindMyWayBean, with sate in place of way_sate.
 */
package com.normevia.app.simplechat.ui.setting.bean;

/**
 * One VIP switch; list.sate 1 is on.
 */
public class VipSettingBean {
    private String name;
    private ListBean list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private String type;
        /**
         * An int; only 1 is defined, as on.
         */
        private int sate;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getSate() {
            return sate;
        }

        public void setSate(int sate) {
            this.sate = sate;
        }
    }
}
