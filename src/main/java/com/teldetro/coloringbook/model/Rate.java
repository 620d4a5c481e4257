/*
 * Wraps one int rating set in the constructor. It has no getter, so only code that reads fields
 * directly can see the value.
 */
package com.teldetro.coloringbook.model;

public class Rate {

    private int rate;


    public Rate(int rate) {
        this.rate = rate;
    }
}
