/*
 * Adds an Android Uri to BaseResponse; no @SerializedName key is mapped, and setFileUri is its
 * only setter.
 */
package com.elrirel.model.response.workout;

import android.net.Uri;

import com.elrirel.model.response.BaseResponse;

public class ZipDataResponse extends BaseResponse {
    private Uri fileUri;

    public Uri getFileUri() {
        return fileUri;
    }

    public void setFileUri(Uri fileUri) {
        this.fileUri = fileUri;
    }
}
