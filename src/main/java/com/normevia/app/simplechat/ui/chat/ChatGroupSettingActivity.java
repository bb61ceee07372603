/*
 * Shows and edits one group's settings: name, introduction, custom number, notice, the user's own
 * nickname, member avatars, pin, mute and nickname display, plus the exit, clear and complaint
 * actions. Each onResume reads the group id from the intent and first draws the cached
 * GroupInfoBean from InfoBeanLiveData through reStatus. It then asks the server for member ids and
 * fresh group info; a successful group fetch saves the bean and calls reStatus again. Taps go
 * through viewOnClick, which does nothing until a group bean is known. Results from worker threads
 * and SDK callbacks reach the views through the handler, which also posts EventBus refresh events
 * after a local clear.
 */
package com.normevia.app.simplechat.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMPushManager;
import com.hyphenate.chat.EMSilentModeParam;
import com.hyphenate.chat.EMSilentModeResult;
import com.hyphenate.exceptions.HyphenateException;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.model.GroupModel;
import com.normevia.app.simplechat.model.UserModel;
import com.normevia.app.simplechat.ui.chat.db.ChatNoticeListDao;
import com.normevia.app.simplechat.ui.chat.dialog.ChatGroupNicknameDialog;
import com.normevia.app.simplechat.ui.chat.event.ChatListRefreshEvent;
import com.normevia.app.simplechat.ui.chat.event.ChatMessageListRefreshEvent;
import com.normevia.app.simplechat.ui.friend.bean.FriendBean;
import com.normevia.app.simplechat.ui.group.ChatGroupComplaintActivity;
import com.normevia.app.simplechat.ui.group.ChatGroupDeleteMemberActivity;
import com.normevia.app.simplechat.ui.group.GroupAddFriendsActivity;
import com.normevia.app.simplechat.ui.group.GroupCreateActivity;
import com.normevia.app.simplechat.ui.group.GroupSearchMsgActivity;
import com.normevia.app.simplechat.ui.group.LiveData.InfoBeanLiveData;
import com.normevia.app.simplechat.ui.group.adapter.GroupMembersSort;
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;
import com.normevia.app.simplechat.ui.group.bean.GroupSettingBean;
import com.normevia.app.simplechat.ui.group.bean.MembersBean;
import com.normevia.app.simplechat.ui.home.AddFriendActivity;
import com.normevia.app.simplechat.ui.mine.MineUserInfoActivity;
import com.normevia.app.simplechat.ui.publicui.ExpandGridView;
import com.normevia.app.simplechat.ui.publicui.GroupQrCodeActivity;
import com.normevia.app.simplechat.ui.publicui.PublicConfirmDialog;
import com.normevia.app.simplechat.ui.publicui.adapter.GroupSettingGridAdapter;
import com.normevia.app.simplechat.ui.user.UserInfoActivity;
import com.normevia.app.simplechat.ui.user.bean.GroupAndUserData;
import com.normevia.app.simplechat.util.KtUtils;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

/**
 * Screen state lives in groupID and groupInfoBean, which are rewritten on every onResume and on
 * each successful fetch. membersBeans and the grid adapter are rebuilt by reStatus whenever the
 * bean's member list is non-null.
 */
