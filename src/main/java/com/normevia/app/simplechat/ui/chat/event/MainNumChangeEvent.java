/*
 * Holds no fields and takes no arguments, so the class type is the entire payload.
 */
package com.normevia.app.simplechat.ui.chat.event;

/**
 * 消息主页面：消息数量改变的事件
 */
public class MainNumChangeEvent {
    public MainNumChangeEvent() {
    }
}
