package com.elrirel.model;

import android.net.Uri;

/**
 * A zip file of logs to upload for support.
 */
public class ZipData {

    private final Uri fileUri;

    public ZipData(Uri fileUri) {
        this.fileUri = fileUri;
    }

    public Uri getFileUri() {
        return fileUri;
    }
}
