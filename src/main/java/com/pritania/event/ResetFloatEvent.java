/*
 * Carries no data. Its type alone is the signal posted on the bus.
 */
package com.pritania.event;

public class ResetFloatEvent {
}
