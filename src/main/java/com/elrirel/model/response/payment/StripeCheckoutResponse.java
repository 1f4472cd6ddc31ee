/*
 * Holds the result of a checkout request as plain mutable data: a success flag, a session id
 * string, an optional reason text, and an Order tree whose nested classes mirror a checkout
 * session record field by field. Nothing here validates or computes. Each method only reads or
 * writes one field, and every field is also public, so direct access and the accessors reach the
 * same storage. Every nested type is an inner (non-static) class, so building one by hand needs an
 * enclosing instance, as in response.new Order(). Fields that are never set keep Java defaults:
 * null for references, 0 for ints, false for booleans.
 */
package com.elrirel.model.response.payment;

import java.util.ArrayList;

/**
 * Top-level result object. Accessor pairs exist for success, CHECKOUT_SESSION_ID and order.
 * reason, declared further down, has none.
 */
public class StripeCheckoutResponse {
    /**
     * Primitive, so it reads false until set. A caller cannot tell an explicit false from a value
     * that was never filled in.
     */
    public boolean success;
    /**
     * The upper-case spelling is kept as is. Anything that binds to this field or to
     * getCHECKOUT_SESSION_ID/setCHECKOUT_SESSION_ID by name depends on this exact spelling.
     */
    public String CHECKOUT_SESSION_ID;
    /**
     * Null until set. Callers must check it before walking into nested parts such as
     * order.getTotal_details().
     */
    public Order order;

    /**
     * Plain read of the flag. There is no derived logic, so a populated order does not by itself
     * make this return true.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCHECKOUT_SESSION_ID() {
        return CHECKOUT_SESSION_ID;
    }

    public void setCHECKOUT_SESSION_ID(String CHECKOUT_SESSION_ID) {
        this.CHECKOUT_SESSION_ID = CHECKOUT_SESSION_ID;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    /**
     * Sits after the accessors and has no getter or setter of its own, so it can only be reached
     * as a public field.
     */
    public String reason;

    /**
     * Inner class, so each Order keeps a hidden reference to the StripeCheckoutResponse that
     * created it. Fields typed Object hold whatever was assigned, so readers must check the
     * runtime type before casting. ArrayList fields are stored and handed back by reference, not
     * copied.
     */
    public class Order {
        public String id;
        public String object;
        public Object adaptive_pricing;
        public Object after_expiration;
        public Object allow_promotion_codes;
        /**
         * Amounts are int, so each holds at most 2,147,483,647. No unit or currency conversion
         * happens here, and the currency is kept separately as a string.
         */
        public int amount_subtotal;
        public int amount_total;
        public AutomaticTax automatic_tax;
        public Object billing_address_collection;
        public String cancel_url;
        public Object client_reference_id;
        public Object client_secret;
        public CollectedInformation collected_information;
        public Object consent;
        public Object consent_collection;
        /**
         * created and expires_at are plain ints stored as received. Nothing converts them to a
         * date type or checks that expires_at is later than created.
         */
        public int created;
        public String currency;
        public Object currency_conversion;
        /**
         * The element type is Object, so entries carry no shape here and callers must cast each
         * one themselves. The same holds for discounts and shipping_options.
         */
        public ArrayList<Object> custom_fields;
        public CustomText custom_text;
        /**
         * customer is typed String, while customer_email is Object and customer_details is a
         * nested class. The declared types alone decide what each can hold.
         */
        public String customer;
        public Object customer_creation;
        public CustomerDetails customer_details;
        public Object customer_email;
        public ArrayList<Object> discounts;
        public int expires_at;
        public Object invoice;
        public Object invoice_creation;
        /**
         * Primitive boolean, so it reads false whenever it was not set.
         */
        public boolean livemode;
        public Object locale;
        public Object metadata;
        public String mode;
        public Object payment_intent;
        public Object payment_link;
        public String payment_method_collection;
        public Object payment_method_configuration_details;
        public PaymentMethodOptions payment_method_options;
        /**
         * The only list on Order with String elements. getPayment_method_types hands out this same
         * list, so adding to the returned list changes the Order.
         */
        public ArrayList<String> payment_method_types;
        /**
         * payment_status and status (below) are two independent String fields. Setting one leaves
         * the other untouched. Compare their contents with equals, not ==.
         */
        public String payment_status;
        public Object permissions;
        public PhoneNumberCollection phone_number_collection;
        public Object recovered_from;
        public SavedPaymentMethodOptions saved_payment_method_options;
        public Object setup_intent;
        public Object shipping;
        public Object shipping_address_collection;
        public ArrayList<Object> shipping_options;
        public Object shipping_rate;
        public String status;
        public Object submit_type;
        public Object subscription;
        public String success_url;
        /**
         * Holds the amount breakdown. No code here checks that its parts add up to amount_total or
         * amount_subtotal.
         */
        public TotalDetails total_details;
        public String ui_mode;
        public String url;
        public Object wallet_options;

