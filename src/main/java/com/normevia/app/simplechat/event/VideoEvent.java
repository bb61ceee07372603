/*
 * Holds two public path strings, both null until callers assign them.
 */
package com.normevia.app.simplechat.event;

public class VideoEvent {
    public String path ;
    public String imagePath;
}
