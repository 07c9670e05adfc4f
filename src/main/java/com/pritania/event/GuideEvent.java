/*
 * Immutable: the coin count is fixed at construction and read through getItemOneCoin.
 */
package com.pritania.event;

/**
 * Starts the main screen's guide; carries the coin count its step 3 shows.
 */
public class GuideEvent {
    private final int itemOneCoin;

    public GuideEvent(int itemOneCoin) {
        this.itemOneCoin = itemOneCoin;
    }

    public int getItemOneCoin() {
        return itemOneCoin;
    }
}
