/*
 * Gson response body for the program list. It pairs the programs with a separate list of
 * completion entries under "complete".
 */
package com.elrirel.model.response.fit_strength.partner_program;

import com.elrirel.model.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPartnerProgramsResponse extends BaseResponse {

    @SerializedName("programs")
    private List<PartnerProgram> programs;

    /**
     * Entries are linked to programs only through their programId string. Nothing here joins the
     * two lists or keeps them in the same order.
     */
    @SerializedName("complete")
    private List<Complete> complete;

    public List<PartnerProgram> getPrograms() {
        return programs;
    }

    public List<Complete> getComplete() {
        return complete;
    }
}
