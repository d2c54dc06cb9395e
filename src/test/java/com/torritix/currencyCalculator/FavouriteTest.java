/*
 * Robolectric tests of the favourites page, built on a shared setup that stars USD → INR, swaps,
 * and stars INR → USD, so each test starts with two stored pairs. They check the list's shape,
 * with an ad slot first and then the pairs in the order starred, and the text and flags of each
 * row. They also check that pressing the star on a new calculator page does not add a copy of a
 * stored pair. Last, they check that a tap opens the pair in the calculator and that a long press
 * deletes one pair from the database.
 */
package com.torritix.currencyCalculator;

import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.NativeExpressAdView;
import com.torritix.currencyCalculator.view.CalculatorFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FavouriteTest extends AppRun {

    @Test
    public void starredPairsAreListedOnceAfterAnAdSlot() throws Exception {
        MainActivity main = starBothWays();
        RecyclerView list = favourites(main);
        // One ad slot at position 0 plus the two pairs.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(((ViewGroup) row(list, 0)).getChildAt(0) instanceof NativeExpressAdView);
        // Rows show the rate without trailing zeros, unlike the calculator's 83.1200.
        assertRow(list, 1, "USD - INR", "1 USD = 83.12 INR");
        assertRow(list, 2, "INR - USD", "1 INR = 0.012 USD");
        View usdInr = row(list, 1);
        // Row flags load on their own, so the check waits for both.
        waitFor(() -> showsFlag(usdInr.findViewById(R.id.countryFlag1), R.drawable.flag_us)
                && showsFlag(usdInr.findViewById(R.id.countryFlag2), R.drawable.flag_in));

        // A new calculator page loads the list, which already holds INR - USD.
        click(main.findViewById(R.id.navigation_calculator));
        // Waits until the new page has its rate before the star is pressed.
        waitFor(() -> text(main, R.id.currecyRate1).length() > 0);
        click(main.findViewById(R.id.item_fav));
        // Still three rows, so the pair was not stored a second time.
        assertEquals(3, favourites(main).getAdapter().getItemCount());
    }

    @Test
    public void tapOpensThePairInTheCalculator() throws Exception {
        MainActivity main = starBothWays();
        // Position 2 is INR - USD, after the ad slot and USD - INR.
        touch(favourites(main), 2, false);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof CalculatorFragment);
        // The bottom bar's selection follows the switch to the calculator.
        assertEquals(R.id.navigation_calculator, ((BottomNavigationView) main.findViewById(R.id.navigation)).getSelectedItemId());
        assertEquals("INR", text(main, R.id.currecyName1));
        assertEquals("USD", text(main, R.id.currecyName2));
        // The opened pair's rate is fetched and shown as the first rate line.
        waitFor(() -> text(main, R.id.currecyRate1).equals("1 INR = 0.0120 USD"));
    }

    @Test
    public void longPressDeletesThePair() throws Exception {
        MainActivity main = starBothWays();
        // A long press on position 1, USD - INR.
        touch(favourites(main), 1, true);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The ad slot plus the one remaining pair.
        assertEquals(2, list.getAdapter().getItemCount());
        assertRow(list, 1, "INR - USD", "1 INR = 0.012 USD");

        // Leaving the page and coming back lists the favourites again, which shows the deletion
        // was stored.
        click(main.findViewById(R.id.navigation_market));
        list = favourites(main);
        assertEquals(2, list.getAdapter().getItemCount());
        assertRow(list, 1, "INR - USD", "1 INR = 0.012 USD");
    }

    /** Stars USD → INR, swaps, and stars INR → USD. */
    private static MainActivity starBothWays() throws Exception {
        MainActivity main = start();
        // Starring waits for the exact rate, and the selected state shows that the star took
        // effect.
        waitFor(() -> text(main, R.id.currecyRate1).equals("1 USD = 83.1200 INR"));
        click(main.findViewById(R.id.item_fav));
        assertTrue(main.findViewById(R.id.item_fav).isSelected());
        click(main.findViewById(R.id.roundArrow));
        // After the swap, waits for the inverse rate before starring the second pair.
        waitFor(() -> text(main, R.id.currecyRate1).equals("1 INR = 0.0120 USD"));
        click(main.findViewById(R.id.item_fav));
        return main;
    }

    private static RecyclerView favourites(MainActivity main) {
        // Switches to the favourites page and returns the list view found there.
        click(main.findViewById(R.id.navigation_favourite));
        return main.findViewById(R.id.recyclerView);
    }

    private static void assertRow(RecyclerView list, int position, String pair, String rate) throws InterruptedException {
        // Each field is read from the row once it is laid out.
        assertEquals(pair, text(row(list, position), R.id.currencyValue));
        assertEquals(rate, text(row(list, position), R.id.currecyRate));
    }
}
