// Stand-in for the support library's fragment transaction, handed on to
// android.app.FragmentTransaction. The framework loads only animators, so the view animation for
// a fragment that comes in is played on its view; the one for the fragment that leaves is not,
// since its view is removed at once.
package android.support.v4.b;

import android.app.FragmentTransaction;

public class w {
    private final FragmentTransaction transaction;
    private int enterAnimation;

    w(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** View animations for the fragment that comes in and the one that leaves. */
    public w a(int enter, int exit) {
        enterAnimation = enter;
        return this;
    }

    /** Replaces the container's fragment with this one, under the tag. */
    public w a(int containerViewId, m fragment, String tag) {
        fragment.enterAnimation = enterAnimation;
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    /** Commits. */
    public int b() {
        return transaction.commit();
    }
}
