/*
 * Wraps either a single-user info bean or a group info bean so that both kinds of chat entry can
 * be handled as one type. Each constructor fills one of the two public fields and leaves the other
 * null. The user-only queries return false, or do nothing, when the wrapped entry is a group.
 */
package com.normevia.app.simplechat.ui.chat.bean;

import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;

public class ChatInfoAdapterBean {
    public UserInfoBean userInfoBean;
    public GroupInfoBean groupInfoBean;
    /**
     * Reads the user's is_del flag: only the value 1 counts as deleted. For a group entry, where
     * userInfoBean is null, it returns false.
     */
    public boolean isDel(){
        if (userInfoBean!=null){
            return userInfoBean.getIs_del()==1;
        }
        return false;
    }
    /**
     * Only reaches the user bean. For a group entry the call is silently ignored, so isDel stays
     * false afterwards.
     */
    public void setIs_del(int is_del){
        if (userInfoBean!=null){
            userInfoBean.setIs_del(is_del);
        }
    }
    /**
     * isAssistant and isService follow the same rule as isDel: true only when the user flag equals
     * 1, and false for any group entry.
     */
    public boolean isAssistant(){
        if (userInfoBean!=null){
            return userInfoBean.getIs_assistant()==1;
        }
        return false;
    }
    public boolean isService(){
        if (userInfoBean!=null){
            return userInfoBean.getIs_service()==1;
        }
        return false;
    }
    /**
     * Takes the id from the user bean when one is set, and otherwise from the group bean. One of
     * the two fields must be non-null at the time of the call.
     */
    public int getMember_id() {
        if (userInfoBean != null) {
            return userInfoBean.getMember_id();
        } else {
            return groupInfoBean.getMember_id();
        }
    }

    public ChatInfoAdapterBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public ChatInfoAdapterBean(GroupInfoBean groupInfoBean) {
        this.groupInfoBean = groupInfoBean;
    }

    @Override
    public String toString() {
        return "ChatInfoAdapterBean{" +
                "userInfoBean=" + userInfoBean +
                ", groupInfoBean=" + groupInfoBean +
                '}';
    }
}
