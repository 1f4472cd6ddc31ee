/*
 * Holds the order, product and token details of one Play purchase, filled field by field through
 * the nested Builder since the constructor is private.
 */
package com.elrirel.model;

/**
 * The Play purchase that made the user premium, kept in LocalPreferences ("subscription_info")
 * until the server has recorded it.
 */
public class SubscriptionInfo {

    private String orderId;
    private String packageName;
    private String productId;
    private long purchaseTime;
    private String purchaseToken;
    private int purchaseState;

    /**
     * Private so instances only come from Builder; unset fields stay null, or 0 for the time and
     * state.
     */
    private SubscriptionInfo() {
    }

    public String getProductId() {
        return productId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /**
     * Every setter writes straight into the one SubscriptionInfo created with the Builder, so
     * build returns that same object each time, and setters called after build still change it.
     */
    public static class Builder {

        private final SubscriptionInfo info = new SubscriptionInfo();

        public Builder setOrderId(String orderId) {
            info.orderId = orderId;
            return this;
        }

        public Builder setPackageName(String packageName) {
            info.packageName = packageName;
            return this;
        }

        public Builder setProductId(String productId) {
            info.productId = productId;
            return this;
        }

        public Builder setPurchaseTime(long purchaseTime) {
            info.purchaseTime = purchaseTime;
            return this;
        }

        public Builder setPurchaseToken(String purchaseToken) {
            info.purchaseToken = purchaseToken;
            return this;
        }

        public Builder setPurchaseState(int purchaseState) {
            info.purchaseState = purchaseState;
            return this;
        }

        public SubscriptionInfo build() {
            return info;
        }
    }
}
