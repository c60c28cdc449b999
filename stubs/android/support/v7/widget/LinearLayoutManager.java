// Stand-in for the support library's LinearLayoutManager: the rows one under another.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class LinearLayoutManager extends RecyclerView.h {
    private final Context context;

    public LinearLayoutManager(Context context) {
        this.context = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    View a(RecyclerView.a_2 adapter) {
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < adapter.a(); i++) {
            RecyclerView.w holder = adapter.a(rows, 0);
            adapter.a(holder, i);
            rows.addView(holder.itemView);
        }
        return rows;
    }
}
