/*
 * Carries the HTTP status code of a server-side failure response.
 */
package com.elrirel.ui.login.event;

public class ServerErrorEvent {

    private final int code;

    public ServerErrorEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
