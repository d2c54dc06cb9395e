/*
 * Main screen with a bottom navigation bar that swaps calculator, favourite and market fragments
 * in R.id.content, with a toolbar whose title and favourite icon follow the chosen tab.
 * ondisplaySelected is the single path for tab changes: onCreate, the navigation listener and
 * navigateToPos from fragments all route through it. Favourite-icon clicks are forwarded to
 * CalculatorFragment, and resetFav lets fragments clear that icon again. An interstitial ad is
 * loaded in onCreate, shown on back when ready, and reloaded after each show.
 */
package com.torritix.currencyCalculator;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.torritix.currencyCalculator.listner.FragmentCommunicator;
import com.torritix.currencyCalculator.view.CalculatorFragment;
import com.torritix.currencyCalculator.view.FavouriteFragment;
import com.torritix.currencyCalculator.view.MarketFragment;

public class MainActivity extends AppCompatActivity implements FragmentCommunicator {

    @BindView(R.id.navigation)
    BottomNavigationView navigationView;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.item_fav)
    AppCompatImageView itemFav;
    /**
     * Null until onCreate creates it, which the back handlers check for.
     */
    private InterstitialAd mInterstitialAd;


    /**
     * The load runs asynchronously, so isLoaded() stays false until it completes, and a back press
     * before then simply finishes.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    private void setUpToolbar() {
        // The empty title clears the default action bar text, and toolbarTitle shows the page name
        // instead.
        setSupportActionBar(toolbar);
        setTitle("");
    }

    @OnClick({R.id.item_fav})
    public void OnClick(View view) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        switch (view.getId()) {
            case R.id.item_fav:
                // Acts only while the calculator is shown, and the icon is hidden on the other
                // tabs anyway. The icon stays selected and activated until resetFav or a switch to
                // the calculator tab clears it.
                if (fragment instanceof CalculatorFragment) {
                    ((CalculatorFragment) fragment).favouriteClick();
                    itemFav.setSelected(true);
                    itemFav.setActivated(true);
                }
                break;
        }
    }


    @Override
    public void navigateToPos(int pos, Bundle bundle) {
        // pos is a navigation menu item id such as R.id.navigation_market, not an index, because
        // ondisplaySelected switches on those ids.
        ondisplaySelected(pos, bundle);
    }


    @Override
    public void onBackPressed() {
        // A loaded ad is shown instead of leaving, and another load is queued. The activity stays
        // open, so a later back press either shows the next loaded ad or finishes.
        if (mInterstitialAd != null) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                requestNewInterstitial();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setUpToolbar();
        navigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Item 0 is the calculator tab. On recreation ondisplaySelected finds the restored
        // fragment of the same type and does not replace it.
        navigationView.getMenu().getItem(0).setChecked(true);
        ondisplaySelected(navigationView.getMenu().getItem(0).getItemId(), null);

        // The ad is set up after the first page is displayed, so showing content never waits on
        // it.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.full_ad_unit_id));
        requestNewInterstitial();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key here, so this branch rather than super handles the
        // hardware back press. A loaded ad is shown and the activity stays; otherwise a new load
        // is queued and the activity finishes.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (mInterstitialAd != null) {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                            requestNewInterstitial();
                        } else {
                            requestNewInterstitial();
                            finish();
                        }
                    } else {
                        requestNewInterstitial();
                        finish();
                    }
                    return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returning true lets the bar mark the tapped item as selected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull final MenuItem item) {
            ondisplaySelected(item.getItemId(), null);
            return true;
        }
    };

    /**
     * Accepts one of three navigation ids, and any other id changes nothing. A new fragment is
     * made only when the current one is of a different type, so reselecting a tab keeps its state
     * and ignores the bundle. Each case also checks its menu item (calculator 0, favourite 1,
     * market 2), so calls from navigateToPos update the bar too.
     */
    public void ondisplaySelected(final int itemId, Bundle bundle) {
        Fragment fragment = null;
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content);

        switch (itemId) {
            case R.id.navigation_calculator:
                itemFav.setVisibility(View.VISIBLE);
                // Entering the calculator always starts with the favourite icon cleared.
                itemFav.setActivated(false);
                itemFav.setSelected(false);
                toolbarTitle.setText(R.string.title_calculator);
                if (!(currentFragment instanceof CalculatorFragment)) {
                    fragment = new CalculatorFragment();
                }
                navigationView.getMenu().getItem(0).setChecked(true);
                break;
            case R.id.navigation_market:
                if (!(currentFragment instanceof MarketFragment)) {
                    fragment = new MarketFragment();
                }
                itemFav.setVisibility(View.GONE);
                toolbarTitle.setText(R.string.title_market);
                navigationView.getMenu().getItem(2).setChecked(true);
                break;
            case R.id.navigation_favourite:
                itemFav.setVisibility(View.GONE);
                toolbarTitle.setText(R.string.title_favourite);
                if (!(currentFragment instanceof FavouriteFragment)) {
                    fragment = new FavouriteFragment();
                }
                navigationView.getMenu().getItem(1).setChecked(true);
                break;
        }
        if (fragment != null) {
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // commit() only schedules the replace, so findFragmentById can still return the old
            // fragment until the transaction runs.
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            transaction.replace(R.id.content, fragment);
            transaction.commit();
        }
    }

    @Override
    public void resetFav() {
        // Called by fragments through FragmentCommunicator to undo the highlight that OnClick
        // sets.
        itemFav.setActivated(false);
        itemFav.setSelected(false);
    }
}
