/*
 * Starts a request and reports its outcome to the given FinishListner.
 */
package com.torritix.currencyCalculator.models;

import com.torritix.currencyCalculator.listner.FinishListner;

public interface IRequestModel {
    void getData(FinishListner finishListner, int requestCode, String query);
}
