package com.sollemex.lottocalendar.model;

import java.io.Serializable;

/**
 * One ticket image of a professor on a draw date, as the viewer pages through them. Lists of it
 * travel in the "QuestionListExtra" extra, so it is Serializable. Professor "ads" marks an ad row.
 */
public class ShowLottoModel implements Serializable {
    public int id;
    public String strProfessor;
    public String strColor;
    public String strImage;
    public String strDate;

    public ShowLottoModel(int id, String strProfessor, String strColor, String strImage, String strDate) {
        this.id = id;
        this.strProfessor = strProfessor;
        this.strColor = strColor;
        this.strImage = strImage;
        this.strDate = strDate;
    }
}
