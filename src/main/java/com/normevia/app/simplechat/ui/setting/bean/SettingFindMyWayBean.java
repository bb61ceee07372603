/*
 * Holds one way of being found: a name plus a nested ListBean with the way's type string and its
 * on/off state.
 */
package com.normevia.app.simplechat.ui.setting.bean;

/**
 * One way others may find me; list.way_sate 1 is on.
 */
public class SettingFindMyWayBean {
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
         * An int state rather than a boolean; only 1 counts as on.
         */
        private int way_sate;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getWay_sate() {
            return way_sate;
        }

        public void setWay_sate(int way_sate) {
            this.way_sate = way_sate;
        }
    }
}
