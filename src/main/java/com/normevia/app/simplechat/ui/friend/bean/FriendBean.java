/*
 * A data holder pairing a name with a list of FriendLableListBean and a list of FriendCityBean
 * entries, persisted through LitePal and serializable with Java serialization.
 */
package com.normevia.app.simplechat.ui.friend.bean;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class FriendBean extends LitePalSupport implements Serializable {
    /**
     * Setters keep the caller's list object and getters hand back that same object, so edits made
     * through either side show in both.
     */
    private List<FriendLableListBean> lableList;
    private String name;
    private List<FriendCityBean> city;

    public List<FriendLableListBean> getLableList() {
        return lableList;
    }

    public void setLableList(List<FriendLableListBean> lableList) {
        this.lableList = lableList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FriendCityBean> getCity() {
        return city;
    }

    public void setCity(List<FriendCityBean> city) {
        this.city = city;
    }

}
