/*
 * Holds one picture of a post, with imgurl and real_imgurl kept as two independent strings. It
 * extends LitePalSupport, so it can be stored locally with LitePal.
 */
package com.normevia.app.simplechat.ui.moment.bean;

import org.litepal.crud.LitePalSupport;

public class MomentDyImagesBean extends LitePalSupport {
    private String imgurl;
    private String real_imgurl;//真实地址

    public String getReal_imgurl() {
        return real_imgurl;
    }

    public void setReal_imgurl(String real_imgurl) {
        this.real_imgurl = real_imgurl;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
