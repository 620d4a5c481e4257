/*
 * A write-only body for sending a purchase receipt code with its product id and platform. It has
 * setters only.
 */
package com.teldetro.coloringbook.model;

public class Receipt {
    private String receipt_code;

    /**
     * An int, so an unset value is sent as 0.
     */
    private int product_id;

    private String platform;

    public void setReceipt_code(String receipt_code) {
        this.receipt_code = receipt_code;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
