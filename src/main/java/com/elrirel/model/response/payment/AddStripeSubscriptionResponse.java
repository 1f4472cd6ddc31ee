package com.elrirel.model.response.payment;

import com.elrirel.model.response.BaseResponse;

/**
 * Reply of adding a Stripe subscription; nothing reads more than success and reason.
 */
public class AddStripeSubscriptionResponse extends BaseResponse {
}
