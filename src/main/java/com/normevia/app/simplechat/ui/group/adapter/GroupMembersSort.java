/*
 * Turns a group's member list into first-letter groups for an indexed contact list. Each method
 * drops the signed-in user, converts members to FriendCityBean and gives each a pinyin sort key.
 * It then creates one FriendBean per distinct first-letter value, in order of first appearance,
 * and fills each with its members in list order. sortFriend and sortFriendFilter first sort with
 * PinyinUtil.transferList, so group order follows that sort, and sortFriendFilter builds its
 * result the same way as sortFriend; noSortFriend keeps the incoming member order.
 */
package com.normevia.app.simplechat.ui.group.adapter;

import com.github.promeg.pinyinhelper.Pinyin;
import com.normevia.app.simplechat.ui.friend.bean.FriendBean;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.ui.group.bean.MembersBean;
import com.normevia.app.simplechat.util.PinyinUtil;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.empty.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupMembersSort {
    public static List<FriendBean> sortFriend(List<MembersBean> membersBeans) {
        List<FriendCityBean> cityInfo = new ArrayList<>();
        for (MembersBean friend : membersBeans) {
            // Removes the signed-in user so they never appear in their own member list.
            if (friend.getMember_id() == UserInfoUtil.getUserId()) {
                continue;
            }
            cityInfo.add(FriendCityBean.convert(friend));
        }
        for (FriendCityBean f : cityInfo) {
            // The sort key comes from the remark name if set, else the nickname. It is converted
            // to pinyin with no separator and upper-cased. An empty name sorts under "#", so
            // charAt(0) below always has a letter.
            String pinyin = Pinyin.toPinyin(EmptyUtils.isNotEmpty(f.getRemarks_name()) ? f.getRemarks_name() : f.getNickname(), "").toUpperCase();
            // The key stored on the bean is what transferList and both grouping passes read
            // through getPinyin(), and its first character picks the group.
            f.setPinyin(pinyin.isEmpty() ? "#" : pinyin);
        }
//排序
        PinyinUtil.transferList(cityInfo);

//取所有的首字母分组
        List<FriendBean> nameList = new ArrayList<>();
        // Pass one creates the groups: a member whose first-letter value matches no existing group
        // adds a new one with an empty list, so each value appears once, in the order its first
        // member appears. The inner loop does not stop at a hit, so each member scans every
        // existing group.
        for (FriendCityBean city : cityInfo) {
            boolean isTrue = true;
            for (FriendBean friend : nameList) {
                if (friend.getName().equals(PinyinUtil.isPinyin(city.getPinyin().charAt(0)))) {
                    isTrue = false;
                }
            }
            if (isTrue) {
                FriendBean friendBean = new FriendBean();
                friendBean.setName(PinyinUtil.isPinyin(city.getPinyin().charAt(0)));
                friendBean.setCity(new ArrayList<>());
                nameList.add(friendBean);
            }
        }
//把成员放入对应的首字母分组
        for (FriendCityBean city : cityInfo) {
            for (int i = 0; i < nameList.size(); i++) {
                if (PinyinUtil.isPinyin(city.getPinyin().charAt(0)).equals(nameList.get(i).getName())) {
                    if ((nameList.get(i).getCity() == null)) {
                        ArrayList<FriendCityBean> city1 = new ArrayList<>();
                        nameList.get(i).setCity(city1);
                    }
                    nameList.get(i).getCity().add(city);
                }
            }
        }
        return nameList;
    }

    /**
     * Without sorting, nicknames "apple", "zebra", "ant" get the keys APPLE, ZEBRA, ANT; the group
     * made for apple comes first and holds apple then ant, and zebra joins it only if isPinyin
     * gives Z the same value as A.
     */
    public static List<FriendBean> noSortFriend(List<MembersBean> membersBeans) {
        List<FriendCityBean> cityInfo = new ArrayList<>();
        for (MembersBean friend : membersBeans) {
            if (friend.getMember_id() == UserInfoUtil.getUserId()) {
                continue;
            }
            cityInfo.add(FriendCityBean.convert(friend));
        }
        for (FriendCityBean f : cityInfo) {
            String pinyin = Pinyin.toPinyin(EmptyUtils.isNotEmpty(f.getRemarks_name()) ? f.getRemarks_name() : f.getNickname(), "").toUpperCase();
            f.setPinyin(pinyin.isEmpty() ? "#" : pinyin);
        }
//取所有的首字母分组
        List<FriendBean> nameList = new ArrayList<>();
        for (FriendCityBean city : cityInfo) {
            boolean isTrue = true;
            for (FriendBean friend : nameList) {
                if (friend.getName().equals(PinyinUtil.isPinyin(city.getPinyin().charAt(0)))) {
                    isTrue = false;
                }
            }
            if (isTrue) {
                FriendBean friendBean = new FriendBean();
                friendBean.setName(PinyinUtil.isPinyin(city.getPinyin().charAt(0)));
                friendBean.setCity(new ArrayList<>());
                nameList.add(friendBean);
            }
        }
//把成员放入对应的首字母分组
        for (FriendCityBean city : cityInfo) {
            for (int i = 0; i < nameList.size(); i++) {
                if (PinyinUtil.isPinyin(city.getPinyin().charAt(0)).equals(nameList.get(i).getName())) {
                    if ((nameList.get(i).getCity() == null)) {
                        ArrayList<FriendCityBean> city1 = new ArrayList<>();
                        nameList.get(i).setCity(city1);
                    }
                    nameList.get(i).getCity().add(city);
                }
            }
        }

        return nameList;
    }

    public static List<FriendBean> sortFriendFilter(List<MembersBean> membersBeans, List<FriendBean> removeHistoryFriend) {
        List<FriendCityBean> cityInfo = new ArrayList<>();
        for (MembersBean friend : membersBeans) {
            if (friend.getMember_id() == UserInfoUtil.getUserId()) {
                continue;
            }
            cityInfo.add(FriendCityBean.convert(friend));
        }
        for (FriendCityBean f : cityInfo) {
            String pinyin = Pinyin.toPinyin(EmptyUtils.isNotEmpty(f.getRemarks_name()) ? f.getRemarks_name() : f.getNickname(), "").toUpperCase();
            f.setPinyin(pinyin.isEmpty() ? "#" : pinyin);
        }
//排序
        PinyinUtil.transferList(cityInfo);

//取所有的首字母分组
        List<FriendBean> nameList = new ArrayList<>();
        for (FriendCityBean city : cityInfo) {
            boolean isTrue = true;
            for (FriendBean friend : nameList) {
                if (friend.getName().equals(PinyinUtil.isPinyin(city.getPinyin().charAt(0)))) {
                    isTrue = false;
                }
            }
            if (isTrue) {
                FriendBean friendBean = new FriendBean();
                friendBean.setName(PinyinUtil.isPinyin(city.getPinyin().charAt(0)));
                friendBean.setCity(new ArrayList<>());
                nameList.add(friendBean);
            }
        }
//把成员放入对应的首字母分组
        for (FriendCityBean city : cityInfo) {
            for (int i = 0; i < nameList.size(); i++) {
                if (PinyinUtil.isPinyin(city.getPinyin().charAt(0)).equals(nameList.get(i).getName())) {
                    if ((nameList.get(i).getCity() == null)) {
                        ArrayList<FriendCityBean> city1 = new ArrayList<>();
                        nameList.get(i).setCity(city1);
                    }
                    nameList.get(i).getCity().add(city);
                }
            }
        }
        return nameList;
    }
}
