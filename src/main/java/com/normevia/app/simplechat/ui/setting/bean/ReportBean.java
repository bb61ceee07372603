/*
 * Holds one complaint reason as an id and a display name.
 */
package com.normevia.app.simplechat.ui.setting.bean;

/**
 * One complaint reason.
 */
public class ReportBean {
    private int complaint_id;
    private String name;

    public int getComplaint_id() {
        return complaint_id;
    }

    public void setComplaint_id(int complaint_id) {
        this.complaint_id = complaint_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
