package com.normevia.app.simplechat.chat.interfaces;

import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean;

/**
 * Callbacks from message bubbles to the chat screen. In objType, 1 means single chat and 2 means
 * group chat, the same numbers as CHATTYPE_SINGLE and CHATTYPE_GROUP, and 0 means anything else.
 * Implementations receive every event listed here.
 */
public interface OnChatMessageListener {


    /**
     * 图片消息点击
     */
    void onImageOnClick(EMMessage emMessage, View view);

    void onImageCustomOnClick(EMMessage emMessage, View view);

    /**
     * 视频消息
     */
    void onVideoOnClick(EMMessage msgType, View view);

    /**
     * 地图消息
     *
     * @param msgType
     * @param lat
     * @param lon
     */
    void locationOnClick(EMMessage msgType, double lat, double lon);

    /**
     * 助理消息
     *
     * @param position
     */
    void assistantOnClick(int position);

    /**
     * 文件消息
     *
     * @param emMessage
     * @param view
     */
    void fileMsgOnClick(EMMessage emMessage, View view);

    /**
     * 合并消息
     *
     * @param msgType
     */
    void mergeMsgOnClick(String msgType);

    /**
     * 分享好友消息
     *
     * @param emMessage
     * @param objType 0：其他，1：单聊， 2：群聊
     */
    void shareUserOnClick(EMMessage emMessage, int objType);


    /**
     * 引用消息
     *
     * @param emMessage
     * @param objType 0：其他，1：单聊， 2：群聊
     */
    void onReferenceClick(EMMessage emMessage, int objType);

    /**
     * 消息长按
     *
     * @param itemType 消息类型
     */
    void onMsgLongClick(EMMessage emMessage, View view, int itemType);


    /**
     * 群组删除消息
     *
     * @param msgType
     */
    void onGroupDeleteMsg(EMMessage msgType, int objType);


    /**
     * 拨打电话
     */
    void callPhoneOnClick(String msgType);


    /**
     * 用户头像点击
     */
    void onUserHeadClick(int position, boolean isHeaderRight);

    /**
     * 用户头像长按点击
     */
    void onHeadLongClick(HxUserInfoBean infoBean, int position);

}
