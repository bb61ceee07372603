/*
 * Callbacks a screen implements to receive forwarded group events: mute-list changes, destruction,
 * member removal and a generic refresh keyed by group id.
 */
package com.normevia.app.simplechat.ui.home;

import java.util.List;

/**
 *  @desc :   用于把信息传递给更新的各个fragment
 */
public interface HXGroupMessageRefreshInterface {

    //群成员禁言加入
    void onMuteListAdded(String groupId, List<String> mutes, long muteExpire);


    //群成员禁言移除
    void onMuteListRemoved(String groupId, List<String> mutes);


    void groupDestroyed(String groupid);

    void groupMemberRemove(String groupId, String id);

    void groupRefresh(String groupid);
}
