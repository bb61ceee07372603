/*
 * Holds a single count, news_count, which stays zero until set.
 */
package com.normevia.app.simplechat.ui.moment.bean;

public class NewMessageCountBean {
    /**
     * news_count : 945
     */
    private int news_count;

    public int getNews_count() {
        return news_count;
    }

    public void setNews_count(int news_count) {
        this.news_count = news_count;
    }
}
