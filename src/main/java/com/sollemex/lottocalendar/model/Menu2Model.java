package com.sollemex.lottocalendar.model;

/**
 * One row of the draw-date list: the date text and the link of that draw's tickets. itemType 1 is
 * a date row, 0 an ad row.
 */
public class Menu2Model {
    public String strDate;
    public String link;
    private int itemType;

    public Menu2Model(String strDate, String link, int itemType) {
        this.strDate = strDate;
        this.link = link;
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }
}
