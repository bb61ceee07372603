package com.normevia.app.simplechat.ui.setting.event;

/**
 * 修改自动回复信息
 */
public class AddAutoSendMsgEvent {
}
