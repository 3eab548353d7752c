/*
 * Holds a text label and an integer icon value, set only through setters after the implicit
 * no-argument constructor; the icon starts at 0.
 */
package com.fenbetia.sellerapp.Getter_Setter;

public class GS_MoreGadgets {
    private String more_text;

    public String getMore_text() {
        return more_text;
    }

    public void setMore_text(String more_text) {
        this.more_text = more_text;
    }

    private int more_icons;

    public int getMore_icons() {
        return more_icons;
    }

    public void setMore_icons(int more_icons) {
        this.more_icons = more_icons;
    }
}
