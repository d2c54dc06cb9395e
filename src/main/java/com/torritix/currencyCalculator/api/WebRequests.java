package com.torritix.currencyCalculator.api;

import com.torritix.currencyCalculator.models.CurrencyCalModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

/**
 * This is the interface where we define apis
 */
public interface WebRequests {

    @GET("")
    Call<CurrencyCalModel> currencyData(@Header("position") int header, @Url String extraQuery);
}
