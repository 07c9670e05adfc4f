/*
 * An empty EventBus signal: its type alone tells subscribers that something happened.
 */
package com.pritania.event;

public class BallStatusEvent {
}
