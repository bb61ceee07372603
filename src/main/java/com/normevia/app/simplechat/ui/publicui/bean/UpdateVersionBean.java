/*
 * Holds the newest version's number, release text, download link and update state, as plain values
 * with no checks.
 */
package com.normevia.app.simplechat.ui.publicui.bean;

/**
 * Newest app version. state 1 means the update is forced; an empty download_link means up to date.
 */
public class UpdateVersionBean {
    /**
     * Raw int; only the value 1, a forced update, has a meaning given above.
     */
    private int state;
    /**
     * version_number is a string, so comparing versions is left to the caller.
     */
    private String version_number;
    private String maincontent;
    private String download_link;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getVersion_number() {
        return version_number;
    }

    public void setVersion_number(String version_number) {
        this.version_number = version_number;
    }

    public String getMaincontent() {
        return maincontent;
    }

    public void setMaincontent(String maincontent) {
        this.maincontent = maincontent;
    }

    public String getDownload_link() {
        return download_link;
    }

    public void setDownload_link(String download_link) {
        this.download_link = download_link;
    }
}
