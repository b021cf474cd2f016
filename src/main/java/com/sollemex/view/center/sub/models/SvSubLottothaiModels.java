/*
 * Holds a status, an error code and one row per office, each row nine strings. The outer class and
 * NumberLot have constructors, so a reply can be built in code as well as filled from the server,
 * and getters are the only way to read either.
 */
package com.sollemex.view.center.sub.models;

import java.util.ArrayList;

/** Reply of ConfigSub.url_lotthai_office: each office's suggested numbers for the draw. */
public class SvSubLottothaiModels {
    private String status;
    /**
     * Named with a capital E; the constructor's errorCode parameter sets it and getErrorCode reads
     * it.
     */
    private String ErrorCode;
    private ArrayList<NumberLot> datarow;

    /**
     * Takes status, error code and rows in that order and keeps the given list as it is.
     */
    public SvSubLottothaiModels(String status, String errorCode, ArrayList<NumberLot> datarow) {
        this.status = status;
        this.ErrorCode = errorCode;
        this.datarow = datarow;
    }

    public String getStatus() {
        return status;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public ArrayList<NumberLot> getDatarow() {
        return datarow;
    }

    /**
     * One office's suggestion for one draw: the suggested numbers sit in top_second, bottom_second
     * and top_third, all as text, so comparing them with a result needs no parsing but any sum
     * does.
     */
    public static class NumberLot {
        private String suggest_id;
        private String suggest_date;
        private String suggest_name;
        private String top_second;
        private String bottom_second;
        private String top_third;
        private String creationdate;
        private String modificationdate;
        /**
         * Spelled as it stands; the getter keeps the same spelling, so a rename has to change
         * both.
         */
        private String compare_lotto_resault;

        /**
         * Nine string arguments in field order, so two swapped arguments still compile and land in
         * the wrong fields.
         */
        public NumberLot(String suggest_id, String suggest_date, String suggest_name, String top_second,
                         String bottom_second, String top_third, String creationdate, String modificationdate,
                         String compare_lotto_resault) {
            this.suggest_id = suggest_id;
            this.suggest_date = suggest_date;
            this.suggest_name = suggest_name;
            this.top_second = top_second;
            this.bottom_second = bottom_second;
            this.top_third = top_third;
            this.creationdate = creationdate;
            this.modificationdate = modificationdate;
            this.compare_lotto_resault = compare_lotto_resault;
        }

        public String getSuggest_id() {
            return suggest_id;
        }

        public String getSuggest_date() {
            return suggest_date;
        }

        public String getSuggest_name() {
            return suggest_name;
        }

        public String getTop_second() {
            return top_second;
        }

        public String getBottom_second() {
            return bottom_second;
        }

        public String getTop_third() {
            return top_third;
        }

        public String getCreationdate() {
            return creationdate;
        }

        public String getModificationdate() {
            return modificationdate;
        }

        public String getCompare_lotto_resault() {
            return compare_lotto_resault;
        }
    }
}
