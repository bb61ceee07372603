/*
 * An empty marker class with no fields; only its type carries meaning.
 */
package com.normevia.app.simplechat.ui.chat.event;

public class ChatListRefreshEvent {
}
