// Stand-in for the support library's DrawerLayout: it holds the content and, above it, the
// drawer (the child with layout_gravity start), which shows only while open.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    /** Told when the drawer opens, a(View), and closes, b(View). */
    public interface c {
        void a(View drawerView);

        void b(View drawerView);
    }

    private View drawer;
    private c listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity == Gravity.START) {
                drawer = child;
                drawer.setVisibility(GONE);
            }
        }
    }

    public void setDrawerListener(c listener) {
        this.listener = listener;
    }

    /** Opens the drawer. */
    public void h(int gravity) {
        if (!g(gravity)) {
            drawer.setVisibility(VISIBLE);
            drawer.bringToFront();
            if (listener != null) {
                listener.a(drawer);
            }
        }
    }

    /** Closes the drawer. */
    public void b() {
        if (g(Gravity.START)) {
            drawer.setVisibility(GONE);
            if (listener != null) {
                listener.b(drawer);
            }
        }
    }

    /** Whether the drawer is open. */
    public boolean g(int gravity) {
        return drawer.getVisibility() == VISIBLE;
    }
}