public class ChatGroupSettingActivity extends BaseActivity {
    /**
     * Intent extra key under which callers pass the group id that onResume reads.
     */
    public static String GroupInfoBeanKeyGroupID = "QrCodeActivity_GroupInfoBeanKeyGroupID";
    public static String GroupShowNickName = "GroupShowNickName";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.setting_group_exit)
    TextView settingGroupExit;
    @BindView(R.id.setting_message_top)
    Switch settingMmessageTop;
    @BindView(R.id.setting_message_ignore)
    Switch settingMessageIgnore;
    @BindView(R.id.setting_group_show_nick_name)
    Switch groupShowNickName;
    @BindView(R.id.egv_avatars)
    ExpandGridView mAvatarsEgv;
    @BindView(R.id.setting_groupName)
    TextView settingGroupName;
    @BindView(R.id.setting_groupIntroduce)
    TextView settingGroupIntroduce;
    @BindView(R.id.setting_groupCustomID)
    TextView settingGroupCustomID;
    @BindView(R.id.setting_groupNotice)
    TextView settingGroupNotice;
    @BindView(R.id.setting_group_nick_name)
    TextView settingGroupNickName;
    @BindView(R.id.setting_group_manager)
    TextView settingGroupManager;
    @BindView(R.id.setting_group_members_show)
    TextView settingGroupMembersShow;
    @BindView(R.id.setting_group_delete_all_message)
    TextView setting_group_delete_all_message;
    @BindView(R.id.tv_qrcode)
    TextView tvQrcode;
    /**
     * Group id from the intent, used as the InfoBeanLiveData key and for the member-id, group-info
     * and user lookups. Chat SDK calls and local LitePal rows use groupInfoBean's hx_groupid
     * instead.
     */
    private String groupID;
    GroupInfoBean groupInfoBean;

    /**
     * Message codes for the handler: 1 follows a clear of this device's copy of the conversation,
     * and 12 follows the clear-for-everyone broadcast. Code 22, sent by the silent-mode query,
     * carries the mute flag in obj.
     */
    private static final int HANDLER_ChatGroup_Message_DELETE = 1;
    private static final int HANDLER_ChatGroup_Message_DELETE_all = 12;

    /**
     * Result code set just before finish() when the user leaves or dissolves the group; it is the
     * only result this screen sets.
     */
    public static final int RESULT_CODE = 1;

    /**
     * Copy of the member ids from the last successful fetch, also handed to
     * InfoBeanLiveData.updateIds under the same group id.
     */
    private ArrayList<String> memberIds;
    /**
     * Built with no explicit Looper, so it binds to the thread that constructs the activity.
     * Worker threads and SDK callbacks can therefore change views by sending it messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // After the local clear, both the message list and the conversation list are told to
            // refresh before the success text is shown and the loading view is hidden.
            if (msg.what == HANDLER_ChatGroup_Message_DELETE) {
                EventBus.getDefault().post(new ChatMessageListRefreshEvent());
                EventBus.getDefault().post(new ChatListRefreshEvent());
                showError("清除成功");
                hideLoading();
            } else if (msg.what == HANDLER_ChatGroup_Message_DELETE_all) {
                showError("清除成功");
                hideLoading();
            } else if (msg.what == 22) {
                boolean isEnabled = (boolean) msg.obj;
                settingMessageIgnore.setChecked(isEnabled);
            }
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_chat_group_setting;
    }

    @Override
    public void initView() {
        tvTitle.setText("群聊信息");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The group id is re-read on every resume, and the cached bean is loaded before any
        // network call, so the screen fills at once when InfoBeanLiveData already holds the group.
        // If nothing is cached, reStatus returns early and the views stay as laid out until the
        // fetch in updateGroupInfo succeeds.
        groupID = getIntent().getStringExtra(GroupInfoBeanKeyGroupID);
        groupInfoBean = InfoBeanLiveData.getGroupInfoBean(groupID);
        reStatus();
        // Member ids and group info are requested one after the other without waiting, so their
        // callbacks can arrive in either order.
        GroupModel.getGroupMemberIds(ChatGroupSettingActivity.this, groupID,
            new BaseObserver<List<String>>() {
                @Override
                protected void onSuccess(List<String> data) {
                    memberIds = new ArrayList<>(data);
                    InfoBeanLiveData.updateIds(groupID, memberIds);
                }
            }
        );
        // Passing no member and no callback makes the success path stop after it saves the bean
        // and redraws.
        updateGroupInfo(null, null);
    }

    /**
     * Fetches the group, pushes it to InfoBeanLiveData, saves it with LitePal and redraws. When
     * both member and blockWithTitle are given, it then calls blockWithTitle with the group's
     * protectedswitch value and that member. The method returns false before the request
     * completes, so callers must act inside the callback.
     */
    private boolean updateGroupInfo(MembersBean member,
        Function2<Integer, MembersBean, Boolean> blockWithTitle) {
        GroupModel.getGroupInfo(
            ChatGroupSettingActivity.this,
            groupID,
            new BaseObserver<GroupInfoBean>() {
                @Override
                protected void onSuccess(GroupInfoBean data) {
                    InfoBeanLiveData.update(data);
                    Log.i("groupChat", "groupInfo: " + data);
                    // InfoBeanLiveData.update runs before reStatus because reStatus replaces
                    // groupInfoBean with the bean it reads back from InfoBeanLiveData for groupID.
                    data.save();
                    groupInfoBean = data;
                    reStatus();
                    if (blockWithTitle == null || member == null) {
                        return;
                    }
                    blockWithTitle.invoke(
                        groupInfoBean.getProtectedswitch(),
                        member);
                }
            });
        return false;
    }

    /**
     * Redraws every setting from the group bean and starts three asynchronous reads: the
     * silent-mode query, the saved nickname-display setting and the saved notice rows. Each read
     * updates its own switch when it returns. While groupInfoBean is null the method does nothing.
     */
    private void reStatus() {
        if (null == groupInfoBean) {
            return;
        }
        // From here on the bean comes from InfoBeanLiveData by groupID, not from the field the
        // caller set; the null check above applies only to the old field.
        groupInfoBean = InfoBeanLiveData.getGroupInfoBean(groupID);
        //群名称
        settingGroupName.setText(groupInfoBean.getGroup_name());
        //群介绍
        if (groupInfoBean.getGroup_desc().isEmpty()) {
            settingGroupIntroduce.setText("未设置");
        } else {
            settingGroupIntroduce.setText(groupInfoBean.getGroup_desc());
        }

        //群自定义号
        settingGroupCustomID.setText(groupInfoBean.getCustom_number());
        //群公告
        if (groupInfoBean.getGroup_placard().isEmpty()) {
            settingGroupNotice.setText("未设置");
        } else {
            settingGroupNotice.setText(groupInfoBean.getGroup_placard());
        }

        //我在本群昵称
        if (null != groupInfoBean.getMy()) {
            if (TextUtils.isEmpty(groupInfoBean.getMy().getGroup_member_nickname())) {
                settingGroupNickName.setText("未设置");
            } else {
                settingGroupNickName.setText(groupInfoBean.getMy().getGroup_member_nickname());
            }
        } else {
            settingGroupNickName.setText("未设置");
        }
        // Role flags count only when they equal "Y". The owner gets the dissolve text, and the
        // owner or an admin sees the management entry. For example, is_owner "N" with is_admin "Y"
        // gives the leave text and a visible management entry.
        MembersBean mb = groupInfoBean.getMy();
        if (mb != null) {
            if (mb.getIs_owner().equals("Y")) {
                settingGroupExit.setText("解散此群");
            } else {
                settingGroupExit.setText("删除并退出");
            }
            // Only the owner may clear the group's messages for everyone, as in the chat's "+" menu.
            setting_group_delete_all_message.setVisibility(mb.getIs_owner().equals("Y") ? View.VISIBLE : View.GONE);

            //当前账号群管理, 或群主,可以看到群管理
            if (mb.getIs_owner().equals("Y") || groupInfoBean.getMy().getIs_admin().equals("Y")) {
                settingGroupManager.setVisibility(View.VISIBLE);
            } else {
                settingGroupManager.setVisibility(View.GONE);
            }
        } else {
            // With no own member record, the user is handled as a plain member: leave text, no
            // management entry and no clear-for-all entry.
            settingGroupExit.setText("删除并退出");
            settingGroupManager.setVisibility(View.GONE);
            setting_group_delete_all_message.setVisibility(View.GONE);
        }


        settingGroupCustomID.setText(groupInfoBean.getCustom_number());//自定义群号


        //        设置置顶
        EMConversation conversation =
            EMClient.getInstance()
                .chatManager()
                .getConversation(groupInfoBean.getHx_groupid(),
                    EMConversation.EMConversationType.GroupChat, true);
        // Pinning is stored on the SDK conversation itself as extField "toTop"; any other value,
        // including the "false" that messageTop writes, shows as unpinned. The last
        // getConversation argument asks the SDK to create the conversation locally if it is
        // missing.
        settingMmessageTop.setChecked(conversation.getExtField().equals("toTop"));

        //        设置免打扰
        EMClient.getInstance()
            .pushManager()
            .getSilentModeForConversation(
                conversation.conversationId(),
                EMConversation.EMConversationType.GroupChat,
                new EMValueCallBack<EMSilentModeResult>() {
                    @Override
                    public void onSuccess(EMSilentModeResult value) {
                        // 交给主线程更新免打扰开关
                        Message message = new Message();
                        // The handler reads code 22 as the mute flag, so this value and that check
                        // must stay in step. The result is boxed into obj as a Boolean.
                        message.what = 22;
                        message.obj = value.isConversationRemindTypeEnabled();
                        handler.sendMessage(message);
                        Log.d("ignoreMessage",
                            "getSilentModeForConversation onSuccess: " + value.getConversationId());
                        Log.d("ignoreMessage",
                            "getSilentModeForConversation onSuccess: "
                                + value.isConversationRemindTypeEnabled());
                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                        Log.d("ignoreMessage", "getSilentModeForConversation error: " + error);
                        Log.d("ignoreMessage", "getSilentModeForConversation errorMsg: " + errorMsg);
                    }
                });
        // The nickname-display setting is stored per group and per logged-in user: the SDK group
        // id goes in group_id and the user id, as a string, in myUserId. With no saved row, the
        // switch keeps the state it already has.
        LitePal.where("group_id=? and myUserId=?", groupInfoBean.getHx_groupid(),
            "" + UserInfoUtil.getUserId()
        ).findFirstAsync(GroupSettingBean.class).listen(( bean) -> {
            if (bean != null) {
                groupShowNickName.setChecked(bean.isGroupShowNickName());
            }
        });

        //        设置消息屏蔽
        LitePal.where("userName=?", groupInfoBean.getHx_groupid())
            .findAsync(ChatNoticeListDao.class)
            .listen(new FindMultiCallback<ChatNoticeListDao>() {
                // Any saved ChatNoticeListDao row whose userName equals the SDK group id turns the
                // mute switch on, and an empty or null result leaves it unchanged. So this read
                // can only switch it on, while the silent-mode query can set it either way, and
                // whichever returns last wins.
                @Override
                public void onFinish(List<ChatNoticeListDao> t) {
                    if (t != null) {
                        if (t.size() > 0) {
                            //找到了,说明设置过屏蔽消息
                            settingMessageIgnore.setChecked(true);
                        }
                    }
                }
            });

        // With no member list, the count shows 0 and the grid keeps any adapter it already had.
        // Otherwise the count comes from member_total, which can exceed the number of tiles shown.
        if (groupInfoBean.getMembers() == null) {
            settingGroupMembersShow.setText("查看全部群成员(0)");
        } else {
            settingGroupMembersShow.setText(
                "查看全部群成员(" + groupInfoBean.getMember_total() + ")");
            // A new list is built so that the subList trim below does not touch groupInfoBean's
            // own member list.
            membersBeans = new ArrayList<>();
            membersBeans.addAll(groupInfoBean.getMembers());
            // isAdmin starts true only when the user has a member record, then narrows to owner or
            // admin. It decides both the tile limit and whether the adapter shows delete.
            boolean isAdmin = mb != null;
            if (isAdmin) {
                if (mb.getIs_admin().equals("Y") || mb.getIs_owner().equals("Y")) {
                    isAdmin = true;
                } else {
                    isAdmin = false;
                }
            }
            // The click handler treats position size as the add tile and size+1 as the delete
            // tile, so admins keep one fewer member tile. For example, with 25 members an admin
            // sees members 0 to 17, add at 18 and delete at 19. For anyone else the limit is 19,
            // members 0 to 18, and a click at 19 is handled as add.
            int count = !isAdmin ? 19 : 18;
            if (membersBeans.size() > count) {
                membersBeans = membersBeans.subList(0, count);
            }
            mGroupSettingGridAdapter = new GroupSettingGridAdapter(this, membersBeans);
            if (isAdmin) {
                mGroupSettingGridAdapter.showDele = true;
            }
            mAvatarsEgv.setAdapter(mGroupSettingGridAdapter);
            // Positions below membersBeans.size() are member tiles and the two after them are add
            // and delete, so this listener must read the same trimmed membersBeans that the
            // adapter was given.
            mAvatarsEgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == membersBeans.size()) { //添加
                        // Friends load asynchronously, but the list passed on is built by
                        // GroupMembersSort.sortFriend from the shown membersBeans. It goes to
                        // GroupCreateActivity as an array in the bundle, together with the group's
                        // id.
                        LitePal.findAllAsync(FriendBean.class, true)
                            .listen(new FindMultiCallback<FriendBean>() {
                                @Override
                                public void onFinish(List<FriendBean> friendBeans) {

                                    List<FriendBean> friendList =
                                        GroupMembersSort.sortFriend(membersBeans);
                                    Log.i("ChatGroupSetting", "friendList = " + friendList.size());
                                    Intent i = new Intent(ChatGroupSettingActivity.this,
                                        GroupCreateActivity.class);
                                    Bundle b = new Bundle();
                                    b.putSerializable("INTENT_LIST_BUNDLE", friendList.toArray());
                                    i.putExtras(b);
                                    i.putExtra(GroupCreateActivity.GroupCreateActivityGroupID,
                                        groupInfoBean.getGroup_id());
                                    startActivity(i);
                                }
                            });
                    } else if (position == membersBeans.size() + 1) {//删除
                        // The delete tile sorts the bean's full member list rather than the
                        // trimmed membersBeans, so the list passed on is not limited to the shown
                        // tiles.
                        List<FriendBean> friendList =
                            GroupMembersSort.sortFriend(groupInfoBean.getMembers());
                        Log.i("ChatGroupSetting", "friendList = " + friendList.size());
                        Intent i = new Intent(ChatGroupSettingActivity.this, ChatGroupDeleteMemberActivity.class);
                        Bundle b = new Bundle();
                        b.putSerializable("INTENT_LIST_BUNDLE", friendList.toArray());
                        i.putExtras(b);
                        i.putExtra(GroupCreateActivity.GroupCreateActivityGroupID,
                            groupInfoBean.getGroup_id());
                        startActivity(i);
                    } else {//群成员
                        MembersBean membersBean = membersBeans.get(position);
                        // Tapping your own tile opens your own profile without any network call.
                        if(membersBean.getMember_id() == UserInfoUtil.getUserId()){
                            //我自己,跳转到我自己的页面
                            startActivity(new Intent(ChatGroupSettingActivity.this, MineUserInfoActivity.class));
                            return;
                        }
                        // For any other member, user and group are fetched together. The returned
                        // group replaces the cached, saved and in-memory bean before the code
                        // picks which screen to open.
                        UserModel.getUserAndGroupInfo(getApplicationContext(),
                            membersBean.getMember_id(),
                            groupID,
                            new BaseDialogObserver<GroupAndUserData>(getApplicationContext()) {
                                @Override
                                protected void onSuccess(GroupAndUserData data) {
                                    InfoBeanLiveData.update(data.getGroup());
                                    Log.i("groupChat", "groupInfo: " + data);
                                    data.getGroup().save();
                                    groupInfoBean = data.getGroup();
                                    // Only is_buddy 1 together with is_del 0 counts as a friend.
                                    // For example, is_buddy 1 with is_del 1 falls through to the
                                    // add-friend screen with INTENT_TYPE 2.
                                    if (data.getUser().getIs_buddy() == 1 && data.getUser().getIs_del() == 0) {
                                        //已经是好友,跳转到 用户信息页面 UserInfoActivity
                                        startActivity(
                                            new Intent(getBaseContext(), UserInfoActivity.class)
                                                .putExtra("INTENT_USER_ID", membersBean.getMember_id()));
                                    } else {
                                        //陌生人 AddFriendActivity
                                        Intent intent = new Intent(getBaseContext(), AddFriendActivity.class);
                                        intent.putExtra("INTENT_USER_ID", membersBean.getMember_id());
                                        intent.putExtra("INTENT_TYPE", 2);
                                        //隐私保护查看不到好友
                                        if (!membersBean.getIs_admin().equals("Y")
                                            && !membersBean.getIs_owner().equals("Y")
                                            && !groupInfoBean.isOwner()
                                            && !groupInfoBean.isAdmin()
                                            && groupInfoBean
                                            .getProtectedswitch() == 1) {
                                            // Set only when the tapped member is neither admin nor
                                            // owner, the viewer is neither owner nor admin, and
                                            // protectedswitch is 1. For example, a plain member
                                            // tapping another plain member gets the flag when
                                            // protectedswitch is 1 but not when it is 0.
                                            intent.putExtra("PROTECT_GROUP_MEMBER", true);
                                        }
                                        startActivity(intent);
                                    }
                                }
                            }
                        );
                    }
                }
            });
        }
    }

    private GroupSettingGridAdapter mGroupSettingGridAdapter;
    private List<MembersBean> membersBeans;

    /**
     * One handler serves every tappable row and switch. Taps do nothing while groupInfoBean is
     * null, which is the case after a resume with no cached group until the first successful
     * fetch.
     */
    @OnClick({R.id.setting_complaint, R.id.tv_qrcode, R.id.setting_groupName_title,
        R.id.setting_groupIntroduce_title, R.id.tv_notice, R.id.setting_group_manager,
        R.id.setting_group_search_message, R.id.setting_group_nick_name_title,
        R.id.tv_clear, R.id.setting_group_exit, R.id.setting_group_members_show,
        R.id.setting_group_delete_all_message, R.id.setting_group_show_nick_name,
        R.id.setting_message_top, R.id.setting_message_ignore
    })
    public void viewOnClick(View view) {
        if (groupInfoBean == null) {
            return;
        }
        switch (view.getId()) {
            // A Switch toggles itself before its click listener runs, so showGroupNickName,
            // messageTop and ignoreMessage read isChecked as the new state and save that.
            case R.id.setting_group_show_nick_name:
                showGroupNickName();
                break;
            case R.id.setting_complaint: //投诉
                Intent androidIntent =
                    new Intent(ChatGroupSettingActivity.this,
                        ChatGroupComplaintActivity.class);
                androidIntent.putExtra(
                    ChatGroupComplaintActivity.ChatGroupComplaintActivityGroupInfoBean,
                    groupInfoBean);
                startActivity(androidIntent);
                break;
            // The introduction and the notice share ChatGroupNoticeActivity: typeTag 1 opens the
            // introduction and 0 the notice, each with its current text as valueTag.
            case R.id.setting_groupIntroduce_title: //群简介-去编辑
                Intent introduceIntent = new Intent(this,
                    ChatGroupNoticeActivity.class);
                introduceIntent.putExtra(ChatGroupNoticeActivity.typeTag,
                    1);
                introduceIntent.putExtra(ChatGroupNoticeActivity.groupIDTag,
                    groupInfoBean.getGroup_id());
                introduceIntent.putExtra(ChatGroupNoticeActivity.valueTag,
                    groupInfoBean.getGroup_desc());
                startActivity(introduceIntent);
                break;
            case R.id.setting_groupName_title: //更改群名称
                showGroupNameDialg();
                break;
            case R.id.tv_qrcode: //群二维码
                Intent qrCodeIntent = new Intent(this,
                    GroupQrCodeActivity.class);
                qrCodeIntent.putExtra(GroupQrCodeActivity.GroupInfoBeanKeyGroupID,
                    groupInfoBean.getGroup_id());
                startActivity(qrCodeIntent);
                break;
            case R.id.tv_notice: //群公告
                Intent noticeIntent = new Intent(this,
                    ChatGroupNoticeActivity.class);
                noticeIntent.putExtra(ChatGroupNoticeActivity.typeTag,
                    0);
                noticeIntent.putExtra(ChatGroupNoticeActivity.groupIDTag,
                    groupInfoBean.getGroup_id());
                noticeIntent.putExtra(ChatGroupNoticeActivity.valueTag,
                    groupInfoBean.getGroup_placard());
                startActivity(noticeIntent);
                break;
            case R.id.setting_group_manager: //群管理
                Intent managerIntent = new Intent(this,
                    ChatGroupManagerSettingActivity.class);
                managerIntent.putExtra(ChatGroupManagerSettingActivity.GroupInfoBeanKeyGroupID,
                    groupInfoBean.getGroup_id());
                startActivity(managerIntent);
                break;
            case R.id.setting_group_search_message: //查找聊天内容
                goToSearchMessage();
                break;
            case R.id.setting_group_nick_name_title: //群昵称
                showGroupNickNameFroMeDialg();
                break;
            case R.id.tv_clear: //清除聊天记录
                clearMessage();
                break;
            case R.id.setting_group_delete_all_message: //一键清除群消息
                // When showVipStatus returns false, nothing else happens for this tap.
                if (!KtUtils.INSTANCE.showVipStatus("一键清除群消息需要开通会员权限！", this)) {
                    return;
                }
                showConfirmDialog("提示", "清除群组聊天记录，同时也将清除本群成员的聊天记录，无法恢复慎重使用此功能", null, () -> {
                    showLoading();
                    // The group's chat, open under this screen, sends the clear to every member.
                    sendBroadcast(new Intent("com.chat.group.deleteMsg.broadcast"));
                    // The success message is queued right after the broadcast, without waiting for
                    // any reply, and it hides the loading view shown above.
                    handler.sendEmptyMessage(HANDLER_ChatGroup_Message_DELETE_all);
                });
                break;
            case R.id.setting_group_exit: //删除并退出
                exitGroup();
                break;
            case R.id.setting_group_members_show: //查看全部群成员
                Intent groupIntent = new Intent(this, GroupAddFriendsActivity.class);
                groupIntent.putExtra(GroupAddFriendsActivity.GroupInfoBeanKeyGroupID,
                    groupInfoBean.getGroup_id());
                startActivity(groupIntent);
                break;
            case R.id.setting_message_top:    //置顶
                messageTop();
                break;
            case R.id.setting_message_ignore: //消息屏蔽
                try {
                    ignoreMessage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void goToSearchMessage() {
        Intent qrCodeIntent = new Intent(this, GroupSearchMsgActivity.class);
        qrCodeIntent.putExtra(GroupSearchMsgActivity.GroupInfoBeanKeyGroupID,
            groupInfoBean.getGroup_id());
        startActivity(qrCodeIntent);
    }

    /**
     * The owner dissolves the group; anyone else leaves it, including a user with no member record
     * or no owner flag. Both paths confirm first, show loading, and on success set RESULT_CODE and
     * finish.
     */
    private void exitGroup() {
        if (groupInfoBean.getMy() == null
            || groupInfoBean.getMy().getIs_owner() == null
            || !groupInfoBean.getMy().getIs_owner().equals("Y")) {
            showConfirmDialog("提示", "是否确定删除并退出该群？", null,
                new PublicConfirmDialog.OnPublicConfirmClickListener() {
                    @Override
                    public void publicConfirm() {
                        showLoading();
                        GroupModel.exitGroup(ChatGroupSettingActivity.this,
                            groupInfoBean.getGroup_id(),
                            new BaseObserver<BaseEmptyBean>() {
                                @Override
                                protected void onSuccess(BaseEmptyBean data) {
                                    //移除会话
                                    EMClient.getInstance().chatManager().getAllConversations()
                                        .remove(groupInfoBean.getHx_groupid());
                                    // Before finishing, the leave path removes the group's entry
                                    // from the map returned by getAllConversations; the dissolve
                                    // path does not touch conversations.
                                    Intent intent = new Intent();
                                    setResult(ChatGroupSettingActivity.RESULT_CODE, intent);
                                    finish();
                                }

                                @Override
                                public void onFailure(Throwable e, String errorMsg) {
                                    super.onFailure(e, errorMsg);
                                }
                            });
                    }
                });
        } else {
            showConfirmDialog("提示", "是否确定解散该群？", null,
                new PublicConfirmDialog.OnPublicConfirmClickListener() {
                    @Override
                    public void publicConfirm() {
                        showLoading();
                        GroupModel.deleteGroup(ChatGroupSettingActivity.this,
                            groupInfoBean.getGroup_id(),
                            new BaseObserver<BaseEmptyBean>() {
                                @Override
                                protected void onSuccess(BaseEmptyBean data) {
                                    hideLoading();
                                    Intent intent = new Intent();
                                    setResult(ChatGroupSettingActivity.RESULT_CODE, intent);
                                    finish();
                                }

                                @Override
                                public void onFailure(Throwable e, String errorMsg) {
                                    super.onFailure(e, errorMsg);
                                }
                            });
                    }
                });
        }
    }

    /**
     * Saves the nickname-display switch for this group and user. It updates the row if one is
     * found, or creates one with the same keys that reStatus queries. The switch state is read
     * inside the callback, after the lookup completes.
     */
    private void showGroupNickName() {
        LitePal.where("group_id=? and myUserId=?", groupInfoBean.getHx_groupid(),
            "" + UserInfoUtil.getUserId()
        ).findFirstAsync(GroupSettingBean.class).listen(( bean) -> {
            if (bean != null) {
                bean.setGroupShowNickName(groupShowNickName.isChecked());
                bean.save();
            } else {
                GroupSettingBean gsb = new GroupSettingBean();
                gsb.setGroup_id(groupInfoBean.getHx_groupid());
                gsb.setMyUserId("" + UserInfoUtil.getUserId());
                gsb.setGroupShowNickName(groupShowNickName.isChecked());
                gsb.save();
            }
        });
    }

    /**
     * Writes the pin state into the conversation's extField: "toTop" when the switch is on and
     * "false" when it is off, matching the check in reStatus.
     */
    private void messageTop() {
        EMConversation conversation =
            EMClient.getInstance()
                .chatManager()
                .getConversation(groupInfoBean.getHx_groupid(),
                    EMConversation.EMConversationType.GroupChat, true);
        if (settingMmessageTop.isChecked()) {
            conversation.setExtField("toTop");
        } else {
            conversation.setExtField("false");
        }
    }

    /**
     * All the work runs on a new thread. Any exception thrown there is caught and logged on that
     * thread.
     */
    private void ignoreMessage() throws HyphenateException {
        new Thread(
            new Runnable() {
                @Override
                public void run() {
                    try {
                        EMConversation conversation =
                            EMClient.getInstance()
                                .chatManager()
                                .getConversation(groupInfoBean.getHx_groupid(),
                                    EMConversation.EMConversationType.GroupChat, true);
                        Log.d("ignoreMessage",
                            "ignoreMessage: " + settingMessageIgnore.isChecked());
                        // The no-push group list is read only to log whether this conversation is
                        // in it; it does not decide which branch runs.
                        List<String> list = EMClient.getInstance().pushManager().getNoPushGroups();
                        if (list != null) {
                            Log.d("ignoreMessage", "ignoreMessage:lis " + list.contains(conversation.conversationId()));
                        }else {
                            Log.d("ignoreMessage", "ignoreMessage:lis ");
                        }
                        // When the switch is on, the conversation's remind type is set to
                        // MENTION_ONLY, so only mentions notify. When it is off, the
                        // per-conversation remind type is cleared. Both outcomes are only logged.
                        if (settingMessageIgnore.isChecked()) {
                            //屏蔽消息
                            EMSilentModeParam param =
                                new EMSilentModeParam(
                                    EMSilentModeParam.EMSilentModeParamType.REMIND_TYPE);
                            param.setRemindType(EMPushManager.EMPushRemindType.MENTION_ONLY);
                            EMClient.getInstance()
                                .pushManager()
                                .setSilentModeForConversation(
                                    conversation.conversationId(),
                                    EMConversation.EMConversationType.GroupChat,
                                    param,
                                    new EMValueCallBack<EMSilentModeResult>() {
                                        @Override
                                        public void onSuccess(EMSilentModeResult value) {
                                            Log.d(
                                                "ignoreMessage",
                                                "setSilentModeForConversation onSuccess: "
                                                    + value.isConversationRemindTypeEnabled());
                                            Log.d(
                                                "ignoreMessage",
                                                "setSilentModeForConversation onSuccess: "
                                                    + value.getConversationId());
                                        }

                                        @Override
                                        public void onError(int error, String errorMsg) {
                                            Log.d(
                                                "ignoreMessage",
                                                "setSilentModeForConversation error: " + error);
                                            Log.d(
                                                "ignoreMessage",
                                                "setSilentModeForConversation errorMsg: "
                                                    + errorMsg);
                                        }
                                    });
                        } else {
                            //解除屏蔽消息
                            EMClient.getInstance()
                                .pushManager()
                                .clearRemindTypeForConversation(
                                    conversation.conversationId(),
                                    EMConversation.EMConversationType.GroupChat,
                                    new EMCallBack() {
                                        @Override
                                        public void onSuccess() {
                                            Log.d("ignoreMessage", "clearRemindTypeForConversation onSuccess: ");
                                        }

                                        @Override
                                        public void onError(int code, String error) {
                                            Log.d("ignoreMessage", "clearRemindTypeForConversation error: " + error);
                                            Log.d("ignoreMessage", "clearRemindTypeForConversation error: " + error);
                                        }
                                    });
                        }
                } catch (Exception e) {
                    Log.d("ignoreMessage", "ignoreMessage:err "+e.getMessage());
                    e.printStackTrace();
                }
            }
        }

    )

                .start();
}

    /**
     * Only users for whom hasAdminAuthority is true may rename the group; others get an
     * information dialog whose confirm does nothing.
     */
    private void showGroupNameDialg() {
        if (!groupInfoBean.hasAdminAuthority()) {
            showConfirmDialog("", "只有群主和管理员才可以修改群昵称", "我知道了",
                new PublicConfirmDialog.OnPublicConfirmClickListener() {
                    @Override
                    public void publicConfirm() {
                    }
                });
            return;
        }
        // The dialog starts from the name currently on screen, not from the bean's field.
        String name = settingGroupName.getText().toString();
        new ChatGroupNicknameDialog(
            ChatGroupSettingActivity.this,
            name,
            new ChatGroupNicknameDialog.OnGroupNameListener() {
                @Override
                public void groupName(String name) {
                    GroupModel.modifyGroupName(
                        ChatGroupSettingActivity.this,
                        groupInfoBean.getGroup_id(),
                        name,
                        new BaseObserver<BaseEmptyBean>() {
                            @Override
                            protected void onSuccess(BaseEmptyBean data) {
                                // On success, the label, the in-memory bean and the saved row with
                                // the same hx_groupid are updated. On failure none of them change
                                // and a toast is shown.
                                settingGroupName.setText(name);
                                groupInfoBean.setGroup_name(name);
                                //修改本地数据库
                                LitePal.where("hx_groupid=?", groupInfoBean.getHx_groupid()
                                ).findFirstAsync(GroupInfoBean.class).listen(bean -> {
                                    // If no saved row exists for this group, no row is created
                                    // here.
                                    if(bean != null){
                                        bean.setGroup_name(name);
                                        bean.save();
                                    }
                                });
                            }

                            @Override
                            public void onFailure(Throwable e, String errorMsg) {
                                super.onFailure(e, errorMsg);
                                ToastUtils.show("修改失败");
                            }
                        });
                }
            })
            .show();
    }

    /**
     * Edits the user's own nickname in this group. The dialog starts from the label text, which is
     * "未设置" when no nickname is set. On success only the label is updated here.
     */
    private void showGroupNickNameFroMeDialg() {
        settingGroupNickName.getText().toString();
        new ChatGroupNicknameDialog(
            ChatGroupSettingActivity.this,
            settingGroupNickName.getText().toString(),
            new ChatGroupNicknameDialog.OnGroupNameListener() {
                @Override
                public void groupName(String name) {
                    GroupModel.modifyGroupNickName(
                        ChatGroupSettingActivity.this,
                        groupInfoBean.getGroup_id(),
                        name,
                        new BaseObserver<BaseEmptyBean>() {
                            @Override
                            protected void onSuccess(BaseEmptyBean data) {
                                settingGroupNickName.setText(name);
                            }

                            @Override
                            public void onFailure(Throwable e, String errorMsg) {
                                super.onFailure(e, errorMsg);
                                ToastUtils.show("修改失败");
                            }
                        });
                }
            })
            .show();
    }

    /**
     * After confirmation, this group's conversation and its messages are deleted on this device in
     * a background thread. Handler code 1 then refreshes the lists and reports success on the main
     * thread.
     */
    private void clearMessage() {
        showConfirmDialog(
            "提示",
            "是否确定清除聊天记录？",
            null,
            new PublicConfirmDialog.OnPublicConfirmClickListener() {
                @Override
                public void publicConfirm() {
                    showLoading();
                    //删除本地消息
                    new Thread(
                        () -> {
                            EMClient.getInstance()
                                .chatManager()
                                .deleteConversation(groupInfoBean.getHx_groupid(), true);
                            handler.sendEmptyMessage(
                                HANDLER_ChatGroup_Message_DELETE);
                        })
                        .start();
                }
            });
    }
}
