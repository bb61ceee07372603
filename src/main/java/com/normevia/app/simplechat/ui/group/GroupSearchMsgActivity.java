/*
 * Limits the home message search to one group. configSearchView loads the cached group, turns its
 * members into FriendCityBeans added to friendData, and binds a GroupSearchMsgAdapter. initData
 * puts only that group's Hyphenate conversation into messageData. initData uses groupInfoBean,
 * which only configSearchView sets, so configSearchView has to run first.
 */
package com.normevia.app.simplechat.ui.group;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.ui.group.LiveData.InfoBeanLiveData;
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;
import com.normevia.app.simplechat.ui.group.bean.MembersBean;
import com.normevia.app.simplechat.ui.home.HomeSearchMsgActivity;

import java.util.ArrayList;
import java.util.List;

public class GroupSearchMsgActivity extends HomeSearchMsgActivity {

    public static String GroupInfoBeanKeyGroupID = "QrCodeActivity_GroupInfoBeanKeyGroupID";
    private String groupID;
    GroupInfoBean groupInfoBean;

    @Override
    public void initData() {
        // Looks up the conversation by the group's Hyphenate ID, not by the app's group ID.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(groupInfoBean.getHx_groupid());
        messageData = new ArrayList<>();
        // messageData holds just this one conversation, so searches cover this group's messages
        // only.
        messageData.add(conversation);
    }

    @Override
    public void configSearchView() {
        groupID = getIntent().getStringExtra(GroupInfoBeanKeyGroupID);
        groupInfoBean = InfoBeanLiveData.getGroupInfoBean(groupID);
        List<FriendCityBean> cityBeans = new ArrayList<>();
        for(MembersBean bean : groupInfoBean.getMembers()) {
            cityBeans.add(FriendCityBean.convert(bean));
        }
        // Members are added to the inherited friendData, which the adapter receives together with
        // searchData.
        friendData.addAll(cityBeans);
        searchData = new ArrayList<>();
        searchMsgAdapter = new GroupSearchMsgAdapter(searchData, friendData);
        rvSearchMsg.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvSearchMsg.setAdapter(searchMsgAdapter);
    }

    private void searchFriend(String keyword) {
    }
}
