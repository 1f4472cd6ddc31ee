/*
 * Response type with no fields or behavior beyond BaseResponse.
 */
package com.elrirel.model.response;

public class AcceptWorkoutDisclaimerResponse extends BaseResponse {

}
