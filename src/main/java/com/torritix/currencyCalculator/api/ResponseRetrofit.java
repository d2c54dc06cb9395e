/*
 * Callback contract: each method receives the request's position so results can be matched to
 * requests.
 */
package com.torritix.currencyCalculator.api;

/**
 * Interface for Retrofit response
 */

public interface ResponseRetrofit {
    public <T> void requestSuccess(int position,T response);

    public <T> void requestFailure(int position,T response);

    public void requestInternetIssue(int position);
}
