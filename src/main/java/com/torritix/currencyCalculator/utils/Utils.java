/*
 * Helpers for UI and data: one shared progress dialog, fragment replacement into R.id.container, a
 * country list decoded from a string resource, drawable lookup by name, number rounding, a
 * duplicate check for favourites, and ad interleaving for list rows. The fragment methods use the
 * activity given to the constructor and return this so calls can be chained; all other helpers are
 * static.
 */
package com.torritix.currencyCalculator.utils;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.torritix.currencyCalculator.R;
import com.torritix.currencyCalculator.extras.Constants;
import com.torritix.currencyCalculator.models.Country;
import com.torritix.currencyCalculator.models.FavCountry;
import com.torritix.currencyCalculator.utils.custom_progress_dialog.CustomProgressDialog;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class Utils {

    /**
     * One dialog for the whole app; showProgressDialog creates it lazily and hideProgressDialog
     * discards it.
     */
    private static CustomProgressDialog customProgressDialog;
    AppCompatActivity activity;
    Context context;
    // fixed symbols so the formatted text can be parsed back with Double.valueOf
    private static DecimalFormat df2 = new DecimalFormat(".###", DecimalFormatSymbols.getInstance(Locale.US));

    public Utils(Context context, AppCompatActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    public static void showProgressDialog(Context context, String message) {
        if (context == null) {
            return;
        }
        // Built with the first context passed; later calls reuse it, whatever context they pass,
        // until hideProgressDialog clears it.
        if (customProgressDialog == null) {
            customProgressDialog = new CustomProgressDialog(context, R.style.customProgress);
        }
        // A dialog that is already showing keeps its current message.
        if (!customProgressDialog.isShowing()) {
            customProgressDialog.setMessageText(message);
            customProgressDialog.setCancelable(true);
            customProgressDialog.show();
        }
    }

    public Utils replaceFragmentWithAnimation(Fragment fragment, String tag, int enterAnimation, int exitAnimation, int popEnterAnimation, int popExitAnimation) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(enterAnimation, exitAnimation, popEnterAnimation, popExitAnimation);
        ft.replace(R.id.container, fragment, tag);
        // Allows committing after the activity has saved its state without the exception that
        // commit would throw, though this change can then be lost on restore.
        ft.commitAllowingStateLoss();
        return this;
    }

    public Utils replaceFragmentWithAnimation(Fragment fragment, String tag, boolean addBackStack, String backStackTag, int enterAnimation, int exitAnimation, int popEnterAnimation, int popExitAnimation) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(enterAnimation, exitAnimation, popEnterAnimation, popExitAnimation);
        ft.replace(R.id.container, fragment, tag);
        if (addBackStack)
            ft.addToBackStack(backStackTag);
        ft.commitAllowingStateLoss();
        return this;
    }

    public static void hideProgressDialog() {
        try {
            if (customProgressDialog != null && customProgressDialog.isShowing()) {
                customProgressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleared even when dismiss throws, so the next show builds a fresh dialog with a
            // current context.
            customProgressDialog = null;
        }
    }

    public static List<Country> getAllCountries(Context context) {
        List<Country> countries = new ArrayList<>();
        try {
            String input = readFileAsString(context);
            Log.d("countrypicker", "country: " + input);
            JSONObject jsonObj = new JSONObject(input);
            Iterator<String> iter = jsonObj.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                Country country = new Country();
                country.setCurrencyCode(key);
                // Each key is a currency code, and each value is either a name alone or a name and
                // a country code joined by a comma. For example, a value of Alpha,al gives name
                // Alpha and code al, while Alpha or Alpha, gives name Alpha and code null, because
                // split drops the trailing empty part.
                String value = jsonObj.getString(key);
                String countryCode = null;
                String countryName = value;
                if (value.contains(",")) {
                    String[] spl = value.split(",");
                    if (spl.length > 1) {
                        countryName = spl[0];
                        countryCode = spl[1];
                    } else {
                        countryName = spl[0];
                    }
                }
                country.setName(countryName);
                country.setCode(countryCode);
                countries.add(country);
            }
            // Sorts by name in ascending order; getString never yields a null name here.
            Collections.sort(countries, new

                    Comparator<Country>() {
                        @Override
                        public int compare(Country obj1, Country obj2) {
                            // ## Ascending order
                            return obj1.getName().compareTo(obj2.getName());
                        }
                    });
            return countries;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Any failure in decoding, parsing or sorting yields null rather than an empty list, so
        // callers must check.
        return null;
    }

    // returns id of drawable
    public static int getResId(String drawableName) {
        Log.e("Drawable Name", "" + drawableName);
        if (drawableName == null || drawableName.isEmpty())
            drawableName = "logo";
        try {
            Class<R.drawable> res = R.drawable.class;
            // Looks up the static field of the generated R.drawable class by name; a name with no
            // matching drawable ends in the catch and returns -1.
            Field field = res.getField(drawableName);
            return field.getInt(null);
        } catch (Exception e) {
            Log.e("COUNTRYPICKER", "Failure to get drawable id.", e);
        }
        return -1;
    }

    private static String readFileAsString(Context context) throws UnsupportedEncodingException {
        // The resource holds Base64 text that decodes to UTF-8 JSON.
        byte[] data = Base64.decode(context.getResources().getString(R.string.countries), Base64.DEFAULT);
        return new String(data, "UTF-8");
    }


    public static Double fromatDouble(Double value){
        // UP rounds away from zero to at most three decimals with no grouping. For example, 1.2341
        // becomes 1.235 and -1.2341 becomes -1.235.
        df2.setRoundingMode(RoundingMode.UP);
        return Double.valueOf(df2.format(value));
    }

    public static Long fromatLong(long value){
        df2.setRoundingMode(RoundingMode.UP);
        // A long has no fraction, so the value comes back unchanged.
        return Long.valueOf(df2.format(value));
    }

    public static boolean contains(List<FavCountry> list, FavCountry favCountry){
        boolean contains = false;
        for (int i=0;i<list.size();i++){
            // Only source and destination names are compared, ignoring case; id, codes and rate
            // are not. An empty list gives false.
            if(favCountry.getSrcName().equalsIgnoreCase(list.get(i).getSrcName()) && favCountry.getDesName().equalsIgnoreCase(list.get(i).getDesName())){
                contains = true;
            }
        }
        return contains;
    }

    /**
     * The rows with a native ad view put before every ITEMS_PER_AD - 1 of them, so that the ads
     * stand at positions 0, 8, 16 … as FavListAdapter and MarketListAdapter require.
     */
    public static List<Object> withAds(Context context, List<?> rows) {
        // For 10 rows, ads go in when the list holds 0 and 8 items, giving 12 entries with ads at
        // positions 0 and 8; no rows gives an empty list.
        List<Object> items = new ArrayList<>();
        for (Object row : rows) {
            if (items.size() % Constants.ITEMS_PER_AD == 0) {
                NativeExpressAdView adView = new NativeExpressAdView(context);
                adView.setAdUnitId(Constants.AD_UNIT_ID);
                // Each ad starts loading as soon as the list is built.
                adView.loadAd(new AdRequest.Builder().build());
                items.add(adView);
            }
            items.add(row);
        }
        return items;
    }
}
