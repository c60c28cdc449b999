// Stand-in for the support library's fragment manager, handed on to android.app.FragmentManager.
package android.support.v4.b;

import android.app.FragmentManager;

public class q {
    private final FragmentManager manager;

    public q(FragmentManager manager) {
        this.manager = manager;
    }

    /** The fragment added under this tag, or null. */
    public m a(String tag) {
        return (m) manager.findFragmentByTag(tag);
    }

    /** Begins a transaction. */
    public w a() {
        return new w(manager.beginTransaction());
    }
}
