/*
 * Wraps each group-chat server operation as a static call that builds one request and hands the
 * reply to a caller-supplied BaseObserver. Every method follows the same path:
 * APIRequest.getRequestInterface() supplies the endpoint interface, TokenUtils.getTokenHeader() is
 * read at that moment and passed as the first argument, the remaining arguments are forwarded
 * unchanged, the stream is composed with RxHelper.observableIO2Main(context), and the observer is
 * subscribed. The class keeps no state, returns nothing and checks none of its inputs, so handling
 * of results and errors is left to the observer. The context is used only to build the
 * transformer, and nothing here catches exceptions thrown while the chain is built, so they reach
 * the caller.
 */
package com.normevia.app.simplechat.model;

import android.content.Context;

import com.normevia.app.simplechat.api.APIRequest;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.api.RxHelper;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.mvvm.TopMessageInfo;
import com.normevia.app.simplechat.ui.chat.bean.GroupSearchBean;
import com.normevia.app.simplechat.ui.friend.bean.GroupListBean;
import com.normevia.app.simplechat.ui.group.bean.GroupCreateBean;
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;
import com.normevia.app.simplechat.ui.group.bean.GroupJoinBean;
import com.normevia.app.simplechat.ui.group.bean.ManagerMembersBean;
import com.normevia.app.simplechat.ui.group.bean.MembersBean;
import com.normevia.app.simplechat.ui.group.bean.QueryMembersBean;
import com.normevia.app.simplechat.util.token.TokenUtils;

import java.util.List;

import okhttp3.RequestBody;

/***
 * 描述 群
 */
public class GroupModel {


