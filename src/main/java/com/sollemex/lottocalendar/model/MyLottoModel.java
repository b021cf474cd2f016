/*
 * Carries either one saved entry or one header for the list built by DBAdapter.getMyLotto, which
 * sets itemType 1 on full rows and 2 on headers holding only professor, color and date. Fields are
 * public and also reachable through getters and setters, and the class is Serializable for Java
 * serialization.
 */
package com.sollemex.lottocalendar.model;

import java.io.Serializable;

public class MyLottoModel implements Serializable {
    public int id;
    public String strProfessor;
    public String strColor;
    public String strImage;
    public String strDate;
    public int item_position;
    public int itemType;
    /**
     * Running index among data rows, set by getMyLotto; headers never get it set, so they keep 0.
     */
    public int intCurent;

    public MyLottoModel() {
    }

    /**
     * Leaves intCurent at its default of 0.
     */
    public MyLottoModel(int id, String strProfessor, String strColor, String strImage, String strDate, int item_position, int itemType) {
        this.id = id;
        this.strProfessor = strProfessor;
        this.strColor = strColor;
        this.strImage = strImage;
        this.strDate = strDate;
        this.item_position = item_position;
        this.itemType = itemType;
    }

    /**
     * Sets only date and type; the other strings stay null and the other ints 0.
     */
    public MyLottoModel(String strDate, int itemType) {
        this.strDate = strDate;
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStrProfessor() {
        return strProfessor;
    }

    public void setStrProfessor(String strProfessor) {
        this.strProfessor = strProfessor;
    }

    public String getStrColor() {
        return strColor;
    }

    public void setStrColor(String strColor) {
        this.strColor = strColor;
    }

    public String getStrImage() {
        return strImage;
    }

    public void setStrImage(String strImage) {
        this.strImage = strImage;
    }

    public String getStrDate() {
        return strDate;
    }

    public void setStrDate(String strDate) {
        this.strDate = strDate;
    }

    public int getItem_position() {
        return item_position;
    }

    public void setItem_position(int item_position) {
        this.item_position = item_position;
    }

    public int getIntCurent() {
        return intCurent;
    }

    public void setIntCurent(int intCurent) {
        this.intCurent = intCurent;
    }
}
