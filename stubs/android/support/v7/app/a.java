// Stand-in for the support library's action bar, handed on to android.app.ActionBar.
package android.support.v7.app;

import android.app.ActionBar;

public class a {
    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void a(CharSequence title) {
        actionBar.setTitle(title);
    }

    /** Shows the up arrow; a tap arrives as android.R.id.home. */
    public void b(boolean showUp) {
        actionBar.setDisplayHomeAsUpEnabled(showUp);
    }

    public void a(boolean showHome) {
        actionBar.setDisplayShowHomeEnabled(showHome);
    }
}
