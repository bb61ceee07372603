/*
 * Holds one quick reply: its int id, its main text, and a list of images that each carry only a
 * url. The list is whatever was set, or null if the data had none.
 */
package com.normevia.app.simplechat.ui.chat.bean;

import java.util.List;

/**
 * A quick reply: its text and the images sent with it.
 */
public class ChatQuickMsgBean {

    private int reply_id;
    private String maincontent;
    /**
     * Null when no images list was set, so check it before iterating.
     */
    private List<ReplyImagesArrBean> reply_images_arr;

    public int getReply_id() {
        return reply_id;
    }

    public void setReply_id(int reply_id) {
        this.reply_id = reply_id;
    }

    public String getMaincontent() {
        return maincontent;
    }

    public void setMaincontent(String maincontent) {
        this.maincontent = maincontent;
    }

    public List<ReplyImagesArrBean> getReply_images_arr() {
        return reply_images_arr;
    }

    public void setReply_images_arr(List<ReplyImagesArrBean> reply_images_arr) {
        this.reply_images_arr = reply_images_arr;
    }

    /**
     * One image of a reply; imgurl is its only field.
     */
    public static class ReplyImagesArrBean {
        private String imgurl;

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }
}
