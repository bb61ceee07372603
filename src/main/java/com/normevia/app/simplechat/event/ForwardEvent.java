/*
 * Holds a single integer error code, set only through its constructor.
 */
package com.normevia.app.simplechat.event;

public class ForwardEvent {
    public int errorCode;

    public ForwardEvent(int errorCode) {
        this.errorCode = errorCode;
    }
}
