/*
 * Holds one choice for clearing chat history: an id, a display name and a span in days.
 */
package com.normevia.app.simplechat.ui.setting.bean;

/**
 * One clear-history choice; duration is in days.
 */
public class BatchClearListBean {
    private int cancel_id;
    private String name;
    /**
     * A whole number of days; turning it into a time span is left to the caller.
     */
    private int duration;

    public int getCancel_id() {
        return cancel_id;
    }

    public void setCancel_id(int cancel_id) {
        this.cancel_id = cancel_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
