/*
 * Empty event type that carries no data; its type alone is the signal.
 */
package com.normevia.app.simplechat.ui.moment.event;

public class MomentCreateEvent {
}
