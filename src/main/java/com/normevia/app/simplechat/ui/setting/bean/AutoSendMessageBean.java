/*
 * Holds one auto-reply entry: its id, type, text, image and whether it is the one in use.
 */
package com.normevia.app.simplechat.ui.setting.bean;

/**
 * One auto-reply message. host_type 2 is an image message, else text; is_sel 1 means in use.
 */
public class AutoSendMessageBean {
    private int host_id;
    /**
     * With host_type 2, hostimage holds the image; otherwise maincontent carries the text.
     */
    private int host_type;
    private String maincontent;
    private String hostimage;
    /**
     * An int flag rather than a boolean; only 1 counts as selected.
     */
    private int is_sel;

    public int getHost_id() {
        return host_id;
    }

    public void setHost_id(int host_id) {
        this.host_id = host_id;
    }

    public int getHost_type() {
        return host_type;
    }

    public void setHost_type(int host_type) {
        this.host_type = host_type;
    }

    public String getMaincontent() {
        return maincontent;
    }

    public void setMaincontent(String maincontent) {
        this.maincontent = maincontent;
    }

    public String getHostimage() {
        return hostimage;
    }

    public void setHostimage(String hostimage) {
        this.hostimage = hostimage;
    }

    public int getIs_sel() {
        return is_sel;
    }

    public void setIs_sel(int is_sel) {
        this.is_sel = is_sel;
    }
}
