/*
 * Response holding the onboarding question list under the JSON key "questions", added to what
 * BaseResponse holds.
 */
package com.elrirel.model.onboarding;

import com.elrirel.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetOnboardinQuestionResponse extends BaseResponse {
    @SerializedName("questions")
    @Expose
    public List<Question> questions;
}
