/*
 * Checked exception that carries only a detail message.
 */
package com.elrirel.base.jobs;

public class ApiException extends Exception {
    public ApiException(String detailMessage) {
        super(detailMessage);
    }

}
