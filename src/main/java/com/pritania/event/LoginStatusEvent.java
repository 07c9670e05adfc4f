/*
 * Carries the login state as a flag fixed when the event is built.
 */
package com.pritania.event;

public class LoginStatusEvent {
    private final boolean isLogin;

    public LoginStatusEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
