package com.torritix.currencyCalculator.view;

import com.torritix.currencyCalculator.listner.FinishListner;

/**
 * A page that sends requests through RequestPresenter: it takes the request outcomes and shows or
 * hides the progress and the keyboard around them.
 */
public interface IView extends FinishListner {
    void showProgress();

    void hideProgress();

    void hideKeyboard();

    void internetIssue();
}
