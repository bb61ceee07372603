/*
 * Event carrying the single search result that was clicked, so a subscriber can read the chosen
 * entry through the getter or replace it.
 */
package com.normevia.app.simplechat.ui.friend.event;

import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;

public class FriendSearchClickEvent {
    private FriendCityBean bean;

    public FriendSearchClickEvent(FriendCityBean bean) {
        this.bean = bean;
    }

    public FriendCityBean getBean() {
        return bean;
    }

    public void setBean(FriendCityBean bean) {
        this.bean = bean;
    }
}
