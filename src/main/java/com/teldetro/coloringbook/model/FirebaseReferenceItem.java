/*
 * Immutable holder for one reference string, set only by the constructor.
 */
package com.teldetro.coloringbook.model;

public class FirebaseReferenceItem {
    private String reference;

    public String getReference() {
        return reference;
    }

    public FirebaseReferenceItem(String reference) {
        this.reference = reference;
    }
}
