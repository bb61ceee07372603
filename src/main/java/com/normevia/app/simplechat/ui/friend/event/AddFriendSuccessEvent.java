package com.normevia.app.simplechat.ui.friend.event;

/**
 * 添加好友成功后
 */
public class AddFriendSuccessEvent {
}
