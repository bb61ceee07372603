package com.normevia.app.simplechat.ui.setting.event;

/**
 * 群信息发送
 */
public class GroupMessageEvent {
}
