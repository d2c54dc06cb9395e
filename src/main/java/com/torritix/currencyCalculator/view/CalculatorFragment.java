/*
 * Drives a two-sided currency converter screen: side 1 takes an amount typed on on-screen keys,
 * and side 2 shows that amount multiplied by rate1. Currencies reach the two sides from a
 * favourite passed in the arguments, the saved country preference, a country picker or the swap
 * arrow, and each of these paths ends in requestConverter. RequestPresenter answers through the
 * IView callbacks. onSuccess stores rate1 and rate2, writes both rate labels and reconverts the
 * current amount. The currency text in currencyName1 and currencyName2 is shared state that the
 * query, the rate labels, the swap and new favourites all read. The host activity must implement
 * FragmentCommunicator, whose resetFav is called after manual currency changes.
 */
package com.torritix.currencyCalculator.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.torritix.currencyCalculator.R;
import com.torritix.currencyCalculator.app.CurrencyCalculator;
import com.torritix.currencyCalculator.app.MyDatabaseHelper;
import com.torritix.currencyCalculator.extras.Constants;
import com.torritix.currencyCalculator.listner.CountryPickerListener;
import com.torritix.currencyCalculator.listner.FragmentCommunicator;
import com.torritix.currencyCalculator.models.Country;
import com.torritix.currencyCalculator.models.CurrencyCalModel;
import com.torritix.currencyCalculator.models.FavCountry;
import com.torritix.currencyCalculator.presenter.RequestPresenter;
import com.torritix.currencyCalculator.utils.AppPreference;
import com.torritix.currencyCalculator.utils.Utils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

/**
 * Implements IView so RequestPresenter can report progress, results and errors back to this
 * screen.
 */
public class CalculatorFragment extends Fragment implements IView {



    @BindView(R.id.countryFlag2)
    AppCompatImageView countryFlag2;
    @BindView(R.id.countryFlag1)
    AppCompatImageView countryFlag1;
    @BindView(R.id.calculator_edittext1)
    AppCompatEditText calEditText1;
    @BindView(R.id.calculator_edittext2)
    AppCompatTextView calEditText2;
    @BindView(R.id.currecyName1)
    AppCompatTextView currencyName1;
    @BindView(R.id.currecyName2)
    AppCompatTextView currencyName2;
    @BindView(R.id.currecyRate1)
    AppCompatTextView currencyRate1;
    @BindView(R.id.currecyRate2)
    AppCompatTextView currencyRate2;

    @BindView(R.id.bottomLayout)
    RelativeLayout bottomLayout;

    @BindView(R.id.adView)
    AdView mAdViewBottom;

    /**
     * Replaced by a new dialog on every openCountryPicker call, so the one made in onCreateView is
     * only a first value.
     */
    CountryPicker countryPicker;
    List<Country> countryList;
    /**
     * In-memory copy of the stored favourites. It is loaded once in onCreateView and appended by
     * favouriteClick, so duplicates are caught without re-reading the database.
     */
    List<FavCountry> favList;
    /**
     * Rate from the first result of the last successful query, treated as units of currency 2 per
     * unit of currency 1. It is null until the first onSuccess, which keeps setConvertedVal idle.
     */
    Double rate1;
    /**
     * Reverse rate from the second result; it is only shown in currencyRate2 and never used in
     * arithmetic.
     */
    Double rate2;

    AppPreference appPreference;
    /**
     * Favourite read from the arguments under "favObj"; when present it selects favInitVal over
     * initVal.
     */
    FavCountry favCountry;
    /**
     * Host activity cast in onAttach; its resetFav is called after each flag tap or swap.
     */
    FragmentCommunicator communicator;

    Bundle bundle;

    public CalculatorFragment() {}

    /**
     * Looks up both countries by the favourite's stored country codes, fills side 1 and side 2,
     * then fetches the rate for the new pair.
     */
    private void favInitVal(){
        String srcCur= favCountry.getSrcCode();
        String desCur=favCountry.getDesCode();
        Country srcCountry=CurrencyCalculator.getCountryValFromCode(srcCur);
        Country desCountry=CurrencyCalculator.getCountryValFromCode(desCur);
        setValueForCurrency(srcCountry,0);
        setValueForCurrency(desCountry,1);
        requestConverter();
    }


