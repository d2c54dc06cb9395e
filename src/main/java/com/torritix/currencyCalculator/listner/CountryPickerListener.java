package com.torritix.currencyCalculator.listner;

import com.torritix.currencyCalculator.models.Country;

/**
 * Interface to notify when a country has been selected
 */
public interface CountryPickerListener {
    /**
     * Two forms of the same selection event: separate fields, or the whole Country object.
     */
    void onSelectCountry(String code, String name, String currencyCode);
    void onSelectCountry(Country country);
}
