/*
 * Drives the app's launch under Robolectric in three tests: the splash and what it sets up, back
 * pressed during the splash, and a destination currency that follows the network country. Each
 * test reaches the main screen through start(), inherited from AppRun. Rate text is polled with
 * waitFor and checked only once it is filled.
 */
package com.torritix.currencyCalculator;

import android.content.Context;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.View;

import com.torritix.currencyCalculator.app.MyDatabaseHelper;
import com.torritix.currencyCalculator.extras.Constants;
import com.torritix.currencyCalculator.utils.AppPreference;
import com.torritix.currencyCalculator.view.CalculatorFragment;
import com.torritix.currencyCalculator.view.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppRun {

    @Test
    public void splashThenCalculatorPage() throws Exception {
        long launched = SystemClock.uptimeMillis();
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Fragment splash = base.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(splash instanceof Splash);
        assertTrue(splash.getView().findViewById(R.id.progressBar).isShown());
        assertNotNull(MyDatabaseHelper.getDataHelper());
        assertTrue(AppPreference.sharedPreferences.contains("countryCode"));
        // peekNextStartedActivity leaves the started intent queued, where getNextStartedActivity
        // would take it, so the wait ends as soon as the splash launches something.
        waitFor(() -> shadowOf(base).peekNextStartedActivity() != null);
        assertTrue(SystemClock.uptimeMillis() - launched >= Constants.SPLASH_TIME_OUT);

        // The page and the default USD to INR pair are asserted at once, but the rate text appears
        // later and is awaited.
        MainActivity main = start();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof CalculatorFragment);
        assertEquals("Calculator", text(main, R.id.toolbarTitle));
        assertEquals(View.VISIBLE, main.findViewById(R.id.item_fav).getVisibility());
        assertEquals("USD", text(main, R.id.currecyName1));
        assertEquals("INR", text(main, R.id.currecyName2));
        waitFor(() -> text(main, R.id.currecyRate1).length() > 0);
        assertEquals("1 USD = 83.1200 INR", text(main, R.id.currecyRate1));
    }

    @Test
    public void backDuringTheSplashOpensNothing() {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        // Back is pressed and the activity is destroyed; only after that does the test idle for
        // the splash timeout, so a null next activity means the pending launch never ran.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        idleFor(Constants.SPLASH_TIME_OUT);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void destinationFollowsTheNetworkCountry() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The country is set before start() because the destination currency, its rate and its
        // flag are all chosen from it.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("jp");
        MainActivity main = start();
        assertEquals("JPY", text(main, R.id.currecyName2));
        waitFor(() -> text(main, R.id.currecyRate1).equals("1 USD = 151.4800 JPY"));
        assertTrue(showsFlag(main.findViewById(R.id.countryFlag2), R.drawable.flag_jp));
    }
}
