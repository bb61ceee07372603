/*
 * Unread bulletin count, which MainActivity adds to the contacts tab badge.
 */
package com.normevia.app.simplechat.ui.main.event;

/**
 * 新公告数量
 */
public class BulletinEvent {

    private int count;

    public BulletinEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
