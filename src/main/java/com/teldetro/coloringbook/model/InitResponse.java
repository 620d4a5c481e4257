/*
 * Pairs the data and meta parts of an initialisation response. Neither part is assigned inside the
 * class.
 */
package com.teldetro.coloringbook.model;

public class InitResponse {
    private Data data;
    private Meta meta;

    public Data getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }
}
