/*
 * A checked exception with no state beyond its message.
 */
package com.elrirel.ui.subscription;

public class UpgradeException extends Exception {
    public UpgradeException(String message) {
        super(message);
    }
}
