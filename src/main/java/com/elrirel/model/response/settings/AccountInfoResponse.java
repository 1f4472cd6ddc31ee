/*
 * Gson fills account_info into a nested AccountInfo whose three strings are read through getters.
 * getAccountInfo is null when the reply lacks that key, so callers check it before reading the
 * plan.
 */
package com.elrirel.model.response.settings;

import com.elrirel.model.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * The user's plan as the account screen shows it.
 */
public class AccountInfoResponse extends BaseResponse {

    @SerializedName("account_info")
    private AccountInfo accountInfo;

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public static class AccountInfo {

        @SerializedName("plan")
        private String plan;

        /**
         * "monthly", "yearly" or anything else for other plans.
         */
        @SerializedName("price_period")
        private String price_period;

        /**
         * Kept as the text the server sent; nothing here checks that it is a well-formed address.
         */
        @SerializedName("manage_url")
        private String manage_url;

        public String getPlan() {
            return plan;
        }

        public String getPrice_period() {
            return price_period;
        }

        public String getManage_url() {
            return manage_url;
        }
    }
}
