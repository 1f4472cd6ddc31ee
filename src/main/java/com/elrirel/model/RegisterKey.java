/*
 * Holds one key string; with no setter, only reflection can fill it.
 */
package com.elrirel.model;

public class RegisterKey {
    private String key;

    public String getKey() {
        return key;
    }
}
