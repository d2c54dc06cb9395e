/*
 * Lets a view start a request by request code and query string.
 */
package com.torritix.currencyCalculator.presenter;

public interface IRequestPresenter {
    void getData(int requestCode, String s);
}
