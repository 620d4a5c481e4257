/*
 * Holds one pen stroke's colour, width and path, set in the constructor and never changed.
 */
package com.teldetro.coloringbook.model;

import android.graphics.Path;

/**
 * One pen stroke: its colour, width and path.
 */
public class FingerPath {

    private int color;
    private int strokeWidth;
    private Path path;

    public FingerPath(int color, int strokeWidth, Path path) {
        this.color = color;
        this.strokeWidth = strokeWidth;
        // The Path is stored by reference, so later changes to it show in this stroke.
        this.path = path;
    }

    public int getColor() {
        return color;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public Path getPath() {
        return path;
    }
}
