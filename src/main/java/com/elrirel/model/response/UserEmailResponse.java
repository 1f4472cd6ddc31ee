/*
 * email starts as "" and stays so when the key is absent.
 */
package com.elrirel.model.response;

public class UserEmailResponse extends BaseResponse {

    private String email = "";

    public String getEmail() {
        return email;
    }

}
