/*
 * Empty marker class posted as a sticky EventBus event when per-minute call billing fails.
 */
package com.normevia.app.simplechat.util.av;

public class AvEvent {
}
