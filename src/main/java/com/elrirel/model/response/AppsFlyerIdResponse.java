/*
 * Response type with no extra fields beyond BaseResponse.
 */
package com.elrirel.model.response;

public class AppsFlyerIdResponse extends BaseResponse {
}
