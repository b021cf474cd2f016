/*
 * Holds a name, color and date for one group; name and color are fixed after construction and only
 * the date has a setter.
 */
package com.sollemex.lottocalendar.model;

public class Section {
    private final String name;
    private String color;
    private String strDate;
    public boolean isExpanded;
    public Section(String name, String color, String strDate) {
        this.name = name;
        this.color = color;
        this.strDate = strDate;
        // Every new section starts expanded; callers change the public field directly.
        this.isExpanded = true;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public String getStrDate() {
        return strDate;
    }

    public void setStrDate(String strDate) {
        this.strDate = strDate;
    }
}
