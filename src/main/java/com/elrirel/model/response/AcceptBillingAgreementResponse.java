/*
 * Response type that adds no fields or behavior to BaseResponse.
 */
package com.elrirel.model.response;

public class AcceptBillingAgreementResponse extends BaseResponse {
}
