package com.torritix.currencyCalculator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app under Robolectric, its host here: the rate server runs and the JVM's HTTP proxy
 * points at it (AppRun); BaseActivity shows the splash, MainActivity opens on the calculator, and
 * once the rates are in, the screen is saved as target/start.png (or the file -Dscreenshot names).
 * It runs only when asked: mvn -B -Pstart test
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppRun {

    @Test
    public void startAndSaveScreen() throws Exception {
        MainActivity main = start();
        waitFor(() -> text(main, R.id.currecyRate2).length() > 0);
        idleFor(500);
        View root = main.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (OutputStream out = new FileOutputStream(System.getProperty("screenshot", "target/start.png"))) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
