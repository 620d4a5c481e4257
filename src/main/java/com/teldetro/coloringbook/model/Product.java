/*
 * Read-only details of one purchasable product. The is_active field is an int, not a boolean, so
 * callers choose which values count as active. The price is a double, so it carries binary
 * rounding.
 */
package com.teldetro.coloringbook.model;

public class Product {

    private String alias;
    private String code;
    private double price;
    private int id;
    private int is_active;

    public int getIs_active() {
        return is_active;
    }

    public String getAlias() {
        return alias;
    }

    public String getCode() {
        return code;
    }

    public double getPrice() {
        return price;
    }

    public int getId() {
        return id;
    }
}
