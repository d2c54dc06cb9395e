/*
 * String keys shared between screens for bundle extras and preferences, plus the query parameter
 * names and values that RequestModel puts on every currency request.
 */
package com.torritix.currencyCalculator.extras;

public interface Keys {

    String position = "position";
    String id = "id";
    String name = "name";

    String data = "data";
    String favObj = "favObj";
    String baseCountryCode = "baseCountry";

    String Calculator = "Calculator";
    String Splash = "Splash";
    String countryCode = "countryCode";

    String format = "format";
    String env = "env";
    String env_val = "store://datatables.org/alltableswithkeys";
    String version = "version";
    String json = "json";
    String app = "app";
}