    /**
     * Sets only side 2, from the saved "countryCode" preference (default "IN"); side 1 keeps
     * whatever currency the layout shows. If the lookup returns null, side 2 is left unchanged but
     * the rate is still requested.
     */
    private void initVal() {

        String currencyCode = appPreference.getPref("countryCode", "IN");

        Country country = CurrencyCalculator.getCountryValFromCode(currencyCode);

        if (country != null) {


            currencyName2.setText(country.getCurrencyCode().toUpperCase());
            // Flag resource name: "IN" becomes "flag_in", and a null or empty code falls back to
            // "logo". Locale.ENGLISH keeps lowercasing stable, so "IT" cannot turn into a
            // dotless-i name under a Turkish locale.
            String icon = "logo";
            if (country.getCode() != null && !country.getCode().isEmpty()) {
                icon = "flag_" + country.getCode().toLowerCase(Locale.ENGLISH);
            }
            // Set directly here, while setValueForCurrency loads flags through Glide.
            countryFlag2.setImageResource(Utils.getResId(icon));

        }
        requestConverter();
    }

    /**
     * Builds a query for two pairs from the currency text on screen, first side1+side2, then
     * side2+side1. For example, USD and INR give USDINR then INRUSD, and onSuccess reads the rates
     * back in that order.
     */
    private void requestConverter() {
        StringBuilder url = new StringBuilder();
        url.append("http://query.yahooapis.com/").append("v1/public/yql?q=select * from yahoo.finance.xchange where pair in ");


        url.append("(%27").append(currencyName1.getText().toString() + currencyName2.getText().toString()).append("%27,%27").append(currencyName2.getText().toString() + currencyName1.getText().toString()).append("%27)");

        // The result comes back through onSuccess with requestCode CURRENCY_CONVERT, or through
        // the failure callbacks.
        new RequestPresenter(this).getData(Constants.CURRENCY_CONVERT,
                url.toString());
    }


    /**
     * Swaps the two currencies. Both texts are read before either side is rewritten, because
     * setValueForCurrency overwrites currencyName1 and currencyName2; reading after the first
     * write would put the same currency on both sides. The lookup here gets the displayed currency
     * text, whereas favInitVal passes stored country codes.
     */
    private void roundVal() {
        String srcCur=currencyName1.getText().toString();
        String desCur=currencyName2.getText().toString();
        Country srcCountry=CurrencyCalculator.getCountryValFromCode(srcCur);
        Country desCountry=CurrencyCalculator.getCountryValFromCode(desCur);
        setValueForCurrency(srcCountry,1);
        setValueForCurrency(desCountry,0);
        requestConverter();

    }

    /**
     * Single handler for the keypad, both flags and the swap arrow. Digit and dot keys are
     * recognised by the tag "number_button", not by id; every other view goes to the switch by id.
     */
    @OnClick({R.id.t9_key_0, R.id.t9_key_1, R.id.t9_key_2, R.id.t9_key_3,
            R.id.t9_key_4, R.id.t9_key_5, R.id.t9_key_6,
            R.id.t9_key_7, R.id.t9_key_8, R.id.t9_key_9, R.id.t9_key_dot,
            R.id.t9_key_backspace, R.id.countryFlag1, R.id.countryFlag2, R.id.roundArrow})
    public void OnClick(View v) {
        if (v.getTag() != null && "number_button".equals(v.getTag())) {
            String val = ((AppCompatTextView) v).getText().toString();
            String prevVal = calEditText1.getText().toString();

            // Appends only while the text holds at most 10 characters, so entry stops at 11. With
            // an empty field, a dot first gets a leading zero: "" plus "." gives "0.".
            if (prevVal.length() <= 10) {
                if (prevVal.length() == 0 && val.equalsIgnoreCase(getString(R.string.btn_dot))) {
                    calEditText1.append(getString(R.string.number_zero));

                }
                // A second dot is dropped. With "3.5" shown, pressing dot appends nothing, while
                // digits still append.
                if (prevVal.contains(".")) {
                    if (val.equalsIgnoreCase(getString(R.string.btn_dot))) {
                        calEditText1.append("");
                    } else {
                        calEditText1.append(val);
                    }
                } else {
                    calEditText1.append(val);
                }


            }


            // Returning here keeps tagged keys out of the switch, and a tap past the length limit
            // is ignored without feedback.
            return;
        }

        switch (v.getId()) {
            // Deletes the last character in place on the Editable and leaves an empty field as is.
            // The TextWatcher then reconverts, clearing side 2 once the field is empty.
            case R.id.t9_key_backspace:
                Editable digits = calEditText1.getText();
                int len = digits.length();
                if (len > 0) {
                    digits.delete(len - 1, len);
                }


                break;
            // resetFav runs as soon as the picker opens, whether or not a country is then chosen.
            case R.id.countryFlag1:
                openCountryPicker(0);
                communicator.resetFav();
                break;
            case R.id.countryFlag2:
                openCountryPicker(1);
                communicator.resetFav();
                break;
            case R.id.roundArrow:
                roundVal();
                communicator.resetFav();

                break;
        }
    }






