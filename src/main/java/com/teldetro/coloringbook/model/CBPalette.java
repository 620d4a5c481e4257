/*
 * Holds one colour palette: its colour strings, title, id, premium and ownership flags, whether it
 * is the active palette, and which of its colours is chosen. Every field is read and written
 * through plain accessors.
 */
package com.teldetro.coloringbook.model;

import java.util.ArrayList;
import java.util.List;

public class CBPalette {
    private boolean premium;
    /**
     * Starts as an empty list, so getColors never returns null unless setColors was called with
     * null.
     */
    private List<String> colors = new ArrayList<>();
    private String title;
    private boolean isSelectedPalette;
    private boolean isUserPalette;
    private int id;
    /**
     * Index into colors. It defaults to 0 and is never checked against the list size, so after
     * setColors with a shorter list it can point past the end.
     */
    private int selectedColorPosition;

    public int getSelectedColorPosition() {
        return selectedColorPosition;
    }

    public void setSelectedColorPosition(int selectedColorPosition) {
        this.selectedColorPosition = selectedColorPosition;
    }

    public boolean isSelectedPalette() {
        return isSelectedPalette;
    }

    public void setSelectedPalette(boolean selectedPalette) {
        isSelectedPalette = selectedPalette;
    }

    public boolean isUserPalette() {
        return isUserPalette;
    }

    public void setUserPalette(boolean userPalette) {
        isUserPalette = userPalette;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to that list show up in
     * this palette.
     */
    public void setColors(List<String> colors) {
        this.colors = colors;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPremium() {
        return premium;
    }

    public List<String> getColors() {
        return colors;
    }
}
