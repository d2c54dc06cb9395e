/*
 * Callbacks reporting a request's outcome, keyed by its request code.
 */
package com.torritix.currencyCalculator.listner;

public interface FinishListner {
    <T>  void onSuccess(int requestCode, T data);

    <T> void onFailure(int requestCode, T data);

    void onError(String message);

    void onInternetIssue(int requestCode);
}
