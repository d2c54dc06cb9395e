package com.torritix.currencyCalculator.app;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatDelegate;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torritix.currencyCalculator.R;
import com.torritix.currencyCalculator.extras.TextValidator;
import com.torritix.currencyCalculator.models.Country;
import com.torritix.currencyCalculator.utils.Utils;

import io.fabric.sdk.android.Fabric;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Application that fills the static country list, context, instance and handler in onCreate.
 * Static helpers that use them must not run before that.
 */
public class CurrencyCalculator extends Application {
    public static List<Country> allCountryList;
    public static volatile Handler applicationHandler = null;
    public static CurrencyCalculator mInstance;
    public static Toast toast;
    private static Context context;
    private FirebaseAnalytics mFirebaseAnalytics;

    public static Context getAppContext() {
        return mInstance.getApplicationContext();
    }

    /**
     * Matches on either the country code or the currency code, ignoring case, and returns the
     * first match. Returns null for an invalid code or while the list is null or empty.
     */
    public static Country getCountryValFromCode(String code) {
        if (TextValidator.isTextValid(code) && allCountryList != null && allCountryList.size() > 0) {
            for (Country countryName : allCountryList) {
                if ((countryName.getCode() != null && countryName.getCode().equalsIgnoreCase(code)) ||
                        (countryName.getCurrencyCode() != null && countryName.getCurrencyCode().equalsIgnoreCase(code))) {
                    return countryName;
                }
            }
        }
        return null;
    }

    public static CurrencyCalculator getInstance() {
        return mInstance;
    }

    /**
     * Initializing retrofit and returning instance where timeout and logger are set.
     *
     * @return retrofit
     */
    public static final Retrofit initializeRetrofit() {

        // Logs the full body of every request and response
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Each call builds a new client with 6-minute read, connect and write timeouts.
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .readTimeout(6, TimeUnit.MINUTES)
                .connectTimeout(6, TimeUnit.MINUTES)
                .writeTimeout(6, TimeUnit.MINUTES)
                .addInterceptor(logging);

        return new Retrofit.Builder()
                .baseUrl("https://query.yahooapis.com/")
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * method to check if internet connection is available or not.
     *
     * @return boolean value weather connected to internet or not
     */
    public static boolean isNetworkAvailable() {
        // Uses the static context, which is set only in onCreate.
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * In String we replace space with %20 to get data from URL, this function is used for the same
     * purpose
     *
     * @param name no spaces
     * @return replace one with %20
     */
    public static String replace(String name) {
        // Replaces only spaces; every other character is passed through unchanged.
        return name.replaceAll(" ", "%20");
    }

    /**
     * Showing a toast
     *
     * @param str text of toast
     */
    public static void showAToast(String str) {
        try {
            // A single toast is reused. While toast is still null this line throws, and the catch
            // block creates the toast.
            toast.getView().isShown();     // true if visible
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setText(str);
        } catch (Exception e) {         // invisible if exception
            toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
        }
        toast.show();  //finally display it

    }

    /**
     * Show a snackbar
     *
     * @param view  view
     * @param value text on snackbar
     */
    public static void showSnackBarMessage(View view, String value) {
        Snackbar.make(view, value, Snackbar.LENGTH_SHORT)
                .setAction("Action", null).show();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        MobileAds.initialize(getApplicationContext(), getString(R.string.ad_app_id));
        // The country list is loaded before context and mInstance are assigned, so getAllCountries
        // must not depend on them.
        allCountryList = Utils.getAllCountries(this);

        Fabric.with(this, new Crashlytics());
        context = this;
        mInstance = this;
        // This must follow the mInstance assignment, because getInstance() returns null before it.
        applicationHandler = new Handler(getInstance().getMainLooper());
        initializeRetrofit();
    }
}
