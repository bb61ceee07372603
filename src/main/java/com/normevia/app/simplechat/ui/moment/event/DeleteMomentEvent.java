package com.normevia.app.simplechat.ui.moment.event;

/**
 * The moment with this dynamic id was deleted.
 */
public class DeleteMomentEvent {
    private int id;

    public DeleteMomentEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
