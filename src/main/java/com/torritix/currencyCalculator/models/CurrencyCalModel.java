/*
 * Gson-mapped form of the rate answer, which a reader walks through
 * getQuery().getResults().getRate() to reach the list of rates, as MarketFragment does. With no
 * setters, only deserialization fills the fields.
 */
package com.torritix.currencyCalculator.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The rate service's answer: {"query":{"count":N,"results":{"rate":[{"Name":"USD/INR",
 * "Rate":"83.1200"},…]}}}, one rate for each requested pair in the order asked.
 */
public class CurrencyCalModel {
    private Query query;

    public Query getQuery() {
        return query;
    }

    public static class Query {
        private int count;
        private Results results;

        public int getCount() {
            return count;
        }

        public Results getResults() {
            return results;
        }
    }

    public static class Results {
        private List<Rate> rate;

        public List<Rate> getRate() {
            return rate;
        }
    }

    public static class Rate {
        /**
         * The answer's keys are capitalised, so each one is mapped by name onto its lower-case
         * field. The rate stays a string, such as "83.1200", so its digits are kept as sent.
         */
        @SerializedName("Name")
        private String name;
        @SerializedName("Rate")
        private String rate;

        public String getName() {
            return name;
        }

        public String getRate() {
            return rate;
        }
    }
}
