/*
 * Callback through which a menu reports a click, passing the menu id and a string argument.
 */
package com.normevia.app.simplechat.ui.publicui.interfaces;

public interface OnPublicMenuOnClickListener {
    /**
     * 菜单点击
     *
     * @param menuId
     */
    void menuOnClick(int menuId, String args);
}
