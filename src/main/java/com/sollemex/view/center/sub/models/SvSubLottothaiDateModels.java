/*
 * Holds a status string and a list of dates, each with one suggestdate string; fields are private
 * with getters only and no constructor, so nothing in this class sets them.
 */
package com.sollemex.view.center.sub.models;

import java.util.ArrayList;

/** Reply of ConfigSub.url_lotthai_date: the draw the suggestions are for. */
public class SvSubLottothaiDateModels {
    private String status;
    private ArrayList<Date> datarow;

    public String getStatus() {
        return status;
    }

    public ArrayList<Date> getDatarow() {
        return datarow;
    }

    public static class Date {
        private String suggestdate;

        public String getSuggestdate() {
            return suggestdate;
        }
    }
}
