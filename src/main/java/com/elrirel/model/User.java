/*
 * Carries the account fields the server returns for the signed-in user, read through plain
 * getters. Gson fills each field by its @SerializedName key, so a key missing from the JSON leaves
 * null, 0 or false.
 */
package com.elrirel.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The signed-in user as the server sends it in login replies; also kept as JSON in
 * LocalPreferences ("user_json"). Serializable because ObLoginResponse travels in a Bundle.
 */
public class User implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("age")
    private int age;

    @SerializedName("gender")
    private String gender;

    /**
     * "yyyy-MM-dd", or "0000-00-00" when unknown.
     */
    @SerializedName("day_of_birth")
    private String dayOfBirth;

    @SerializedName("country")
    private String country;

    /**
     * Field and getter keep the JSON key's underscore spelling, as does is_coach.
     */
    @SerializedName("address_zipcode")
    private String address_zipcode;

    /**
     * "1" for a coach account, "0" otherwise.
     */
    @SerializedName("is_coach")
    private String is_coach;

    /**
     * An int, unlike the string flags is_coach and accountexpired, so absent means 0.
     */
    @SerializedName("requirepremium")
    private int requirepremium;

    /**
     * Also sent by trackLogin as the membership type on the profile and the plan type on the login
     * event.
     */
    @SerializedName("account_type")
    private String accountType;

    /**
     * "true" once the account has expired.
     */
    @SerializedName("accountexpired")
    private String accountexpired;

    /**
     * A boolean, so a reply without need_receipt reads as false.
     */
    @SerializedName("need_receipt")
    private boolean needReceipt;

    /**
     * Sent to Mixpanel as the STORE_NAME profile property on login.
     */
    @SerializedName("store_name")
    private String storeName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public String getDayOfBirth() {
        return dayOfBirth;
    }

    public String getCountry() {
        return country;
    }

    public String getAddress_zipcode() {
        return address_zipcode;
    }

    public String getIs_coach() {
        return is_coach;
    }

    public int getRequirepremium() {
        return requirepremium;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAccountexpired() {
        return accountexpired;
    }

    public boolean isNeedReceipt() {
        return needReceipt;
    }

    public String getStoreName() {
        return storeName;
    }
}
