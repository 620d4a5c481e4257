/*
 * Read-only result of checking a receipt: the premium status and the subscription expiry string.
 */
package com.teldetro.coloringbook.model;

public class ReceiptValidation {

    private boolean is_premium;
    private String current_subscription_expiration_date;

    public boolean isIs_premium() {
        return is_premium;
    }

    /**
     * The getter name is shorter than the field name. It returns
     * current_subscription_expiration_date.
     */
    public String getExpiration_date() {
        return current_subscription_expiration_date;
    }

}
