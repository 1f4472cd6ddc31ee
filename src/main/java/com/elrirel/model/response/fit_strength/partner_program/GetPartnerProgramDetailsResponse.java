/*
 * Gson response body that carries one partner program's full details along with a list of integer
 * completion values. It inherits the fields of BaseResponse.
 */
package com.elrirel.model.response.fit_strength.partner_program;

import com.elrirel.model.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPartnerProgramDetailsResponse extends BaseResponse {

    @SerializedName("program")
    private PartnerProgramDetails program;

    /**
     * These are plain integers, not Complete objects as in GetPartnerProgramsResponse. The field
     * is null when the key is absent.
     */
    @SerializedName("completed")
    private List<Integer> completed;

    public PartnerProgramDetails getProgram() {
        return program;
    }

    public List<Integer> getCompleted() {
        return completed;
    }
}
