/*
 * Declares no members, so an instance carries nothing but its type.
 */
package com.normevia.app.simplechat.event;

public class TokenErrorEvent {
}
