/*
 * Holds the registration flag returned by the user-registration check as a raw int.
 */
package com.normevia.app.simplechat.ui.login.bean;

public class UserRegisterBean {
    private int is_register;

    public int getIs_register() {
        return is_register;
    }

    public void setIs_register(int is_register) {
        this.is_register = is_register;
    }
}