    /**
     * Only an Activity context is cast. An activity that does not implement FragmentCommunicator
     * makes this cast throw ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof Activity) {
            communicator = (FragmentCommunicator) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calculator, container, false);
        // Binding must come first, because every later step, including initVal and the ad calls,
        // reads the bound views.
        ButterKnife.bind(this, view);

        // Instantiate Country Picker Dialog.
        countryPicker = CountryPicker.newInstance("Select Country");
        countryList = CurrencyCalculator.allCountryList;
        appPreference = new AppPreference(getActivity());
        favList = MyDatabaseHelper.getDataHelper().getAllFavList();

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdViewBottom.loadAd(adRequest);
        // The bottom layout becomes visible only once an ad has loaded and is hidden if loading
        // fails.
        mAdViewBottom.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                bottomLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                bottomLayout.setVisibility(View.VISIBLE);
            }


        });
        mAdViewBottom.resume();


        // A "favObj" argument starts the screen on that favourite's pair; without it, the saved
        // country fills side 2.
        bundle = getArguments();
        if (bundle != null) {
            favCountry = bundle.getParcelable("favObj");

        }
        if (favCountry != null) {
            favInitVal();

        } else {
            initVal();

        }

        // Added after the initial values are set, so each later edit of the amount, from keys or
        // backspace, recomputes side 2 in onTextChanged.
        calEditText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setConvertedVal(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the ad view before the fragment's views are torn down.
        mAdViewBottom.destroy();
        super.onDestroyView();
    }

    /**
     * Opens a fresh picker for side index, 0 for side 1 and 1 for side 2. The listener captures
     * index, so the chosen country goes to the side whose flag was tapped; the dialog then closes
     * and a new rate is requested. The three-argument callback does nothing.
     */
    public void openCountryPicker(final int index) {
        countryPicker = CountryPicker.newInstance("Select Country");

        // Set Listener to get Selected Country.
        countryPicker.setListener(new CountryPickerListener() {
            @Override
            public void onSelectCountry(Country country) {
                setValueForCurrency(country, index);
                countryPicker.dismiss();
                requestConverter();
            }

            @Override
            public void onSelectCountry(String name, String code, String dialCode) {
            }
        });

        // Show dialog fragment.
        countryPicker.show(getChildFragmentManager(), "COUNTRY_PICKER");
    }


    /**
     * Shows the country's flag and upper-cased currency code on side 0 or side 1; any other index
     * changes nothing. It requests no rate itself, so callers follow it with requestConverter.
     */
    public void setValueForCurrency(Country country, int index) {
        String countryCode = country.getCode();
        String icon = "logo";
        if (countryCode != null && !countryCode.isEmpty()) {
            icon = "flag_" + countryCode.toLowerCase(Locale.ENGLISH);
        }
        if (index == 0) {

            Glide.with(this).load(Utils.getResId(icon)).into(countryFlag1);
            currencyName1.setText(country.getCurrencyCode().toUpperCase());

        } else if (index == 1) {

            Glide.with(this).load(Utils.getResId(icon)).into(countryFlag2);
            currencyName2.setText(country.getCurrencyCode().toUpperCase());


        }
    }


