/*
 * Holds one news item's fields, all set by the constructor and each with a getter and setter; the
 * fields are also public. Ids and view counts are kept as strings, the pin flag as a Boolean
 * object and isBanner as an int.
 */
package com.sollemex.lottocalendar.model;

public class NewsInfo {
    public String strArtide_id;
    public String strTitle;
    public String strImage;
    public String strDescription;
    /**
     * Kept as text, so any numeric use means the caller must parse it.
     */
    public String strTotal_view;
    /**
     * Boxed, so getBooPin can return null, and unboxing that into a boolean throws
     * NullPointerException.
     */
    public Boolean booPin;
    public int isBanner;
    public String strDate;

    /**
     * Takes the fields in declaration order; with so many String parameters in a row, a swapped
     * argument still compiles.
     */
    public NewsInfo(String strArtide_id, String strTitle, String strImage, String strDescription, String strTotal_view, Boolean booPin, int isBanner, String strDate) {
        this.strArtide_id = strArtide_id;
        this.strTitle = strTitle;
        this.strImage = strImage;
        this.strDescription = strDescription;
        this.strTotal_view = strTotal_view;
        this.booPin = booPin;
        this.isBanner = isBanner;
        this.strDate = strDate;
    }

    public String getStrArtide_id() {
        return strArtide_id;
    }

    public void setStrArtide_id(String strArtide_id) {
        this.strArtide_id = strArtide_id;
    }

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public String getStrImage() {
        return strImage;
    }

    public void setStrImage(String strImage) {
        this.strImage = strImage;
    }

    public String getStrDescription() {
        return strDescription;
    }

    public void setStrDescription(String strDescription) {
        this.strDescription = strDescription;
    }

    public String getStrTotal_view() {
        return strTotal_view;
    }

    public void setStrTotal_view(String strTotal_view) {
        this.strTotal_view = strTotal_view;
    }

    public Boolean getBooPin() {
        return booPin;
    }

    public void setBooPin(Boolean booPin) {
        this.booPin = booPin;
    }

    public int getIsBanner() {
        return isBanner;
    }

    public void setIsBanner(int isBanner) {
        this.isBanner = isBanner;
    }

    public String getStrDate() {
        return strDate;
    }

    public void setStrDate(String strDate) {
        this.strDate = strDate;
    }
}
