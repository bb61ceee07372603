/*
 * Has no fields, so only its type carries meaning for code that receives it.
 */
package com.normevia.app.simplechat.ui.mine.event;

public class EditUserInfoSuccesEvent {

    public EditUserInfoSuccesEvent() {
    }

}
