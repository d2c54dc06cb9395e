/*
 * Shared constants: ad layout values, the HTTP success code, the splash delay, the request codes
 * that RequestModel switches on, and the base URL and query prefix for currency requests.
 */
package com.torritix.currencyCalculator.extras;

import com.torritix.currencyCalculator.R;
import com.torritix.currencyCalculator.app.CurrencyCalculator;

public class Constants {

    public static final String Internet = "Please Check Internet Network ";
    public static final int NATIVE_EXPRESS_AD_HEIGHT = 100;
    public static final int ITEMS_PER_AD = 8;
    /**
     * Read when the class is initialised, so CurrencyCalculator.getInstance() must already return
     * the application instance when AD_UNIT_ID is first read.
     */
    public static final String AD_UNIT_ID = CurrencyCalculator.getInstance().getString(R.string.native_small_ad_unit_id);


    public static final int SUCCESS = 200;

    public static final int DEFAULT_INT = 0;

    public static final int SPLASH_TIME_OUT = 2000;

    public static final String BASE_URL = "http://query.yahooapis.com/";

    // request codes
    public static final int CURRENCY_CONVERT = 555;
    public static final int CURRENCY_MARKET = 556;
    public static final String DATA_URL = "v1/public/yql?q=select * from yahoo.finance.xchange where pair in ";
}
