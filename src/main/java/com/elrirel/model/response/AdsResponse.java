/*
 * Holds an array of ads and reports success whenever that array is non-null, even when it is
 * empty.
 */
package com.elrirel.model.response;

import com.elrirel.model.Ad;

public class AdsResponse extends BaseResponse {

    private Ad[] ads;

    public Ad[] getAds(){
        return ads;
    }

    @Override
    public boolean isSuccess() {
        return ads != null;
    }
}
