/*
 * Holds one VIP plan: its id, length in months, total price and per-month price.
 */
package com.normevia.app.simplechat.ui.publicui.bean;

/**
 * One VIP plan: month count, total price and price per month.
 */
public class PayListBean {
    private int id;
    private int month;
    /**
     * Both prices are strings as received; nothing here parses them or checks that average_price
     * matches price divided by month.
     */
    private String price;
    private String average_price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAverage_price() {
        return average_price;
    }

    public void setAverage_price(String average_price) {
        this.average_price = average_price;
    }
}
