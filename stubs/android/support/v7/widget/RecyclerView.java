// Stand-in for the support library's RecyclerView: a scrolling view that holds the rows its layout
// manager makes from its adapter, one per item.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    private h layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A hint for the library's list; this one is measured from its rows either way. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(h layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setAdapter(a_2 adapter) {
        removeAllViews();
        addView(layoutManager.a(adapter));
    }

    /** A row holder: itemView is the row. */
    public static class w {
        public final View itemView;

        public w(View itemView) {
            this.itemView = itemView;
        }
    }

    /**
     * The adapter: a() is the item count, a(ViewGroup, int) creates a row holder, a(VH, int)
     * binds item N to a holder.
     */
    public abstract static class a_2<VH extends w> {
        public abstract int a();

        public abstract VH a(ViewGroup parent, int viewType);

        public abstract void a(VH holder, int position);
    }

    /** The layout manager: lays out a row for each of the adapter's items. */
    public abstract static class h {
        abstract View a(a_2 adapter);
    }
}
