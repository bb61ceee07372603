/*
 * Wraps one chosen country entry so it can be passed around as an event object; setBean can
 * replace the entry after construction.
 */
package com.normevia.app.simplechat.ui.login.event;

import com.normevia.app.simplechat.ui.login.bean.PhoneCityBean;

public class PhoneCityEvent {
    private PhoneCityBean.CityBean bean;

    public PhoneCityEvent(PhoneCityBean.CityBean bean) {
        this.bean = bean;
    }

    public PhoneCityBean.CityBean getBean() {
        return bean;
    }

    public void setBean(PhoneCityBean.CityBean bean) {
        this.bean = bean;
    }
}
