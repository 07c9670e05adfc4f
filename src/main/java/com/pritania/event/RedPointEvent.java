/*
 * Carries whether a red point applies, as a flag set once at construction.
 */
package com.pritania.event;

public class RedPointEvent {
    private final boolean hasRed;

    public RedPointEvent(boolean hasRed) {
        this.hasRed = hasRed;
    }
}
