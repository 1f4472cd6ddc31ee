/*
 * Checked exception that carries a message and, through the second constructor, the underlying
 * cause.
 */
package com.elrirel.ui.subscription.exception;

public class SubscriptionServiceException extends Exception {

    public SubscriptionServiceException(String detailMessage) {
        super(detailMessage);
    }

    public SubscriptionServiceException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

}
