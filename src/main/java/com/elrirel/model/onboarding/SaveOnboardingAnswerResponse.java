/*
 * Adds no fields to BaseResponse; it only names the response to saving answers.
 */
package com.elrirel.model.onboarding;

import com.elrirel.model.response.BaseResponse;

public class SaveOnboardingAnswerResponse extends BaseResponse{
}
