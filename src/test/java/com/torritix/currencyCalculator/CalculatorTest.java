/*
 * Robolectric tests of the calculator page against the local rate server: the first rates shown,
 * the keypad's typing rules, the swap button and a failed request. Each test starts the app afresh
 * through AppRun.start(). It waits for rate text before acting, since the answer comes from
 * another thread. Native graphics let the flag images be drawn and compared.
 */
package com.torritix.currencyCalculator;

import android.app.Dialog;

import com.torritix.currencyCalculator.utils.custom_progress_dialog.CustomProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalculatorTest extends AppRun {

    @Test
    public void convertsWhatTheKeypadTypes() throws Exception {
        MainActivity main = start();
        waitFor(() -> text(main, R.id.currecyRate2).length() > 0);
        assertEquals("1 USD = 83.1200 INR", text(main, R.id.currecyRate1));
        assertEquals("1 INR = 0.0120 USD", text(main, R.id.currecyRate2));
        // The request's progress dialog is the app's own CustomProgressDialog, and it is closed
        // once the answer is shown.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof CustomProgressDialog);
        assertFalse(progress.isShowing());

        // 12.5 × 83.12 = 1039.00, shown with two decimals.
        type(main, "12.5");
        assertAmounts(main, "12.5", "1039.00");
        // A second dot is ignored, so the amount keeps a single decimal point.
        type(main, ".");
        assertAmounts(main, "12.5", "1039.00");
        // Backspace removes the 5, so 12 × 83.12 = 997.44, while the trailing dot stays.
        type(main, "<");
        assertAmounts(main, "12.", "997.44");
        // Three more backspaces clear "12." and both fields go empty rather than showing zero.
        type(main, "<<<");
        assertAmounts(main, "", "");
        // A dot typed into an empty field shows as "0.", which converts to 0.00.
        type(main, ".");
        assertAmounts(main, "0.", "0.00");
        // Two backspaces clear "0." before 1.001 is typed.
        type(main, "<<1.001");
        assertAmounts(main, "1.001", "83.21");
        // At most nine decimals are taken, so of 2345678 the final 8 is dropped.
        type(main, "2345678");
        assertEquals("1.001234567", text(main, R.id.calculator_edittext1));
        // Once nine decimals are there, further digits change nothing.
        type(main, "9");
        assertEquals("1.001234567", text(main, R.id.calculator_edittext1));
    }

    @Test
    public void swapTurnsThePairAndFetchesAgain() throws Exception {
        MainActivity main = start();
        waitFor(() -> text(main, R.id.currecyRate2).length() > 0);
        // roundArrow swaps the two currencies and sends a new request.
        click(main.findViewById(R.id.roundArrow));
        assertEquals("INR", text(main, R.id.currecyName1));
        assertEquals("USD", text(main, R.id.currecyName2));
        waitFor(() -> text(main, R.id.currecyRate1).equals("1 INR = 0.0120 USD"));
        assertEquals("1 USD = 83.1200 INR", text(main, R.id.currecyRate2));
        // Flags load on their own, so the check waits until both show the swapped images.
        waitFor(() -> showsFlag(main.findViewById(R.id.countryFlag1), R.drawable.flag_in)
                && showsFlag(main.findViewById(R.id.countryFlag2), R.drawable.flag_us));
    }

    @Test
    public void failedRequestShowsToastAndHidesProgress() throws Exception {
        // With the server stopped before the app starts, the first request already fails.
        rateServer.stop();
        MainActivity main = start();
        assertFailureShown();
        // A failed request writes no rate text.
        assertEquals("", text(main, R.id.currecyRate1));
    }

    /** Presses the keypad's keys: digits, '.' for the dot and '<' for backspace. */
    private static void type(MainActivity main, String keys) {
        for (char key : keys.toCharArray()) {
            // Keys are found by resource name: t9_key_ plus a digit, dot or backspace. Any other
            // character gives id 0 and no view.
            String name = key == '.' ? "dot" : key == '<' ? "backspace" : String.valueOf(key);
            click(main.findViewById(main.getResources().getIdentifier("t9_key_" + name, "id", main.getPackageName())));
        }
    }

    private static void assertAmounts(MainActivity main, String typed, String converted) {
        assertEquals(typed, text(main, R.id.calculator_edittext1));
        assertEquals(converted, text(main, R.id.calculator_edittext2));
    }
}
