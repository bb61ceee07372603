package com.normevia.app.simplechat.bean;

/**
 * Uploaded file: url is where the upload can be fetched from.
 */
public class UpLoadImgBean {
    private String url;

    public UpLoadImgBean() {
    }

    public UpLoadImgBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
