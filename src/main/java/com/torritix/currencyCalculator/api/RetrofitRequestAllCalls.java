package com.torritix.currencyCalculator.api;

import com.torritix.currencyCalculator.app.CurrencyCalculator;
import com.torritix.currencyCalculator.extras.Constants;
import com.torritix.currencyCalculator.models.CurrencyCalModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Sends currency requests and routes each result to the receiver, tagged with the request's
 * "position" header.
 */
public class RetrofitRequestAllCalls implements Callback {
    private ResponseRetrofit responseRequest;

    /**
     * Constructor
     *
     * @param responseRequest receiver of the call results
     */
    public RetrofitRequestAllCalls(ResponseRetrofit responseRequest) {
        this.responseRequest = responseRequest;
    }

    /**
     * Builds a form-encoded query from the map, following the map's iteration order. Null keys or
     * values become empty strings. Example: {"q": "a b", "f": "json"} gives "q=a+b&f=json",
     * because URLEncoder turns a space into "+".
     */
    public static String mapToString(Map<String, String> map) {
        StringBuilder stringBuilder = new StringBuilder();

        for (String key : map.keySet()) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append("&");
            }

            String value = map.get(key);
            try {
                stringBuilder.append((key != null ? URLEncoder.encode(key, "UTF-8") : ""));
                stringBuilder.append("=");
                stringBuilder.append(value != null ? URLEncoder.encode(value, "UTF-8") : "");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("This method requires UTF-8 encoding support", e);
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Requests currency data; the position is sent as the "position" header
     *
     * @param position header
     */
    public void getCurrencyConverter(int position, Map<String, String> queryParams, String extraQuery) {
        final Retrofit retrofit = CurrencyCalculator.initializeRetrofit();
        WebRequests apiService = retrofit.create(WebRequests.class);

        // The relative URL is resolved against the Retrofit base URL. position travels as the
        // "position" header and comes back through the callbacks.
        Call<CurrencyCalModel> call = apiService.currencyData(position, extraQuery + "&" + mapToString(queryParams));
        call.enqueue(this);

    }

    /**
     * Called when the request could not be executed
     *
     * @param call  call
     * @param t     failure
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        // The position is read back from the request header. Spaces are stripped before parsing,
        // and any non-numeric value makes parseInt throw.
        responseRequest.requestInternetIssue(
                Integer.parseInt(call.request().header("position").replaceAll(" ", ""))
        );
    }

    /**
     * This is a callback function i.e when API responds we get response
     * and all process this
     *
     * @param call     call
     * @param response response
     */
    @Override
    public void onResponse(Call call, Response response) {
        System.out.println("response.code() " + response.code());
        // Only exactly 200 counts as success. Any other code, including other 2xx codes, goes to
        // requestFailure.
        if (response.code() == Constants.SUCCESS) {
            responseRequest.requestSuccess(
                    Integer.parseInt(call.request().header("position").replaceAll(" ", "")),
                    response.body()
            );
        } else {
            responseRequest.requestFailure(
                    Integer.parseInt(call.request().header("position").replaceAll(" ", "")),
                    response.body()
            );
        }
    }
}
