/*
 * Holds one agreement page: a title, a page address and the page text, each a plain string with no
 * checks.
 */
package com.normevia.app.simplechat.ui.publicui.bean;

/**
 * A protocol page: name is the title, contenturl the page, maincontent its text.
 */
public class ProtocolBean {
    private String name;
    /**
     * contenturl and maincontent both describe the page content; which one a screen uses is up to
     * the caller.
     */
    private String contenturl;
    private String maincontent;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContenturl() {
        return contenturl;
    }

    public void setContenturl(String contenturl) {
        this.contenturl = contenturl;
    }

    public String getMaincontent() {
        return maincontent;
    }

    public void setMaincontent(String maincontent) {
        this.maincontent = maincontent;
    }
}
