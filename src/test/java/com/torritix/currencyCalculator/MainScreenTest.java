/*
 * Robolectric tests of MainActivity's frame. Each bottom-bar item puts its page into R.id.content,
 * sets the toolbar title, and shows the star only on the calculator page. Going back, by key or by
 * onBackPressed, finishes the activity when no ad has loaded.
 */
package com.torritix.currencyCalculator;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.torritix.currencyCalculator.view.CalculatorFragment;
import com.torritix.currencyCalculator.view.FavouriteFragment;
import com.torritix.currencyCalculator.view.MarketFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppRun {

    @Test
    public void bottomBarSwitchesPageTitleAndStar() {
        MainActivity main = start();
        click(main.findViewById(R.id.navigation_favourite));
        assertPage(main, FavouriteFragment.class, "Favourite", View.GONE);
        click(main.findViewById(R.id.navigation_market));
        assertPage(main, MarketFragment.class, "Market", View.GONE);
        click(main.findViewById(R.id.navigation_calculator));
        assertPage(main, CalculatorFragment.class, "Calculator", View.VISIBLE);
    }

    @Test
    public void backFinishesWithoutLoadedAd() {
        // Each way of going back gets a fresh activity, so the first finish cannot hide the
        // second.
        MainActivity byKey = start();
        // Only the key-down event is sent, and it is enough to finish the activity.
        byKey.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(byKey.isFinishing());

        MainActivity byButton = start();
        byButton.onBackPressed();
        assertTrue(byButton.isFinishing());
    }

    private static void assertPage(MainActivity main, Class<? extends Fragment> page, String title, int star) {
        assertTrue(page.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.content)));
        assertEquals(title, text(main, R.id.toolbarTitle));
        // On the other pages the star is GONE, not just INVISIBLE.
        assertEquals(star, main.findViewById(R.id.item_fav).getVisibility());
    }
}
