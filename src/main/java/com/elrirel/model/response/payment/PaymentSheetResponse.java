package com.elrirel.model.response.payment;

import com.elrirel.model.response.BaseResponse;

/**
 * Reply of the Stripe payment sheet request; nothing reads more than success and reason.
 */
public class PaymentSheetResponse extends BaseResponse {
}
