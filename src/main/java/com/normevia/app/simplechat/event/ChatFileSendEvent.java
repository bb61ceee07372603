/*
 * Holds an EMMessage together with an integer type and error code. The two-argument constructor
 * leaves errorCode at its default of 0.
 */
package com.normevia.app.simplechat.event;

import com.hyphenate.chat.EMMessage;

public class ChatFileSendEvent {
    public EMMessage msg;
    public int type = 0;  //传文件状态
    public int errorCode = 0;

    public ChatFileSendEvent(int type ,EMMessage msg){
        this.msg = msg;
        this.type = type;
    }
    public ChatFileSendEvent(int type ,EMMessage msg , int errorCode){
        this.msg = msg;
        this.type = type;
        this.errorCode = errorCode;
    }
}
