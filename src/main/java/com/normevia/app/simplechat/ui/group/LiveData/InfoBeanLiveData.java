/*
 * Keeps a process-wide cache of group and user profiles in static maps. Group info is keyed by
 * group id and by chat-service group id, member id lists by group id, and user info by
 * chat-service username. Because the maps are static, every instance and every caller share them,
 * and they outlive any one ViewModel.
 */
package com.normevia.app.simplechat.ui.group.LiveData;

import androidx.lifecycle.ViewModel;

import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InfoBeanLiveData extends ViewModel {

    public static Map<String, GroupInfoBean> groupInfoBeanMap = new HashMap<>();
    public static Map<String, GroupInfoBean> hxGroupInfoMap = new HashMap<>();
    public static Map<String, ArrayList<String>> groupMemberIdsMap = new HashMap<>();
    public static Map<String,HxUserInfoBean> hxUserInfoMap = new HashMap<>();

    /**
     * The first value wins: if the id is already cached, the cached object is returned and the
     * argument dropped; otherwise the argument is stored in the group-id map only and returned.
     */
    public static GroupInfoBean getGroupInfoBean(GroupInfoBean groupInfoBean) {
        GroupInfoBean oldGroup = getGroupInfoBean(groupInfoBean.getGroup_id());
        if (oldGroup == null) {
            groupInfoBeanMap.put(groupInfoBean.getGroup_id(), groupInfoBean);
        } else {
            groupInfoBean = oldGroup;
        }
        return groupInfoBean;
    }

    public static GroupInfoBean getGroupInfoBean(String groupID) {
        return groupInfoBeanMap.get(groupID);

    }

    public static GroupInfoBean getGroupInfoBeanByHx(String groupHx) {
        return hxGroupInfoMap.get(groupHx);
    }

    /**
     * Overwrites the entry under both keys, so later lookups by either id return this object; null
     * is ignored.
     */
    public static void update(GroupInfoBean groupInfoBean) {
        if (groupInfoBean == null) {
            return;
        }
        groupInfoBeanMap.put(groupInfoBean.getGroup_id(), groupInfoBean);
        hxGroupInfoMap.put(groupInfoBean.getHx_groupid(), groupInfoBean);
    }

    /**
     * A null list is ignored, so an existing entry is kept rather than cleared.
     */
    public static void updateIds(String groupId, ArrayList<String> ids) {
        if (ids == null) {
            return;
        }
        groupMemberIdsMap.put(groupId, ids);
    }

    public static ArrayList<String> getMemberIds(String groupId) {
        return groupMemberIdsMap.get(groupId);
    }

    public static void update(HxUserInfoBean hxUserInfoBean) {
        if (hxUserInfoBean == null) {
            return;
        }
        hxUserInfoMap.put(hxUserInfoBean.getHxusername(),hxUserInfoBean);
    }

    public static HxUserInfoBean getUserInfoBeanByHx( String hxusername) {
        return hxUserInfoMap.get(hxusername);
    }
}
