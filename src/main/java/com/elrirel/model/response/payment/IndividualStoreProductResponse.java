/*
 * Serializable data holder for a store or payment screen: display texts, layout and price-display
 * settings, checklist rows, store group ids and purchasable items. Every field is public and also
 * has a getter and setter; only getAllow_promocode and getItems replace null with a default, and
 * the other getters return the field as it is, null included. Checklist and Item are inner,
 * non-static classes, so each one keeps a reference to its enclosing response, and serializing one
 * also writes that response.
 */
package com.elrirel.model.response.payment;

import com.elrirel.model.response.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Whatever BaseResponse adds is inherited as is; this class only adds store fields and their
 * accessors.
 */
public class IndividualStoreProductResponse extends BaseResponse implements Serializable {

    /**
     * Boxed Boolean, so an absent value stays null here; only the getter turns it into false.
     */
    public Boolean allow_promocode;
    public String purchasetext;
    public String header;
    public String subtitle;
    public String forcepro;
    /**
     * Primitive, so a response that never sets it reads false, unlike allow_promocode.
     */
    public boolean old_layout;
    public String checklists_color;
    public ArrayList<Checklist> checklists;
    public ArrayList<Item> items;
    public ArrayList<Integer> store_groups;
    /**
     * Plain ints start at 0 when unset, so 0 cannot be told apart from an explicit zero.
     */
    public int show_store_prices;
    public int show_stripe_prices;


    public String getPurchasetext() {
        return purchasetext;
    }

    public void setPurchasetext(String purchasetext) {
        this.purchasetext = purchasetext;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }


    public String getForcepro() {
        return forcepro;
    }

    public void setForcepro(String forcepro) {
        this.forcepro = forcepro;
    }

    /**
     * Never returns null even though the type is Boolean: null gives false, and Boolean.TRUE gives
     * true.
     */
    public Boolean getAllow_promocode() {
        return allow_promocode != null ? allow_promocode : false;
    }

    public void setAllow_promocode(Boolean allow_promocode) {
        this.allow_promocode = allow_promocode;
    }

    public boolean isOld_layout() {
        return old_layout;
    }

    public void setOld_layout(boolean old_layout) {
        this.old_layout = old_layout;
    }

    public String getChecklists_color() {
        return checklists_color;
    }

    public void setChecklists_color(String checklists_color) {
        this.checklists_color = checklists_color;
    }

    /**
     * May return null when no checklists were set, unlike getItems.
     */
    public ArrayList<Checklist> getChecklists() {
        return checklists;
    }

    public void setChecklists(ArrayList<Checklist> checklists) {
        this.checklists = checklists;
    }

    /**
     * When items is null, each call builds a new empty list that is not stored, so adding to it
     * changes nothing in the response. A non-null field is returned itself, so changes to it do
     * change this response.
     */
    public ArrayList<Item> getItems() {
        return items != null ? items : new ArrayList<>();
    }

    public void setItems(ArrayList<Item> items) {
        this.items = items;
    }

    /**
     * Returns the field directly, so callers must handle null.
     */
    public ArrayList<Integer> getStore_groups() {
        return store_groups;
    }

    public void setStore_groups(ArrayList<Integer> store_groups) {
        this.store_groups = store_groups;
    }

    public int getShow_store_prices() {
        return show_store_prices;
    }

    public void setShow_store_prices(int show_store_prices) {
        this.show_store_prices = show_store_prices;
    }

    public int getShow_stripe_prices() {
        return show_stripe_prices;
    }

    public void setShow_stripe_prices(int show_stripe_prices) {
        this.show_stripe_prices = show_stripe_prices;
    }



    /**
     * Inner class: creating one needs an enclosing IndividualStoreProductResponse instance, as in
     * response.new Checklist().
     */
    public class Checklist implements Serializable {
        public String title;
        public String description;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

    }


    /**
     * One purchasable entry with its price texts, colours, badge flags and payment identifiers;
     * all prices stay strings and nothing here parses or checks them.
     */
    public class Item implements Serializable {
        public String plan;
        public String label;
        public String stripe;
        public String stripeAccount;
        public String currency;
        /**
         * currency_symbol has no getter or setter and is reached only through the public field.
         */
        public String currency_symbol;
        /**
         * price and price_discounted are independent strings; nothing here compares them or
         * requires one when the other is set.
         */
        public String price;
        public String price_discounted;
        public String buttontext;
        public String product_id;
        public String background_color;
        public String text_color;
        /**
         * is_best_value and is_most_popular are separate flags, so both can be true for the same
         * item.
         */
        public boolean is_best_value;
        public boolean is_most_popular;
        public String title;
        public String title_color;
        public String subtitle;
        public String subtitle_color;
        public String bottomtitle;
        public String bottomtitle_color;
        /**
         * Capitalised field name; its accessors are getPaymentMethod and setPaymentMethod.
         */
        public String PaymentMethod;
        /**
         * ol_subtitle is kept apart from subtitle and has its own accessor pair near the end of
         * the class.
         */
        public String ol_subtitle;

        public String getStripe() {
            return stripe;
        }

        public void setStripe(String stripe) {
            this.stripe = stripe;
        }

        public String getPrice_discounted() {
            return price_discounted;
        }

        public void setPrice_discounted(String price_discounted) {
            this.price_discounted = price_discounted;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getButtontext() {
            return buttontext;
        }

        public void setButtontext(String buttontext) {
            this.buttontext = buttontext;
        }

        public String getBackground_color() {
            return background_color;
        }

        public void setBackground_color(String background_color) {
            this.background_color = background_color;
        }

        public String getText_color() {
            return text_color;
        }

        public void setText_color(String text_color) {
            this.text_color = text_color;
        }

        public boolean isIs_most_popular() {
            return is_most_popular;
        }

        public void setIs_most_popular(boolean is_most_popular) {
            this.is_most_popular = is_most_popular;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle_color() {
            return title_color;
        }

        public void setTitle_color(String title_color) {
            this.title_color = title_color;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getSubtitle_color() {
            return subtitle_color;
        }

        public void setSubtitle_color(String subtitle_color) {
            this.subtitle_color = subtitle_color;
        }

        public String getBottomtitle() {
            return bottomtitle;
        }

        public void setBottomtitle(String bottomtitle) {
            this.bottomtitle = bottomtitle;
        }

        public String getBottomtitle_color() {
            return bottomtitle_color;
        }

        public void setBottomtitle_color(String bottomtitle_color) {
            this.bottomtitle_color = bottomtitle_color;
        }

        public String getPaymentMethod() {
            return PaymentMethod;
        }

        /**
         * No this prefix is needed because the parameter name differs from the field only in case,
         * so the assignment targets the field.
         */
        public void setPaymentMethod(String paymentMethod) {
            PaymentMethod = paymentMethod;
        }

        /**
         * Plain read of the primitive flag, false unless it was set.
         */
        public boolean isIs_best_value() {
            return is_best_value;
        }

        public void setIs_best_value(boolean is_best_value) {
            this.is_best_value = is_best_value;
        }

        public String getPlan() {
            return plan;
        }

        public void setPlan(String plan) {
            this.plan = plan;
        }

        /**
         * product_id is held apart from plan and from the stripe fields; this class does not link
         * them.
         */
        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getStripeAccount() {
            return stripeAccount;
        }

        public void setStripeAccount(String stripeAccount) {
            this.stripeAccount = stripeAccount;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getOl_subtitle() {
            return ol_subtitle;
        }

        public void setOl_subtitle(String ol_subtitle) {
            this.ol_subtitle = ol_subtitle;
        }
    }
}
