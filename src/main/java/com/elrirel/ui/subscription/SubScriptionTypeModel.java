package com.elrirel.ui.subscription;

/**
 * A Google Play subscription product that comes from the server (product id and price) instead of
 * the fixed SubscriptionType list. The store identifier is the product id; active mirrors
 * SubscriptionType's flag.
 */
public class SubScriptionTypeModel {

    private final String productId;
    private final double price;
    private final boolean active;

    public SubScriptionTypeModel(String productId, double price, boolean active) {
        this.productId = productId;
        this.price = price;
        this.active = active;
    }

    public String getStoreIdentifier() {
        return productId;
    }

    public String getProductId() {
        return productId;
    }

    public double getPrice() {
        return price;
    }

    public String getProductPrice() {
        return String.valueOf(price);
    }

    /**
     * The server gives no separate title for a product, so the store id names it.
     */
    public String getProductTitle() {
        return productId;
    }

    @Override
    public String toString() {
        return productId + " (" + price + ")";
    }
}
