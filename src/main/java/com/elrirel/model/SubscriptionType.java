/*
 * Lists store product ids, each with a fixed price and an active flag. Only MONTHLY, QUARTERLY and
 * YEARLY are active; the rest are marked inactive. All constants, active or not, still match in
 * fromProductId.
 */
package com.elrirel.model;

public enum SubscriptionType {
    MONTHLY("com.elrirel.subscription.trial.monthly.9.99", 9.99, true),
    QUARTERLY("com.elrirel.subscription.trial.quarterly.27.99", 27.99, true),
    YEARLY("com.elrirel.subscription.trial.yearly.99.99", 99.99, true),
    DEPRECATED1("com.elrirel.trial.week.monthly.399", 3.99, false),
    DEPRECATED2("com.elrirel.subscription.monthly.399", 3.99, false),
    DEPRECATED3("com.elrirel.subscription.trial.monthly.3.99", 3.99, false),
    DEPRECATED4("com.elrirel.subscription.yearly.2799", 27.99, false),
    DEPRECATED5("com.elrirel.subscription.trial.yearly.29.99", 29.99, false),
    DEPRECATED6("monthly", 2.99, false),
    DEPRECATED7("annual", 35.99, false),
    DEPRECATED8("yearly", 24.99, false),
    DEPRECATED9("com.elrirel.subscription.lifetime", 59.99, false),
    DEPRECATED10("com.elrirel.lifetime.5999", 59.99, false),
    DEPRECATED11("com.elrirel.subscription.lifetime.7999", 79.99, false),
    ;

    private final String storeIdentifier;
    /**
     * Price is a fixed double taken from this table, such as 9.99 for MONTHLY, not a value read
     * from the store.
     */
    private final double price;
    private final boolean active;

    SubscriptionType(String productId, double price, boolean active) {
        this.storeIdentifier = productId;
        this.price = price;
        this.active = active;
    }

    /**
     * Scans every constant for an exact, case-sensitive match on the store id. A null or unknown
     * id returns null, so callers must check for it. Example: "monthly" gives DEPRECATED6, whose
     * isActive() is false.
     */
    public static SubscriptionType fromProductId(String productId) {
        if (productId != null) {
            for (SubscriptionType type : values()) {
                if (productId.equals(type.getStoreIdentifier())) {
                    return type;
                }
            }
        }
        return null;
    }

    public boolean isActive()
    {
        return active;
    }

    public String getStoreIdentifier() {
        return storeIdentifier;
    }

    public double getPrice() {
        return price;
    }
}
