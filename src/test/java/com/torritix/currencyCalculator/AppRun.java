package com.torritix.currencyCalculator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.torritix.currencyCalculator.extras.Constants;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import rateserver.RateServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the rate server for each test, the JVM's HTTP proxy pointed at it, and drives the app as a
 * user does: from BaseActivity through the splash to MainActivity, the main looper idled after
 * each step.
 */
public abstract class AppRun {
    protected RateServer rateServer;

    @Before
    public void startRateServer() throws IOException {
        rateServer = new RateServer(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(rateServer.getPort()));
    }

    @After
    public void stopRateServer() {
        rateServer.stop();
    }

    /** Launches BaseActivity, lets the splash pass and opens the MainActivity it started. */
    public static MainActivity start() {
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class).setup().get();
        idleFor(Constants.SPLASH_TIME_OUT);
        Intent next = shadowOf(base).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper until the condition holds (answers come from other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            idleFor(10);
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Waits for the toast of a failed request and checks that the progress dialog is gone. */
    public static void assertFailureShown() throws InterruptedException {
        waitFor(() -> Constants.Internet.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Whether the view shows the placeholder flag at its middle; Glide decodes to RGB_565, so each
     * channel may be off by a few steps.
     */
    public static boolean showsFlag(View view, int flag) {
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        int colour = shown.getPixel(view.getWidth() / 2, view.getHeight() / 2);
        int expected = BitmapFactory.decodeResource(view.getResources(), flag).getPixel(0, 0);
        for (int shift = 0; shift <= 16; shift += 8) {
            if (Math.abs((colour >> shift & 0xFF) - (expected >> shift & 0xFF)) > 8) {
                return false;
            }
        }
        return true;
    }

    public static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's row at position, once it is laid out. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        waitFor(() -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Touches the list's row at position, held for a long press or let go at once for a tap. */
    public static void touch(RecyclerView list, int position, boolean longPress) throws InterruptedException {
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            idleFor(ViewConfiguration.getLongPressTimeout() + 100);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
