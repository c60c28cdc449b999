package com.bellerex.sagarale.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        for (int i = 1; i < navigation.getChildCount(); i++) {
            TextView row = (TextView) navigation.getChildAt(i);
            if (row.getText().toString().equals(title)) {
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no drawer row " + title);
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