        /**
         * Each getter and setter from here down touches exactly one field with no checks. Null,
         * empty or negative values pass through unchanged.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getObject() {
            return object;
        }

        public void setObject(String object) {
            this.object = object;
        }

        public Object getAdaptive_pricing() {
            return adaptive_pricing;
        }

        public void setAdaptive_pricing(Object adaptive_pricing) {
            this.adaptive_pricing = adaptive_pricing;
        }

        public Object getAfter_expiration() {
            return after_expiration;
        }

        public void setAfter_expiration(Object after_expiration) {
            this.after_expiration = after_expiration;
        }

        public Object getAllow_promotion_codes() {
            return allow_promotion_codes;
        }

        public void setAllow_promotion_codes(Object allow_promotion_codes) {
            this.allow_promotion_codes = allow_promotion_codes;
        }

        public int getAmount_subtotal() {
            return amount_subtotal;
        }

        public void setAmount_subtotal(int amount_subtotal) {
            this.amount_subtotal = amount_subtotal;
        }

        public int getAmount_total() {
            return amount_total;
        }

        public void setAmount_total(int amount_total) {
            this.amount_total = amount_total;
        }

        public AutomaticTax getAutomatic_tax() {
            return automatic_tax;
        }

        public void setAutomatic_tax(AutomaticTax automatic_tax) {
            this.automatic_tax = automatic_tax;
        }

        public Object getBilling_address_collection() {
            return billing_address_collection;
        }

        public void setBilling_address_collection(Object billing_address_collection) {
            this.billing_address_collection = billing_address_collection;
        }

        public String getCancel_url() {
            return cancel_url;
        }

        public void setCancel_url(String cancel_url) {
            this.cancel_url = cancel_url;
        }

        public Object getClient_reference_id() {
            return client_reference_id;
        }

        public void setClient_reference_id(Object client_reference_id) {
            this.client_reference_id = client_reference_id;
        }

        public Object getClient_secret() {
            return client_secret;
        }

        public void setClient_secret(Object client_secret) {
            this.client_secret = client_secret;
        }

        public CollectedInformation getCollected_information() {
            return collected_information;
        }

        public void setCollected_information(CollectedInformation collected_information) {
            this.collected_information = collected_information;
        }

        public Object getConsent() {
            return consent;
        }

        public void setConsent(Object consent) {
            this.consent = consent;
        }

        public Object getConsent_collection() {
            return consent_collection;
        }

        public void setConsent_collection(Object consent_collection) {
            this.consent_collection = consent_collection;
        }

        public int getCreated() {
            return created;
        }

        public void setCreated(int created) {
            this.created = created;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public Object getCurrency_conversion() {
            return currency_conversion;
        }

        public void setCurrency_conversion(Object currency_conversion) {
            this.currency_conversion = currency_conversion;
        }

        /**
         * Returns the stored list itself, or null if nothing was set. A caller that mutates the
         * result changes this Order.
         */
        public ArrayList<Object> getCustom_fields() {
            return custom_fields;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here as well.
         */
        public void setCustom_fields(ArrayList<Object> custom_fields) {
            this.custom_fields = custom_fields;
        }

        public CustomText getCustom_text() {
            return custom_text;
        }

        public void setCustom_text(CustomText custom_text) {
            this.custom_text = custom_text;
        }

        public String getCustomer() {
            return customer;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }

        public Object getCustomer_creation() {
            return customer_creation;
        }

        public void setCustomer_creation(Object customer_creation) {
            this.customer_creation = customer_creation;
        }

        public CustomerDetails getCustomer_details() {
            return customer_details;
        }

        public void setCustomer_details(CustomerDetails customer_details) {
            this.customer_details = customer_details;
        }

        public Object getCustomer_email() {
            return customer_email;
        }

        public void setCustomer_email(Object customer_email) {
            this.customer_email = customer_email;
        }

        public ArrayList<Object> getDiscounts() {
            return discounts;
        }

        public void setDiscounts(ArrayList<Object> discounts) {
            this.discounts = discounts;
        }

        public int getExpires_at() {
            return expires_at;
        }

        public void setExpires_at(int expires_at) {
            this.expires_at = expires_at;
        }

        public Object getInvoice() {
            return invoice;
        }

        public void setInvoice(Object invoice) {
            this.invoice = invoice;
        }

        public Object getInvoice_creation() {
            return invoice_creation;
        }

        public void setInvoice_creation(Object invoice_creation) {
            this.invoice_creation = invoice_creation;
        }

        /**
         * The boolean getter takes the is prefix, while the setter uses set like the others.
         */
        public boolean isLivemode() {
            return livemode;
        }

        public void setLivemode(boolean livemode) {
            this.livemode = livemode;
        }

        public Object getLocale() {
            return locale;
        }

        public void setLocale(Object locale) {
            this.locale = locale;
        }

        public Object getMetadata() {
            return metadata;
        }

        public void setMetadata(Object metadata) {
            this.metadata = metadata;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public Object getPayment_intent() {
            return payment_intent;
        }

        public void setPayment_intent(Object payment_intent) {
            this.payment_intent = payment_intent;
        }

        public Object getPayment_link() {
            return payment_link;
        }

        public void setPayment_link(Object payment_link) {
            this.payment_link = payment_link;
        }

        public String getPayment_method_collection() {
            return payment_method_collection;
        }

        public void setPayment_method_collection(String payment_method_collection) {
            this.payment_method_collection = payment_method_collection;
        }

        public Object getPayment_method_configuration_details() {
            return payment_method_configuration_details;
        }

        public void setPayment_method_configuration_details(Object payment_method_configuration_details) {
            this.payment_method_configuration_details = payment_method_configuration_details;
        }

        public PaymentMethodOptions getPayment_method_options() {
            return payment_method_options;
        }

        public void setPayment_method_options(PaymentMethodOptions payment_method_options) {
            this.payment_method_options = payment_method_options;
        }

        /**
         * Same reference semantics as getCustom_fields: the live list, or null.
         */
        public ArrayList<String> getPayment_method_types() {
            return payment_method_types;
        }

        public void setPayment_method_types(ArrayList<String> payment_method_types) {
            this.payment_method_types = payment_method_types;
        }

        public String getPayment_status() {
            return payment_status;
        }

        public void setPayment_status(String payment_status) {
            this.payment_status = payment_status;
        }

        public Object getPermissions() {
            return permissions;
        }

        public void setPermissions(Object permissions) {
            this.permissions = permissions;
        }

        public PhoneNumberCollection getPhone_number_collection() {
            return phone_number_collection;
        }

        public void setPhone_number_collection(PhoneNumberCollection phone_number_collection) {
            this.phone_number_collection = phone_number_collection;
        }

        public Object getRecovered_from() {
            return recovered_from;
        }

        public void setRecovered_from(Object recovered_from) {
            this.recovered_from = recovered_from;
        }

        public SavedPaymentMethodOptions getSaved_payment_method_options() {
            return saved_payment_method_options;
        }

        public void setSaved_payment_method_options(SavedPaymentMethodOptions saved_payment_method_options) {
            this.saved_payment_method_options = saved_payment_method_options;
        }

        public Object getSetup_intent() {
            return setup_intent;
        }

        public void setSetup_intent(Object setup_intent) {
            this.setup_intent = setup_intent;
        }

        public Object getShipping() {
            return shipping;
        }

        public void setShipping(Object shipping) {
            this.shipping = shipping;
        }

        public Object getShipping_address_collection() {
            return shipping_address_collection;
        }

        public void setShipping_address_collection(Object shipping_address_collection) {
            this.shipping_address_collection = shipping_address_collection;
        }

        public ArrayList<Object> getShipping_options() {
            return shipping_options;
        }

        public void setShipping_options(ArrayList<Object> shipping_options) {
            this.shipping_options = shipping_options;
        }

        public Object getShipping_rate() {
            return shipping_rate;
        }

        public void setShipping_rate(Object shipping_rate) {
            this.shipping_rate = shipping_rate;
        }

        /**
         * Returns the stored string as is. Nothing maps it to an enum or checks it against known
         * values.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Object getSubmit_type() {
            return submit_type;
        }

        public void setSubmit_type(Object submit_type) {
            this.submit_type = submit_type;
        }

        public Object getSubscription() {
            return subscription;
        }

        public void setSubscription(Object subscription) {
            this.subscription = subscription;
        }

        public String getSuccess_url() {
            return success_url;
        }

        public void setSuccess_url(String success_url) {
            this.success_url = success_url;
        }

        public TotalDetails getTotal_details() {
            return total_details;
        }

        public void setTotal_details(TotalDetails total_details) {
            this.total_details = total_details;
        }

        public String getUi_mode() {
            return ui_mode;
        }

        public void setUi_mode(String ui_mode) {
            this.ui_mode = ui_mode;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Object getWallet_options() {
            return wallet_options;
        }

        public void setWallet_options(Object wallet_options) {
            this.wallet_options = wallet_options;
        }
    }


    /**
     * Inner class with three int amounts. Like Order, it needs an outer instance to be created,
     * for example response.new TotalDetails(). Each amount defaults to 0, so an unset breakdown
     * reads as zero rather than as absent.
     */
    public class TotalDetails {
        public int amount_discount;
        public int amount_shipping;
        public int amount_tax;

        public int getAmount_discount() {
            return amount_discount;
        }

        public void setAmount_discount(int amount_discount) {
            this.amount_discount = amount_discount;
        }

        public int getAmount_shipping() {
            return amount_shipping;
        }

        public void setAmount_shipping(int amount_shipping) {
            this.amount_shipping = amount_shipping;
        }

        public int getAmount_tax() {
            return amount_tax;
        }

        public void setAmount_tax(int amount_tax) {
            this.amount_tax = amount_tax;
        }
    }

    /**
     * Mixes three field types: a String list, a String and an Object. Only payment_method_save
     * needs a runtime type check before use.
     */
    public class SavedPaymentMethodOptions {
        public ArrayList<String> allow_redisplay_filters;
        public String payment_method_remove;
        public Object payment_method_save;

        /**
         * Returns the live list reference, so changes made through it affect this object.
         */
        public ArrayList<String> getAllow_redisplay_filters() {
            return allow_redisplay_filters;
        }

        public void setAllow_redisplay_filters(ArrayList<String> allow_redisplay_filters) {
            this.allow_redisplay_filters = allow_redisplay_filters;
        }

        public String getPayment_method_remove() {
            return payment_method_remove;
        }

        public void setPayment_method_remove(String payment_method_remove) {
            this.payment_method_remove = payment_method_remove;
        }

        public Object getPayment_method_save() {
            return payment_method_save;
        }

        public void setPayment_method_save(Object payment_method_save) {
            this.payment_method_save = payment_method_save;
        }
    }

    /**
     * Wraps a single flag. enabled defaults to false, which looks the same as an explicit false.
     */
    public class PhoneNumberCollection {
        public boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * Wraps one Card. A null card means no card options were set, which differs from a Card whose
     * own field is null.
     */
    public class PaymentMethodOptions {
        public Card card;

        public Card getCard() {
            return card;
        }

        public void setCard(Card card) {
            this.card = card;
        }
    }

    /**
     * All four fields are Object, so this class records only whether a value is present. Any
     * structure inside must be inspected at runtime.
     */
    public class CustomText {
        public Object after_submit;
        public Object shipping_address;
        public Object submit;
        public Object terms_of_service_acceptance;

        public Object getAfter_submit() {
            return after_submit;
        }

        public void setAfter_submit(Object after_submit) {
            this.after_submit = after_submit;
        }

        public Object getShipping_address() {
            return shipping_address;
        }

        public void setShipping_address(Object shipping_address) {
            this.shipping_address = shipping_address;
        }

        public Object getSubmit() {
            return submit;
        }

        public void setSubmit(Object submit) {
            this.submit = submit;
        }

        public Object getTerms_of_service_acceptance() {
            return terms_of_service_acceptance;
        }

        public void setTerms_of_service_acceptance(Object terms_of_service_acceptance) {
            this.terms_of_service_acceptance = terms_of_service_acceptance;
        }
    }

    /**
     * email and tax_exempt are typed String. address, name, phone and tax_ids are Object, so only
     * the first two can be read without a cast.
     */
    public class CustomerDetails {
        public Object address;
        public String email;
        public Object name;
        public Object phone;
        public String tax_exempt;
        public Object tax_ids;

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public Object getPhone() {
            return phone;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public String getTax_exempt() {
            return tax_exempt;
        }

        public void setTax_exempt(String tax_exempt) {
            this.tax_exempt = tax_exempt;
        }

        public Object getTax_ids() {
            return tax_ids;
        }

        public void setTax_ids(Object tax_ids) {
            this.tax_ids = tax_ids;
        }
    }

    /**
     * A single Object field. Whether shipping details exist is shown only by it being non-null.
     */
    public class CollectedInformation {
        public Object shipping_details;

        public Object getShipping_details() {
            return shipping_details;
        }

        public void setShipping_details(Object shipping_details) {
            this.shipping_details = shipping_details;
        }
    }

    /**
     * Holds one String setting, kept verbatim with no check against allowed values.
     */
    public class Card {
        public String request_three_d_secure;

        public String getRequest_three_d_secure() {
            return request_three_d_secure;
        }

        public void setRequest_three_d_secure(String request_three_d_secure) {
            this.request_three_d_secure = request_three_d_secure;
        }
    }


    /**
     * enabled is primitive and defaults to false. liability, provider and status are Object, so
     * this status differs in type from Order.status, which is a String.
     */
    public class AutomaticTax {
        public boolean enabled;
        public Object liability;
        public Object provider;
        public Object status;

        /**
         * Reads only the flag. It does not look at status or provider.
         */
        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public Object getLiability() {
            return liability;
        }

        public void setLiability(Object liability) {
            this.liability = liability;
        }

        public Object getProvider() {
            return provider;
        }

        public void setProvider(Object provider) {
            this.provider = provider;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }
    }
}
