/*
 * Declares nothing, so only inherited BaseResponse fields are deserialized.
 */
package com.elrirel.model.response;

public class SaveWorkoutRateResponse extends BaseResponse {
}
