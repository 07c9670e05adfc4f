/*
 * Carries no data. Posting it is the whole message to its subscribers.
 */
package com.pritania.event;

public class GetActiveEvent {
}
