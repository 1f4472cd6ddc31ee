/*
 * Carries a subscription offer for display and purchase. It holds texts (two headers, purchase
 * text, checklist strings and their color), two separate background image strings, flags for
 * success, premium state, old layout and promo-code permission, and a list of SubScriptionItem
 * entries. Each accessor reads or writes exactly one private field with no checks. Implementing
 * Serializable makes Java serialization write every field, including the item list.
 */
package com.elrirel.model.response.payment;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes it, and data written before that change then fails to read back with
 * InvalidClassException.
 */
public class SubscriptionResponse implements Serializable {

    private String reason;
    private String groupid;
    private String purchasetext;
    private boolean old_layout;
    private String header1;
    private String header2;
    private String PaymentMethod;
    private String checklist_strings_color;
    private String backgroundimage;
    /**
     * Separate from backgroundimage above. Each has its own accessor pair, and setting one leaves
     * the other unchanged.
     */
    private String background_image;
    private int add_stripe471;
    private boolean allow_promocode;
    private String group;
    private boolean is_premium;
    private ArrayList<String> checklist_strings;
    /**
     * Serialized with the rest of the object, so every element stored here must itself be
     * serializable. Otherwise, writing this object throws NotSerializableException.
     */
    private ArrayList<SubScriptionItem> items;
    private boolean success;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isAllow_promocode() {
        return allow_promocode;
    }

    public void setAllow_promocode(boolean allow_promocode) {
        this.allow_promocode = allow_promocode;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * The property is named is_premium, so its getter carries the is prefix twice.
     */
    public boolean isIs_premium() {
        return is_premium;
    }

    public void setIs_premium(boolean is_premium) {
        this.is_premium = is_premium;
    }

    public ArrayList<String> getChecklist_strings() {
        return checklist_strings;
    }

    public void setChecklist_strings(ArrayList<String> checklist_strings) {
        this.checklist_strings = checklist_strings;
    }


    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getPurchasetext() {
        return purchasetext;
    }

    public void setPurchasetext(String purchasetext) {
        this.purchasetext = purchasetext;
    }

    public boolean isOld_layout() {
        return old_layout;
    }

    public void setOld_layout(boolean old_layout) {
        this.old_layout = old_layout;
    }

    public String getHeader1() {
        return header1;
    }

    public void setHeader1(String header1) {
        this.header1 = header1;
    }

    public String getHeader2() {
        return header2;
    }

    public void setHeader2(String header2) {
        this.header2 = header2;
    }

    public String getPaymentMethod() {
        return PaymentMethod;
    }

    /**
     * The parameter differs from the field only in case, so the plain assignment reaches the field
     * without this.
     */
    public void setPaymentMethod(String paymentMethod) {
        PaymentMethod = paymentMethod;
    }

    public String getChecklist_strings_color() {
        return checklist_strings_color;
    }

    public void setChecklist_strings_color(String checklist_strings_color) {
        this.checklist_strings_color = checklist_strings_color;
    }

    public String getBackgroundimage() {
        return backgroundimage;
    }

    public void setBackgroundimage(String backgroundimage) {
        this.backgroundimage = backgroundimage;
    }

    public String getBackground_image() {
        return background_image;
    }

    public void setBackground_image(String background_image) {
        this.background_image = background_image;
    }


    public ArrayList<SubScriptionItem> getItems() {
        return items;
    }

    /**
     * Stores the caller's list reference. It is neither copied nor checked for null.
     */
    public void setItems(ArrayList<SubScriptionItem> items) {
        this.items = items;
    }

    public int getAdd_stripe471() {
        return add_stripe471;
    }

    public void setAdd_stripe471(int add_stripe471) {
        this.add_stripe471 = add_stripe471;
    }


}
