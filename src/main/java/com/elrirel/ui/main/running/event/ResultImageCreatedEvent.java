package com.elrirel.ui.main.running.event;

import android.net.Uri;

/**
 * Is send by a {@link CreateResultImageJob} when
 * the Result Image is created
 */
public class ResultImageCreatedEvent {

    /**
     * A FileProvider content Uri, not a plain file path.
     */
    private Uri file;

    public ResultImageCreatedEvent(Uri file) {
        this.file = file;
    }

    public Uri getFile() {
        return file;
    }
}
