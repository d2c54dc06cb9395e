/*
 * Builds one query that names a USD pair for each listed currency other than USD, and sends it
 * through RequestPresenter. When the answer arrives, it mixes ad slots into the rates and sets
 * them as the list's adapter. As the presenter's IView, the fragment gets the progress calls and
 * one outcome call. Every failing outcome shows the same Constants.Internet toast and sets no
 * adapter. The request goes out from onCreateView, so each new view asks again.
 */
package com.torritix.currencyCalculator.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritix.currencyCalculator.R;
import com.torritix.currencyCalculator.adapter.MarketListAdapter;
import com.torritix.currencyCalculator.app.CurrencyCalculator;
import com.torritix.currencyCalculator.extras.Constants;
import com.torritix.currencyCalculator.models.Country;
import com.torritix.currencyCalculator.models.CurrencyCalModel;
import com.torritix.currencyCalculator.presenter.RequestPresenter;
import com.torritix.currencyCalculator.utils.Utils;

/**
 * Lists the rate of one US dollar in every other listed currency, between ad slots, from one
 * request.
 */
public class MarketFragment extends Fragment implements IView {
    RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        requestMarket();
        return view;
    }

    /**
     * Asks for the pairs ('USDEUR','USDGBP',…) in the order of the country list.
     */
    private void requestMarket() {
        // The pairs go in parentheses, each one quoted; %27 is the URL-encoded single quote.
        StringBuilder url = new StringBuilder(Constants.BASE_URL).append(Constants.DATA_URL).append("(");
        for (Country country : CurrencyCalculator.allCountryList) {
            // USD itself is skipped, so no pair has the same currency on both sides; the check
            // ignores case.
            if (!"USD".equalsIgnoreCase(country.getCurrencyCode())) {
                url.append("%27USD").append(country.getCurrencyCode()).append("%27,");
            }
        }
        // Overwrites the trailing comma with the closing parenthesis. If no pair was added, it
        // overwrites the opening parenthesis instead, so "…(" becomes "…)" and the query names no
        // pair.
        url.setCharAt(url.length() - 1, ')');
        new RequestPresenter(this).getData(Constants.CURRENCY_MARKET, url.toString());
    }

    @Override
    public <T> void onSuccess(int requestCode, T response) {
        // The cast holds only if the presenter parsed this request into CurrencyCalModel. The
        // rates come in the order of the pairs in the query, which is the country list without
        // USD.
        CurrencyCalModel model = (CurrencyCalModel) response;
        // The view's context stays valid when the answer comes after the page was left.
        Context context = recyclerView.getContext();
        recyclerView.setAdapter(new MarketListAdapter(Utils.withAds(context, model.getQuery().getResults().getRate()), context));
    }

    @Override
    public <T> void onFailure(int requestCode, T response) {
        CurrencyCalculator.showAToast(Constants.Internet);
    }

    @Override
    public void onError(String error) {
        CurrencyCalculator.showAToast(Constants.Internet);
    }

    @Override
    public void onInternetIssue(int requestCode) {
        CurrencyCalculator.showAToast(Constants.Internet);
    }

    @Override
    public void internetIssue() {
        CurrencyCalculator.showAToast(Constants.Internet);
    }

    @Override
    public void showProgress() {
        // getString needs the fragment to be attached when the request starts.
        Utils.showProgressDialog(getActivity(), getString(R.string.please_wait));
    }

    @Override
    public void hideProgress() {
        Utils.hideProgressDialog();
    }

    /**
     * The page has no text input, so there is no keyboard to hide.
     */
    @Override
    public void hideKeyboard() {
    }
}
