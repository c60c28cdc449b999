package com.bellerex.sagarale.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Starts MainActivity and works it as a user would. */
class Screens {

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the drawer row with this title. */
    static void tap(MainActivity activity, String title) {
        NavigationView navigation = activity.findViewById(com.bellerex.sagarale.R.id.nav_view);
        ArrayList<View> found = new ArrayList<>();
        navigation.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        if (found.isEmpty()) {
            // The last rows lie below the screen's edge until the drawer is scrolled.
            navigation.getChildAt(0).scrollBy(0, navigation.getHeight());
            navigation.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        }
        // The row is the title's parent.
        ((View) found.get(0).getParent()).performClick();
        settle(activity);
    }

    /** Draws frames until the drawer's slide is over: the drawer moves as it is drawn. */
    static void settle(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            screen.draw(canvas);
        }
    }

    /** The view that the section in R.id.frame shows. */
    static View section(MainActivity activity) {
        return ((ViewGroup) activity.findViewById(com.bellerex.sagarale.R.id.frame)).getChildAt(0);
    }

    /** Runs the main looper until the condition holds, as background replies arrive. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
