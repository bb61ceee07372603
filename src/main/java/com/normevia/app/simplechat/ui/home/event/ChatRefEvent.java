package com.normevia.app.simplechat.ui.home.event;

/**
 * 聊天列表刷新事件
 */
public class ChatRefEvent {

}
