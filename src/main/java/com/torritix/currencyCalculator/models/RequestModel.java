/*
 * Issues currency requests through RetrofitRequestAllCalls, passing itself as the ResponseRetrofit
 * callback. Each outcome is relayed to the FinishListner stored by the latest getData call.
 * Because that listener is a single field, a later getData call redirects the outcome of any
 * request still in progress.
 */
package com.torritix.currencyCalculator.models;

import com.torritix.currencyCalculator.api.ResponseRetrofit;
import com.torritix.currencyCalculator.api.RetrofitRequestAllCalls;
import com.torritix.currencyCalculator.extras.Constants;
import com.torritix.currencyCalculator.extras.Keys;
import com.torritix.currencyCalculator.listner.FinishListner;

import java.util.HashMap;
import java.util.Map;

public class RequestModel implements ResponseRetrofit, IRequestModel {

    private Map<String, String> queryParams;
    private FinishListner finishListner;

    @Override
    public void getData(FinishListner finishListner, int requestCode, String query) {
        this.finishListner = finishListner;
        RetrofitRequestAllCalls retrofitRequestAllCalls = new RetrofitRequestAllCalls(this);
        System.out.println(requestCode);
        // A new map per call carries the JSON format and environment parameters; the query itself
        // is passed separately.
        queryParams = new HashMap<>();
        queryParams.put(Keys.format, Keys.json);
        queryParams.put(Keys.env, Keys.env_val);

        // Both known request codes make the same call; any other code starts no request, so no
        // callback ever fires.
        switch (requestCode) {
            //Http requests
            case Constants.CURRENCY_CONVERT:
                retrofitRequestAllCalls.getCurrencyConverter(requestCode, queryParams, query);
                break;
            case Constants.CURRENCY_MARKET:
                retrofitRequestAllCalls.getCurrencyConverter(requestCode, queryParams, query);
                break;

        }
    }


    @Override
    public <T> void requestSuccess(int requestCode, T data) {
        // Success is forwarded only for the two known codes, while failure and connectivity
        // problems are forwarded for any code.
        switch (requestCode) {
            //Http requests
            case Constants.CURRENCY_CONVERT:
                finishListner.onSuccess(requestCode, data);
                break;
            case Constants.CURRENCY_MARKET:
                finishListner.onSuccess(requestCode, data);
                break;

        }
    }

    @Override
    public <T> void requestFailure(int requestCode, T data) {

        finishListner.onFailure(requestCode, data);
    }

    @Override
    public void requestInternetIssue(int requestCode) {

        finishListner.onInternetIssue(requestCode);
    }


}
