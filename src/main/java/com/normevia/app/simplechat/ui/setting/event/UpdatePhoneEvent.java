package com.normevia.app.simplechat.ui.setting.event;

/**
 * 修改手机号
 */
public class UpdatePhoneEvent {
}
