/*
 * Holds one set of lotto result strings plus a form_new flag, all set once by the constructor. The
 * fields are package-private and have getters only, so code outside this package can only read
 * them.
 */
package com.sollemex.lottocalendar.model;

public class StatisLotInfo {
    String st_lotto_id;
    String st_result_date;
    String st_last_two;
    String st_last_three;
    String st_first_three;
    String st_first;
    boolean form_new;


    /**
     * Parameters follow the field order; six String parameters in a row means a swapped argument
     * still compiles.
     */
    public StatisLotInfo(String st_lotto_id, String st_result_date, String st_last_two, String st_last_three, String st_first_three, String st_first, boolean form_new) {
        this.st_lotto_id = st_lotto_id;
        this.st_result_date = st_result_date;
        this.st_last_two = st_last_two;
        this.st_last_three = st_last_three;
        this.st_first_three = st_first_three;
        this.st_first = st_first;
        this.form_new = form_new;
    }

    public String getSt_lotto_id() {
        return st_lotto_id;
    }

    public String getSt_result_date() {
        return st_result_date;
    }

    public String getSt_last_two() {
        return st_last_two;
    }

    public String getSt_last_three() {
        return st_last_three;
    }

    public String getSt_first() {
        return st_first;
    }

    public String getSt_first_three() {
        return st_first_three;
    }

    public boolean isForm_new() {
        return form_new;
    }
}
