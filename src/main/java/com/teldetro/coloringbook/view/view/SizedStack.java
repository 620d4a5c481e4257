package com.teldetro.coloringbook.view.view;

import java.util.Stack;

public class SizedStack<T> extends Stack<T> {
    private int maxSize;
    private boolean hasImageModified;
    public SizedStack(int size) {
        super();
        this.maxSize = size;
    }

    @Override
    public T push(T object) {
        //If the stack is too big, remove elements until it's the right size.
        while (this.size() >= maxSize) {
            this.remove(0);
            // Stays true once anything is evicted and is never cleared.
            hasImageModified = true;
        }
        return super.push(object);
    }

    public boolean hasImageModified() {
        return hasImageModified;
    }
}
