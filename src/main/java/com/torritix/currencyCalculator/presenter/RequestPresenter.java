/*
 * Presenter between an IView and a RequestModel. getData shows progress and starts the model with
 * this presenter as its listener. Each callback hides the progress indicator before handing the
 * result to the view.
 */
package com.torritix.currencyCalculator.presenter;

import com.torritix.currencyCalculator.listner.FinishListner;
import com.torritix.currencyCalculator.models.RequestModel;
import com.torritix.currencyCalculator.view.IView;

public class RequestPresenter implements IRequestPresenter, FinishListner {

    IView view;
    RequestModel model;
    public RequestPresenter(IView view) {
        this.view = view;
        model = new RequestModel();
    }

    @Override
    public void getData(int requestCode, String query) {
        // With no view, nothing is started, so no callback follows.
        if (view != null) {
            view.showProgress();
            model.getData(this, requestCode, query);
        }
    }

    @Override
    public <T> void onSuccess(int requestCode, T data) {
        if (view != null) {
            view.hideKeyboard();
            view.hideProgress();
            view.onSuccess(requestCode, data);
        }
    }

    @Override
    public <T> void onFailure(int requestCode, T data) {
        if (view != null) {
            view.hideKeyboard();
            view.hideProgress();
            view.onFailure(requestCode, data);
        }
    }

    /**
     * Unlike the other callbacks, this one leaves the keyboard as it is.
     */
    @Override
    public void onError(String error) {
        if (view != null) {
            view.hideProgress();
            view.onError(error);
        }
    }

    @Override
    public void onInternetIssue(int requestCode) {
        if (view != null) {
            view.hideKeyboard();
            view.hideProgress();
            view.onInternetIssue(requestCode);
        }
    }

}
