/*
 * Gson maps one completion entry of a partner program onto this read-only holder. Any key missing
 * from the JSON leaves its field null.
 */
package com.elrirel.model.response.fit_strength.partner_program;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Complete {
    @SerializedName("program_id")
    private String programId;

    /**
     * Completion arrives here as a string, while PartnerProgramDetails keeps it as an int.
     */
    @SerializedName("complete")
    private String complete;

    @SerializedName("start_date")
    private Date startDate;

    public String getProgramId() {
        return programId;
    }

    public String getComplete() {
        return complete;
    }

    public Date getStartDate() {
        return startDate;
    }
}
