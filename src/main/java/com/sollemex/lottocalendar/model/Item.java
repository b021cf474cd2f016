/*
 * Holds a final name, a mutable int passed in as defaultGroup, and an optional date string that
 * stays null when the two-argument constructor is used; only the int and the date can change
 * later.
 */
package com.sollemex.lottocalendar.model;

public class Item {
    private final String name;
    private int curentItem;
    private String date;

    public Item(String name, int defaultGroup) {
        this.name = name;
        this.curentItem = defaultGroup;
    }

    public Item(String name, int defaultGroup, String date) {
        this.name = name;
        this.curentItem = defaultGroup;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public int getCurentItem() {
        return curentItem;
    }

    public void setCurentItem(int curentItem) {
        this.curentItem = curentItem;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
