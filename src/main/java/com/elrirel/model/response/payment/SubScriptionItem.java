package com.elrirel.model.response.payment;

import java.io.Serializable;

/**
 * One purchasable plan of the subscription screen. Field names are the JSON keys. price arrives
 * as text; price_discounted is 0 when there is no discount.
 */
public class SubScriptionItem implements Serializable {

    private String product_id;
    private String price;
    private double price_discounted;
    private String currency;
    private String title;
    private String subtitle;
    private String title_color;
    private String subtitle_color;
    private String background_color;
    private String buttontext;

    public String getProduct_id() {
        return product_id;
    }

    public String getPrice() {
        return price;
    }

    public double getPrice_discounted() {
        return price_discounted;
    }

    public String getCurrency() {
        return currency;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle_color() {
        return title_color;
    }

    public String getSubtitle_color() {
        return subtitle_color;
    }

    public String getBackground_color() {
        return background_color;
    }

    public String getButtontext() {
        return buttontext;
    }
}
