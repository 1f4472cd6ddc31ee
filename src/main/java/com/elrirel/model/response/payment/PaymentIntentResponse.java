package com.elrirel.model.response.payment;

import com.elrirel.model.response.BaseResponse;

/**
 * Reply of the Stripe payment intent request; nothing reads more than success and reason.
 */
public class PaymentIntentResponse extends BaseResponse {
}
