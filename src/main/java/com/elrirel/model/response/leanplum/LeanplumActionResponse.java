/*
 * Wraps the list of Leanplum action results and reduces them to one overall success flag.
 */
package com.elrirel.model.response.leanplum;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeanplumActionResponse {

    @SerializedName("response")
    List<LeanplumResponse> responseList;

    public boolean isSuccess() {
        for (LeanplumResponse response : responseList) {
            // Any single entry that is unsuccessful, or that carries a warning or error, makes the
            // whole result false. An empty list yields true.
            if (response.success == false || response.warning != null || response.error != null)
                return false;
        }

        return true;
    }
}
