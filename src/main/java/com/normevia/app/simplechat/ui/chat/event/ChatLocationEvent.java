/*
 * Wraps one GdMapPoiBean so a chosen place travels as a single event object. The bean can be
 * replaced after construction through setBean.
 */
package com.normevia.app.simplechat.ui.chat.event;

import com.normevia.app.simplechat.ui.chat.bean.GdMapPoiBean;

public class ChatLocationEvent {

    private GdMapPoiBean bean;

    public ChatLocationEvent(GdMapPoiBean bean) {
        this.bean = bean;
    }

    public GdMapPoiBean getBean() {
        return bean;
    }

    public void setBean(GdMapPoiBean bean) {
        this.bean = bean;
    }
}
