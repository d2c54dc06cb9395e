/*
 * Robolectric tests of the market page against the local rate server. They cover the full list
 * with its ad slots, the first row's text and flag, and a rebind once the country list no longer
 * holds the rate's target. They also cover two failing requests. Each test waits for the
 * calculator's first rate before opening the page. Two tests replace the static
 * CurrencyCalculator.allCountryList with USD alone.
 */
package com.torritix.currencyCalculator;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.NativeExpressAdView;
import com.torritix.currencyCalculator.app.CurrencyCalculator;
import com.torritix.currencyCalculator.models.Country;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarketTest extends AppRun {

    @Test
    public void listsOneUsdInEveryOtherCurrency() throws Exception {
        MainActivity main = start();
        // The calculator's request is answered before the market page is opened.
        waitFor(() -> text(main, R.id.currecyRate1).length() > 0);
        click(main.findViewById(R.id.navigation_market));
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The adapter is set only once the answer arrives.
        waitFor(() -> list.getAdapter() != null);
        // 23 rates, with ad slots at 0, 8, 16 and 24; binding casts each item by its position.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        assertEquals(27, adapter.getItemCount());
        List<String> names = new ArrayList<>();
        for (int position = 0; position < 27; position++) {
            // Each position is bound by hand to a holder of its own view type, which also covers
            // rows the list has not laid out on screen.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            // Every eighth position is an ad: 0, 8, 16 and 24.
            if (position % 8 == 0) {
                assertTrue(((ViewGroup) holder.itemView).getChildAt(0) instanceof NativeExpressAdView);
            } else {
                names.add(text(holder.itemView, R.id.row_title));
            }
        }
        // The names must match the country list without USD, in the same order, which shows the
        // rates follow the order of the query.
        List<String> others = new ArrayList<>();
        for (Country country : CurrencyCalculator.allCountryList) {
            if (!country.getCurrencyCode().equals("USD")) {
                others.add(country.getName());
            }
        }
        assertEquals(others, names);

        // Position 1 holds the first rate, for the first currency other than USD.
        View australia = row(list, 1);
        assertEquals("Australia", text(australia, R.id.row_title));
        assertEquals("1.5230", text(australia, R.id.row_rate));
        waitFor(() -> showsFlag(australia.findViewById(R.id.row_icon), R.drawable.flag_au));
        // The progress dialog is closed once the list is filled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A rate whose target is no known country leaves nothing of the row's last rate.
        CurrencyCalculator.allCountryList = Collections.singletonList(CurrencyCalculator.getCountryValFromCode("USD"));
        // The same holder is bound again, so any text or image left from its first binding would
        // still show.
        adapter.bindViewHolder(list.getChildViewHolder(australia), 1);
        assertEquals("", text(australia, R.id.row_title));
        assertNull(((ImageView) australia.findViewById(R.id.row_icon)).getDrawable());
    }

    @Test
    public void answerOtherThan200ShowsToast() throws Exception {
        MainActivity main = start();
        waitFor(() -> text(main, R.id.currecyRate1).length() > 0);
        // With US dollars alone the request names no pair, and the rate service answers 400.
        Country usd = CurrencyCalculator.getCountryValFromCode("USD");
        // The market page reads the country list when its view is created, so the single-entry
        // list applies to its request.
        CurrencyCalculator.allCountryList = Collections.singletonList(usd);
        click(main.findViewById(R.id.navigation_market));
        assertFailureShown();
        // A failed request sets no adapter.
        assertNull(((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter());
    }

    @Test
    public void stoppedRateServerShowsToast() throws Exception {
        MainActivity main = start();
        waitFor(() -> text(main, R.id.currecyRate1).length() > 0);
        // Stopped after the calculator's answer, so only the market request fails.
        rateServer.stop();
        click(main.findViewById(R.id.navigation_market));
        assertFailureShown();
        assertNull(((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter());
    }
}
