package com.teldetro.coloringbook.model;

/**
 * User state from api/init, stored under "data". is_premium: 0 free, 1 premium.
 */
public class Data {

    private int is_premium;

    public int getIs_premium() {
        return is_premium;
    }

    public void setIs_premium(int is_premium) {
        this.is_premium = is_premium;
    }
}
