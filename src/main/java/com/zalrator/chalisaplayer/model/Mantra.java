/*
 * Holds one entry of a list of names: its index, its text and a selected flag. The flag is the
 * only field that can change after construction.
 */
package com.zalrator.chalisaplayer.model;

public class Mantra {
    private int index;
    private String mantra;
    private boolean selected;

    public Mantra(int index, String mantra, boolean selected) {
        this.index = index;
        this.mantra = mantra;
        this.selected = selected;
    }

    public int getIndex() {
        return index;
    }

    public String getMantra() {
        return mantra;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
