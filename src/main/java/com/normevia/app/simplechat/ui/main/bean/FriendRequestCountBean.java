/*
 * Holds a single integer count, buddy_count, read and written through a getter and setter.
 */
package com.normevia.app.simplechat.ui.main.bean;

public class FriendRequestCountBean {
   private int buddy_count;

    public int getBuddy_count() {
        return buddy_count;
    }

    public void setBuddy_count(int buddy_count) {
        this.buddy_count = buddy_count;
    }
}
