/*
 * Wraps a single FriendCityBean as an event payload. The constructor stores its argument, getBean
 * reads it back and setBean replaces it.
 */
package com.normevia.app.simplechat.ui.chat.event;

import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;

public class ChatSearchImgEvent {

    private FriendCityBean msgBean;

    public ChatSearchImgEvent(FriendCityBean msgBean) {
        this.msgBean = msgBean;
    }

    public FriendCityBean getBean() {
        return msgBean;
    }

    public void setBean(FriendCityBean msgBean) {
        this.msgBean = msgBean;
    }



}
