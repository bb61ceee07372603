/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.normevia.app.simplechat.event;

public class FinishEvent {
}