    /**
     * 获取当前用户群聊列表
     *
     * @param context
     * @param observer
     */
    public static void getGroupList(Context context, BaseObserver<GroupListBean> observer) {
        // Takes no group id, so the header value alone decides which list comes back, and a
        // changed header takes effect on the next call. The reply is a single GroupListBean, not a
        // List.
        APIRequest.getRequestInterface().getGroupList(TokenUtils.getTokenHeader()).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    //  搜索群聊
    public static void searchGroupList(Context context, String id, String groupName, BaseObserver<List<GroupSearchBean>> observer) {
        // Sends id and groupName together, both forwarded as given; null or empty values reach the
        // interface unchanged because nothing here checks them.
        APIRequest.getRequestInterface().searchGroupList(TokenUtils.getTokenHeader(), id, groupName)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    //  搜索群聊
    public static void searchGroupListNew(Context context, String type, String value, BaseObserver<List<GroupSearchBean>> observer) {
        // The caller names the search field in type and supplies the term in value, instead of
        // passing separate id and name arguments; the reply type is the same List of
        // GroupSearchBean as in searchGroupList.
        APIRequest.getRequestInterface().searchGroupListNew(TokenUtils.getTokenHeader(), type, value)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 查询群公告列表
    public static void searchGroupTopMsg(Context context, String hxId, BaseObserver<List<TopMessageInfo>> observer) {
        // Keyed by the hxId string rather than a group_id, and delegates to searchGroupTopMsgList,
        // whose name differs from this wrapper's.
        APIRequest.getRequestInterface().searchGroupTopMsgList(TokenUtils.getTokenHeader(), hxId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 添加群公告
    public static void addGroupTopMsg(Context context, RequestBody body, BaseObserver<List<TopMessageInfo>> observer) {
        // The payload arrives as a prebuilt okhttp RequestBody, so its fields and encoding are set
        // entirely by the caller; the observer is typed to receive a List of TopMessageInfo.
        APIRequest.getRequestInterface().addGroupTopMsg(TokenUtils.getTokenHeader(), body)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 删除群公告
    public static void delGroupTopMsg(Context context, String hxId, int id, BaseObserver<List<TopMessageInfo>> observer) {
        // Parameter order flips here: the method takes hxId then id, but deleteGroupTopMsg
        // receives id first and hxId second, so keep that order if either signature changes.
        // Example: delGroupTopMsg(ctx, "g1", 7, obs) sends 7 and then "g1".
        APIRequest.getRequestInterface().deleteGroupTopMsg(TokenUtils.getTokenHeader(), id, hxId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * 申请加群
     *
     * @param context
     * @param group_id
     * @param questions_answer1
     * @param answer
     * @param observer
     */
    public static void applyJoin(Context context, String group_id, String questions_answer1, String answer,
                                 BaseObserver<GroupJoinBean> observer) {
        // questions_answer1 and answer are both forwarded after group_id in that order; nothing
        // here chooses between them or drops an empty one.
        APIRequest.getRequestInterface().joinGroup(TokenUtils.getTokenHeader(),
                group_id, questions_answer1, answer).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 申请加群
     *
     * @param context
     * @param group_id
     * @param questions_answer1
     * @param answer
     * @param observer
     */
    public static void applyJoinNew(Context context, String type, String id, String group_id, String questions_answer1, String answer,
                                    BaseObserver<GroupJoinBean> observer) {
        // Adds type and id ahead of the group and answer fields and passes all five strings to
        // joinGroupNew in the order received; the reply type is the same GroupJoinBean as in
        // applyJoin.
        APIRequest.getRequestInterface().joinGroupNew(TokenUtils.getTokenHeader(),
                type, id, group_id, questions_answer1, answer).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 添加群成员
     *
     * @param context
     * @param group_id
     * @param member_ids
     * @param observer
     */
    public static void addMembersGroup(Context context, String group_id, String member_ids,
                                       BaseObserver<BaseEmptyBean> observer) {
        // member_ids is one string, not a list, so any joining of several ids must be done by the
        // caller before this call.
        APIRequest.getRequestInterface().addMembersGroup(TokenUtils.getTokenHeader(), group_id, member_ids).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 删除群成员
     *
     * @param context
     * @param group_id
     * @param member_ids
     * @param observer
     */
    public static void deleteMembersGroup(Context context, String group_id, String member_ids,
                                          BaseObserver<BaseEmptyBean> observer) {
        // Calls deleteMembersGroup on the interface; deleteGroupMember further down uses a
        // different interface method with the same three arguments, so pick the one matching the
        // endpoint needed.
        APIRequest.getRequestInterface().deleteMembersGroup(TokenUtils.getTokenHeader(), group_id, member_ids).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 创建群聊
     *
     * @param context
     * @param observer
     */
    public static void createGroup(Context context, String member_ids, BaseObserver<GroupCreateBean> observer) {
        // Takes only member_ids, with no group id or name; the new group's details reach the
        // caller only through the GroupCreateBean reply.
        APIRequest.getRequestInterface().createGroup(TokenUtils.getTokenHeader(), member_ids).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 获取群信息
     *
     * @param context
     * @param group_id
     * @param observer
     */
    public static void getGroupInfo(Context context, String group_id, BaseObserver<GroupInfoBean> observer) {
        // Looks the group up by group_id; getHxGroupInfo returns the same GroupInfoBean type but
        // is keyed by group_hxid instead.
        APIRequest.getRequestInterface().getGroupInfo(TokenUtils.getTokenHeader(), group_id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 获取群成员列表
     *
     * @param context
     * @param group_id
     * @param page
     * @param page_size
     * @param observer
     */
    public static void getGroupMembers(Context context, String group_id, String page, String page_size, BaseObserver<QueryMembersBean> observer) {
        // page and page_size are strings forwarded as is, so callers convert numbers themselves;
        // the interface receives group_id, page, page_size in that order.
        APIRequest.getRequestInterface().getGroupMembers(TokenUtils.getTokenHeader(), group_id
                , page, page_size).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 查询群成员
     *
     * @param context
     * @param search_words
     * @param group_id
     * @param page
     * @param page_size
     * @param observer
     */
    public static void queryGroupMembers(Context context, String search_words, String group_id, String page, String page_size, BaseObserver<QueryMembersBean> observer) {
        // search_words is the first data parameter here but is sent last, after page_size.
        // Example: queryGroupMembers(ctx, "ann", "g1", "1", "20", obs) passes "g1", "1", "20",
        // "ann".
        APIRequest.getRequestInterface().queryGroupMembers(TokenUtils.getTokenHeader(), group_id
                , page, page_size, search_words).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 获取群成员id
     *
     * @param context
     * @param group_id
     * @param observer
     */
    public static void getGroupMemberIds(Context context, String group_id, BaseObserver<List<String>> observer) {
        // The reply is a List of bare id strings rather than member beans.
        APIRequest.getRequestInterface().getGroupMemberIds(TokenUtils.getTokenHeader(), group_id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 获取群管理员
     *
     * @param context
     * @param group_id
     * @param page
     * @param page_size
     * @param observer
     */
    public static void getGroupManagers(Context context, String group_id, String page, String page_size, BaseObserver<List<ManagerMembersBean>> observer) {
        // Takes page and page_size like getGroupMembers, but the reply is a plain List of
        // ManagerMembersBean with no wrapping bean.
        APIRequest.getRequestInterface().getGroupManagers(TokenUtils.getTokenHeader(), group_id, page, page_size).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 修改群名称
     *
     * @param context
     * @param group_id
     * @param group_name
     * @param observer
     */
    public static void modifyGroupName(Context context, String group_id, String group_name, BaseObserver<BaseEmptyBean> observer) {
        // The new name is forwarded without trimming or any length check.
        APIRequest.getRequestInterface().modifyGroupName(TokenUtils.getTokenHeader(), group_id, group_name).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 设置群内昵称
     *
     * @param context
     * @param group_id
     * @param nickname
     * @param observer
     */
    public static void modifyGroupNickName(Context context, String group_id, String nickname, BaseObserver<BaseEmptyBean> observer) {
        // No member id is sent alongside group_id and nickname, so the request arguments
        // themselves name no member.
        APIRequest.getRequestInterface().modifyGroupNickName(TokenUtils.getTokenHeader(), group_id, nickname).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 修改群描述
     *
     * @param context
     * @param group_id
     * @param description
     * @param observer
     */
    public static void modifyGroupDescription(Context context, String group_id, String description, BaseObserver<BaseEmptyBean> observer) {
        // description goes out as one string, and an empty string is forwarded like any other
        // value.
        APIRequest.getRequestInterface().modifyGroupDescription(TokenUtils.getTokenHeader(), group_id, description).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 修改群公告
     *
     * @param context
     * @param group_id
     * @param announcement
     * @param observer
     */
    public static void modifyGroupMotice(Context context, String group_id, String announcement, BaseObserver<BaseEmptyBean> observer) {
        // Sends the announcement text through the interface's modifyGroupMotice; the TopMsg
        // methods above work on a separate List of TopMessageInfo entries.
        APIRequest.getRequestInterface().modifyGroupMotice(TokenUtils.getTokenHeader(), group_id, announcement).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 修改群消息保密
     *
     * @param context
     * @param group_id
     * @param observer
     */
    public static void modifyGroupProtect(Context context, String group_id, BaseObserver<BaseEmptyBean> observer) {
        // Only group_id is sent, with no on or off value, so the request cannot state the target
        // setting; messageIgnore, modifyFindswitchGroup and modifyQrGroup have the same shape.
        APIRequest.getRequestInterface().modifyGroupProtect(TokenUtils.getTokenHeader(), group_id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 消息免打扰设置
     *
     * @param context
     * @param group_id
     * @param observer
     */
    public static void messageIgnore(Context context, String group_id, BaseObserver<BaseEmptyBean> observer) {
        // Like modifyGroupProtect it carries no desired state, so two calls send two identical
        // requests.
        APIRequest.getRequestInterface().messageIgnore(TokenUtils.getTokenHeader(), group_id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 退出/删除群聊
     *
     * @param context
     * @param group_id
     * @param observer
     */
    public static void logoutGroup(Context context, String group_id, BaseObserver<BaseEmptyBean> observer) {
        // Sends logoutGroup; deleteGroup and exitGroup below are separate interface calls with the
        // same arguments, so the chosen method alone decides which endpoint is hit.
        APIRequest.getRequestInterface().logoutGroup(TokenUtils.getTokenHeader(), group_id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 修改群加入方式
     *
     * @param context
     * @param group_id
     * @param join_mode          0.不验证 1.需要验证信息 2.需要验证问题
     * @param join_question1
     * @param observer
     */
    public static void modifyJoinModeGroup(Context context, String group_id, String join_mode, String join_question1,
                                           BaseObserver<BaseEmptyBean> observer) {
        // join_question1 is forwarded whatever join_mode holds; nothing here clears it when the
        // mode is 0 or 1.
        APIRequest.getRequestInterface().modifyJoinModeGroup(TokenUtils.getTokenHeader(), group_id, join_mode, join_question1).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 修改群权限
     *
     * @param context
     * @param group_id
     * @param group_property
     * @param observer
     */
    public static void modifyPropertyGroup(Context context, String group_id, String group_property, BaseObserver<BaseEmptyBean> observer) {
        // group_property is passed through as an unchecked string.
        APIRequest.getRequestInterface().modifyPropertyGroup(TokenUtils.getTokenHeader(), group_id, group_property).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 修改群 EasyChat 号搜索开关
     *
     * @param context
     * @param group_id
     * @param observer
     */
    public static void modifyFindswitchGroup(Context context, String group_id, BaseObserver<BaseEmptyBean> observer) {
        // Takes only group_id, so like the other switch calls it carries no target value.
        APIRequest.getRequestInterface().modifyFindswitchGroup(TokenUtils.getTokenHeader(), group_id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 修改群 EasyChat 号搜索开关
     *
     * @param context
     * @param group_id
     * @param observer
     */
    public static void modifyFindSwitchGroupNew(Context context, String group_id, BaseObserver<BaseEmptyBean> observer) {
        // Issues the same modifyFindswitchGroup request, with the same arguments, as the method
        // above.
        APIRequest.getRequestInterface().modifyFindswitchGroup(TokenUtils.getTokenHeader(), group_id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 获取环信群信息
     *
     * @param context
     * @param group_hxid
     * @param observer
     */
    public static void getHxGroupInfo(Context context, String group_hxid, BaseObserver<GroupInfoBean> observer) {
        // Keyed by group_hxid instead of group_id and sent through getHxGroupInfo; the reply type
        // matches getGroupInfo.
        APIRequest.getRequestInterface().getHxGroupInfo(TokenUtils.getTokenHeader(), group_hxid).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 群聊邀请好友
     *
     * @param context
     * @param group_id
     * @param member_ids
     * @param observer
     */
    public static void inviteGroupMember(Context context, String group_id, String member_ids,
                                         BaseObserver<BaseEmptyBean> observer) {
        // Delegates to inviteGroupMemberNew, not to an interface method of this name; member_ids
        // is a single string as in addMembersGroup.
        APIRequest.getRequestInterface().inviteGroupMemberNew(TokenUtils.getTokenHeader(), group_id, member_ids)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * 删除群成员
     *
     * @param context
     * @param group_id
     * @param member_ids
     * @param observer
     */
    public static void deleteGroupMember(Context context, String group_id, String member_ids, BaseObserver<BaseEmptyBean> observer) {
        // Calls deleteGroupMember, a different interface method from deleteMembersGroup above,
        // though both take group_id and member_ids in the same order.
        APIRequest.getRequestInterface().deleteGroupMember(TokenUtils.getTokenHeader(), group_id, member_ids)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }


    /**
     * 投诉群
     *
     * @param context
     * @param group_id
     * @param reason
     * @param chatevidence
     * @param evidenceimages
     * @param content
     * @param observer
     */
    public static void complaintGroup(Context context, String group_id, String reason, String chatevidence, String evidenceimages
            , String content, BaseObserver<BaseEmptyBean> observer) {
        // All five complaint fields are strings sent in this order after the header;
        // evidenceimages is text, so any images must already be turned into a string by the
        // caller.
        APIRequest.getRequestInterface().complaintGroup(TokenUtils.getTokenHeader(),
                group_id, reason, chatevidence, evidenceimages, content).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 删除群聊(群主执行删除群聊动作)
     *
     * @param context
     * @param group_id
     * @param observer
     */
    public static void deleteGroup(Context context, String group_id, BaseObserver<BaseEmptyBean> observer) {
        // The method checks no role itself; it sends group_id to deleteGroup whoever calls it.
        APIRequest.getRequestInterface().deleteGroup(TokenUtils.getTokenHeader(), group_id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 退出群聊（群成员自己执行退出动作）
     *
     * @param context
     * @param group_id
     * @param observer
     */
    public static void exitGroup(Context context, String group_id, BaseObserver<BaseEmptyBean> observer) {
        // Same arguments as deleteGroup but a different interface call, and again no role is
        // checked here, so the caller picks the right one.
        APIRequest.getRequestInterface().exitGroup(TokenUtils.getTokenHeader(), group_id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 修改群 二维码开关
     *
     * @param context
     * @param group_id
     * @param observer
     */
    public static void modifyQrGroup(Context context, String group_id, BaseObserver<BaseEmptyBean> observer) {
        // Another switch call: only group_id is sent, with no target value.
        APIRequest.getRequestInterface().modifyQrGroup(TokenUtils.getTokenHeader(), group_id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }


    /**
     * 全体禁言
     *
     * @param context
     * @param group_id
     * @param observer
     */
    public static void muteGroup(Context context, String group_id, BaseObserver<BaseEmptyBean> observer) {
        // Takes no duration, unlike muteGroupMembres; relieveMuteGroup is the separate call that
        // undoes it.
        APIRequest.getRequestInterface().muteGroup(TokenUtils.getTokenHeader(), group_id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 全体解除禁言
     *
     * @param context
     * @param group_id
     * @param observer
     */
    public static void relieveMuteGroup(Context context, String group_id, BaseObserver<BaseEmptyBean> observer) {
        // Counterpart of muteGroup with the same single group_id argument.
        APIRequest.getRequestInterface().relieveMuteGroup(TokenUtils.getTokenHeader(), group_id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 禁言群成员
     *
     * @param context
     * @param group_id
     * @param member_ids
     * @param time
     * @param observer
     */
    public static void muteGroupMembres(Context context, String group_id, String member_ids, int time, BaseObserver<BaseEmptyBean> observer) {
        // time is an int forwarded unchanged; no unit or limit is applied here, so zero or
        // negative values pass through.
        APIRequest.getRequestInterface().muteGroupMembres(TokenUtils.getTokenHeader(), group_id
                , member_ids, time).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 解除禁言群成员
     *
     * @param context
     * @param group_id
     * @param members_ids
     * @param observer
     */
    public static void relieveMuteGroupMembres(Context context, String group_id, String members_ids, BaseObserver<BaseEmptyBean> observer) {
        // members_ids is spelled differently from member_ids elsewhere but is forwarded in the
        // same position after group_id.
        APIRequest.getRequestInterface().relieveMuteGroupMembres(TokenUtils.getTokenHeader(), group_id, members_ids).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 入群申请列表
     *
     * @param context
     * @param group_id
     * @param observer
     */
    public static void joinGroupApplyList(Context context, String group_id, BaseObserver<List<MembersBean>> observer) {
        // The pending applications come back as a List of MembersBean for the one group named.
        APIRequest.getRequestInterface().joinGroupApplyList(TokenUtils.getTokenHeader(), group_id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 审核入群
     *
     * @param context
     * @param group_id
     * @param member_id
     * @param status    0拒绝申请  1同意申请
     * @param observer
     */
    public static void examineJoinGroupApply(Context context, String group_id, String member_id, String status, BaseObserver<BaseEmptyBean> observer) {
        // status is a string, so callers send "0" or "1" as text; any other string is forwarded
        // without being rejected.
        APIRequest.getRequestInterface().examineJoinGroupApply(TokenUtils.getTokenHeader()
                , group_id, member_id, status).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }


    /**
     * 添加群管理员
     *
     * @param context
     * @param group_id
     * @param member_ids
     * @param observer
     */
    public static void addAdminGroup(Context context, String group_id, String member_ids, BaseObserver<BaseEmptyBean> observer) {
        // Sends all ids in member_ids in one request; deleteAdminGroup takes the same arguments in
        // the same order.
        APIRequest.getRequestInterface().addAdminGroup(TokenUtils.getTokenHeader(), group_id, member_ids).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 删除群管理员
     *
     * @param context
     * @param group_id
     * @param member_ids
     * @param observer
     */
    public static void deleteAdminGroup(Context context, String group_id, String member_ids, BaseObserver<BaseEmptyBean> observer) {
        // Mirror of addAdminGroup: group_id, then member_ids, after the header.
        APIRequest.getRequestInterface().deleteAdminGroup(TokenUtils.getTokenHeader(), group_id, member_ids).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 转让群
     *
     * @param context
     * @param group_id
     * @param member_id
     * @param observer
     */
    public static void transferAdminGroup(Context context, String group_id, String member_id, BaseObserver<BaseEmptyBean> observer) {
        // Takes a single member_id rather than member_ids, so only one target can be named per
        // call.
        APIRequest.getRequestInterface().transferAdminGroup(TokenUtils.getTokenHeader(), group_id, member_id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

}