    /**
     * Does nothing until rate1 is known. Otherwise it multiplies the amount by rate1 and rounds up
     * to two decimals: with rate1 1.2345 and amount "3", 3.7035 becomes 3.71. An empty amount
     * clears side 2, and BigDecimal parsing accepts "0." from the keypad.
     */
    public void setConvertedVal(String newValue) {
        if (rate1 != null) {
            if (newValue.length() > 0) {
                BigDecimal number = new BigDecimal(newValue);
                double amount = number.doubleValue();
                double converted = amount * (rate1.doubleValue());
                BigDecimal finalValue = BigDecimal.valueOf(converted).setScale(2, BigDecimal.ROUND_UP);
                calEditText2.setText(finalValue.toPlainString());
            } else if (newValue.length() == 0) {
                calEditText2.setText("");
            }
        }
    }




    /**
     * Builds a favourite from the two displayed currencies and the latest rate1. It is inserted
     * only when favList, loaded in onCreateView and added to on each insert, has no equal entry.
     */
    public void favouriteClick() {
        FavCountry favCountry=new FavCountry();
        String  srcCurrencyCode=currencyName1.getText().toString();
        String desCurrencyCode=currencyName2.getText().toString();

        Country sourceCountry=CurrencyCalculator.getCountryValFromCode(srcCurrencyCode);
        Country desCountry=CurrencyCalculator.getCountryValFromCode(desCurrencyCode);
        favCountry.setSrcName(sourceCountry.getName());
        favCountry.setDesName(desCountry.getName());
        favCountry.setSrcCode(sourceCountry.getCode());
        favCountry.setDesCode(desCountry.getCode());
        favCountry.setSrcCurrencyCode(sourceCountry.getCurrencyCode());
        favCountry.setDesCurrencyCode(desCountry.getCurrencyCode());
        // With no successful query yet, rate1 is null and the stored rate becomes the text "null".
        favCountry.setRate(""+rate1);

        // Utils.contains decides equality. The list append follows the insert, so later clicks on
        // this screen see the new entry.
        boolean contains= Utils.contains(favList,favCountry);
        if(!contains) {
            MyDatabaseHelper.getDataHelper().insertIntoFav(favCountry);
            favList.add(favCountry);
        }

    }


    @Override
    public <T> void onSuccess(int requestCode, T response) {

        // The cast assumes a CurrencyCalModel; any other type throws ClassCastException here.
        CurrencyCalModel model = (CurrencyCalModel) response;


        Log.v("CurrencyCal", "" + model.getQuery().getCount());
        if (requestCode == Constants.CURRENCY_CONVERT) {
            // Takes the first result as side 1 to side 2 and the second as the reverse, matching
            // the pair order in requestConverter. Both labels show four decimals rounded up, so
            // 0.01234 shows as 0.0124.
            rate1 = Double.valueOf(model.getQuery().getResults().getRate().get(0).getRate());
            rate2 = Double.valueOf(model.getQuery().getResults().getRate().get(1).getRate());

            currencyRate1.setText("1 " + currencyName1.getText().toString() + " = " +
                    BigDecimal.valueOf(rate1).setScale(4, BigDecimal.ROUND_UP) + " " + currencyName2.getText().toString());

            currencyRate2.setText("1 " + currencyName2.getText().toString()
                    + " = " + BigDecimal.valueOf(rate2).setScale(4, BigDecimal.ROUND_UP) + " " + currencyName1.getText().toString());

            String newValue = calEditText1.getText().toString();
            // Recomputes side 2 for the amount already typed, which was converted with the old
            // rate or not at all.
            setConvertedVal(newValue);

        }
    }

    /**
     * Each of the four error callbacks shows the same network toast and leaves the rates and
     * displayed values unchanged.
     */
    @Override
    public <T> void onFailure(int requestCode, T response) {
        CurrencyCalculator.showAToast("Please Check Internet Network ");
    }

    /**
     * Utils keeps the dialog between showProgress and hideProgress, since hideProgressDialog takes
     * no argument.
     */
    @Override
    public void showProgress() {
        Utils.showProgressDialog(getActivity(), getString(R.string.please_wait));
    }

    @Override
    public void hideProgress() {
        Utils.hideProgressDialog();
    }

    @Override
    public void onError(String error) {
        CurrencyCalculator.showAToast("Please Check Internet Network ");
    }

    @Override
    public void internetIssue() {
        CurrencyCalculator.showAToast("Please Check Internet Network ");
    }

    @Override
    public void onInternetIssue(int requestCode) {
        CurrencyCalculator.showAToast("Please Check Internet Network ");

    }

    @Override
    public void hideKeyboard() {

    }


}
