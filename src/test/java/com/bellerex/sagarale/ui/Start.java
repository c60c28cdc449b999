package com.bellerex.sagarale.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bellerex.sagarale.R;
import com.bellerex.sagarale.b.RetrofitClient;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (see README): launches MainActivity under Robolectric, prints the title and the
 * drawer header, and saves the screen to target/start.png. -Dapi=URL points the app at a server;
 * -Dsection=TITLE opens that drawer section first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        RetrofitClient.BASE_URL = System.getProperty("api", RetrofitClient.BASE_URL);
        MainActivity activity = Screens.start();
        if (System.getProperty("section") != null) {
            Screens.tap(activity, System.getProperty("section"));
            Thread.sleep(2000);
            Screens.idle();
        }
        // Lets the frame callbacks lay the screen out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        System.out.println("Header: " + ((TextView) activity.findViewById(R.id.name)).getText()
                + " / " + ((TextView) activity.findViewById(R.id.subDetail)).getText());
        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/start.png");
    }
}
