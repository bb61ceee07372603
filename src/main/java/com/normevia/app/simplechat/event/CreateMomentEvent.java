package com.normevia.app.simplechat.event;

/**
 * Content handed to the moment editor. Tag 0 is a web link chosen in MomentCreateHttpActivity.
 */
public class CreateMomentEvent {

    private int tag;
    private String content;

    public CreateMomentEvent(int tag, String content) {
        this.tag = tag;
        this.content = content;
    }

    public int getTag() {
        return tag;
    }

    public String getContent() {
        return content;
    }
}
