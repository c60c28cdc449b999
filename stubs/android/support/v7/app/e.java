// Stand-in for the support library's activity base, handed on to android.app.Activity.
package android.support.v7.app;

import android.app.Activity;
import android.app.Fragment;
import android.support.v4.b.m;
import android.support.v4.b.q;
import android.widget.Toolbar;

public class e extends Activity {

    /** Makes the toolbar this activity's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public a f() {
        return new a(getActionBar());
    }

    public q e() {
        return new q(getFragmentManager());
    }

    /** A permission result reaches every fragment, as in the support library. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment : getFragmentManager().getFragments()) {
            if (fragment instanceof m) {
                ((m) fragment).a(requestCode, permissions, grantResults);
            }
        }
    }
}
