package com.normevia.app.simplechat.ui.moment.event;

/**
 * A comment of the moment with this dynamic id was deleted.
 */
public class DeleteCommentEvent {
    private int id;

    public DeleteCommentEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
