package com.torritix.currencyCalculator.models;

/**
 * One entry of the countries resource: the country's name, its ISO country code and its currency
 * code.
 */
public class Country {
    private String name;
    private String code;
    private String currencyCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }
}
