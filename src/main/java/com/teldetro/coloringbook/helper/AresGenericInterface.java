/*
 * Single-method callback that hands one value of type T to its receiver.
 */
package com.teldetro.coloringbook.helper;

/**
 * Generic Interface
 */
public interface AresGenericInterface<T> {

    void onAction(T obj);

}
