/*
 * registerKey has no annotation, so Gson's default naming reads it from "registerKey".
 */
package com.elrirel.model.response;

import com.elrirel.model.RegisterKey;

public class RegisterKeyResponse extends BaseResponse {

    private RegisterKey registerKey;


    public RegisterKey getRegisterKey() {
        return registerKey;
    }

}
