/*
 * Groups GroupBean records into two lists, owner and joined, with setters that keep the given
 * lists and a toString that prints both.
 */
package com.normevia.app.simplechat.ui.friend.bean;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class GroupListBean extends LitePalSupport implements Serializable {
    private List<GroupBean> owner;
    private List<GroupBean> joined;

    public List<GroupBean> getOwner() {
        return owner;
    }

    public void setOwner(List<GroupBean> owner) {
        this.owner = owner;
    }

    public List<GroupBean> getJoined() {
        return joined;
    }

    public void setJoined(List<GroupBean> joined) {
        this.joined = joined;
    }

    @Override
    public String toString() {
        // Each list prints through List.toString, which calls GroupBean.toString on each element,
        // so every field of every group appears nested here; a null list prints as null.
        return "GroupListBean{" +
                "owner=" + owner +
                ", joined=" + joined +
                '}';
    }

}
