/*
 * Holds one public path string, which stays null until a caller assigns it.
 */
package com.normevia.app.simplechat.event;

public class ImageEvent {
    public String path ;
}
