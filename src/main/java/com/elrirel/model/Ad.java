package com.elrirel.model;

/**
 * An audio advert of the legacy ads reply; stored_file names the audio file on the ads host.
 */
public class Ad {

    private String stored_file;

    public String getStored_file() {
        return stored_file;
    }
}
