/*
 * Carries the outcome of account creation: a null throwable means success, anything else is the
 * failure cause.
 */
package com.elrirel.ui.login.event;

public class CreateAccountEvent {

    private Throwable throwable;

    public CreateAccountEvent(Throwable throwable) {
        this.throwable = throwable;
    }

    public CreateAccountEvent() {
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public boolean isSuccess() {
        return throwable == null;
    }
}
