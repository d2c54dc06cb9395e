/*
 * Robolectric test of the country picker opened from either flag of the calculator. It checks the
 * dialog's title and length and taps a country by name. Then it waits for that side's currency
 * code, the new rate and the flag. Picking the second side first and then the first side shows
 * that each pick keeps the other side's currency.
 */
package com.torritix.currencyCalculator;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torritix.currencyCalculator.app.CurrencyCalculator;
import com.torritix.currencyCalculator.view.CountryPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerTest extends AppRun {

    @Test
    public void pickedCurrencySetsThatSideAndFetchesAgain() throws Exception {
        MainActivity main = start();
        waitFor(() -> text(main, R.id.currecyRate2).length() > 0);

        CountryPicker picker = pick(main, R.id.countryFlag2, "Japan");
        // Once a country is picked, the picker is no longer added.
        assertFalse(picker.isAdded());
        assertEquals("JPY", text(main, R.id.currecyName2));
        waitFor(() -> text(main, R.id.currecyRate1).equals("1 USD = 151.4800 JPY"));
        waitFor(() -> showsFlag(main.findViewById(R.id.countryFlag2), R.drawable.flag_jp));

        pick(main, R.id.countryFlag1, "United Kingdom");
        assertEquals("GBP", text(main, R.id.currecyName1));
        // Only the first side changed, so the rate is now GBP to JPY.
        waitFor(() -> text(main, R.id.currecyRate1).equals("1 GBP = 191.9899 JPY"));
        waitFor(() -> showsFlag(main.findViewById(R.id.countryFlag1), R.drawable.flag_gb));
    }

    /** Taps a flag, checks that the picker lists every country, and taps the named one. */
    private static CountryPicker pick(MainActivity main, int flag, String name) throws InterruptedException {
        click(main.findViewById(flag));
        // The picker is a child of the calculator fragment in R.id.content, under the tag
        // COUNTRY_PICKER.
        CountryPicker picker = (CountryPicker) main.getSupportFragmentManager().findFragmentById(R.id.content)
                .getChildFragmentManager().findFragmentByTag("COUNTRY_PICKER");
        // The title must be shown; the dialog theme set in newInstance is what makes it appear.
        TextView title = picker.getDialog().findViewById(R.id.title);
        assertTrue(title.isShown());
        assertEquals("Select Country", title.getText().toString());
        RecyclerView list = picker.getView().findViewById(R.id.recyclerView);
        // The picker lists the whole country list.
        assertEquals(CurrencyCalculator.allCountryList.size(), list.getAdapter().getItemCount());
        int position = 0;
        // Linear search by name; a name that is not in the list runs past the end and throws.
        while (!CurrencyCalculator.allCountryList.get(position).getName().equals(name)) {
            position++;
        }
        // Scrolls first so the row is laid out before it is touched.
        list.scrollToPosition(position);
        touch(list, position, false);
        return picker;
    }
}
