package com.normevia.app.simplechat.ui.user.event;

import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;

/**
 * A friend's remark was saved; bean is that friend with the new remarks_name.
 */
public class UserRemarkEvent {
    private UserInfoBean bean;

    public UserRemarkEvent(UserInfoBean bean) {
        this.bean = bean;
    }

    public UserInfoBean getBean() {
        return bean;
    }
}
