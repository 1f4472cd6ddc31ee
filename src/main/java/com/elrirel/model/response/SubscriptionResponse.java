/*
 * Adds one status string, matched by its field name "status".
 */
package com.elrirel.model.response;

public class SubscriptionResponse extends BaseResponse {

    private String status;

    public String getStatus() {
        return status;
    }

}
