/*
 * Holds one page of group members with has_more, which tells the caller whether to request another
 * page; has_more reads false when the data omits it.
 */
package com.normevia.app.simplechat.ui.group.bean;

import java.util.List;

/**
 * One page of group members.
 */
public class QueryMembersBean {

    private List<MembersBean> data;
    private boolean has_more;

    public List<MembersBean> getData() {
        return data;
    }

    public void setData(List<MembersBean> data) {
        this.data = data;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }
}
