/*
 * Hosts the launch container and shows the splash fragment in R.layout.container only on first
 * creation. It also opens the SQLite helper and stores the network country ISO code in preferences
 * under "countryCode". Through the NavigateToPages callback homePages(1), it starts MainActivity
 * and finishes itself, so this activity drops off the back stack.
 */
package com.torritix.currencyCalculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;

import com.torritix.currencyCalculator.app.MyDatabaseHelper;
import com.torritix.currencyCalculator.extras.Keys;
import com.torritix.currencyCalculator.listner.NavigateToPages;
import com.torritix.currencyCalculator.utils.AppPreference;
import com.torritix.currencyCalculator.utils.Utils;
import com.torritix.currencyCalculator.view.Splash;

public class BaseActivity extends AppCompatActivity implements Keys, NavigateToPages {
    private static final String TAG = BaseActivity.class.getSimpleName();

    MyDatabaseHelper databaseHelper;
    public AppPreference appPreference;


    private void showSnackbar(int mainTextStringId, int actionStringId,
                              View.OnClickListener listener) {
        Snackbar.make(
                findViewById(android.R.id.content),
                getString(mainTextStringId),
                Snackbar.LENGTH_INDEFINITE
        ).setAction(getString(actionStringId), listener).show();
    }


    private void showSnackbar(final String text) {
        View container = findViewById(R.id.container);
        if (container != null) {
            Snackbar.make(container, text, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void homePages(int key) {

        // Only key 1 is handled, and any other key does nothing. finish() after startActivity
        // means pressing back in MainActivity does not return here.
        switch (key) {
            case 1:
                Intent intent = new Intent(this,MainActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.FragmentActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container);
        // A null bundle means first creation. On recreation the fragment manager restores the
        // fragment already in the container, so skipping this avoids placing a second splash over
        // it.
        if (savedInstanceState == null) {
            splashPage();
        }
        //to initialize sqlite database
        databaseHelper = new MyDatabaseHelper(this);

        // getNetworkCountryIso gives the country of the registered network in lowercase ISO form,
        // or an empty string when there is none. The value is saved as-is and overwritten on every
        // creation.
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String countryCodeValue = tm.getNetworkCountryIso();
        appPreference = new AppPreference(this);
        AppPreference.savePref("countryCode", countryCodeValue);
        Log.e("Locale", countryCodeValue);
    }


    /* (non-Javadoc)
     * @see android.app.Activity#onStart()
     */
    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void splashPage() {

        // Utils receives both the application context and this activity, and places a new Splash
        // fragment tagged "Splash" with fade animations.
        Utils utils = new Utils(getApplicationContext(), this);
        utils.replaceFragmentWithAnimation(new Splash(), "Splash",
                android.R.anim.fade_in,
                android.R.anim.fade_out,
                android.R.anim.fade_out,
                android.R.anim.fade_in);
    }

}
