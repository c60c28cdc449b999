// Stand-in for the design library's NavigationView: its header layout above a row for each item
// of its menu, both named in the layout (app:headerLayout, app:menu). The checked row is shaded.
package android.support.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.bellerex.sagarale.R;

public class NavigationView extends LinearLayout {

    /** a(MenuItem) is called when an item is tapped. */
    public interface a_2 {
        boolean a(MenuItem item);
    }

    private final Menu menu;
    private final View header;
    private a_2 listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.NavigationView);
        header = inflate(context, values.getResourceId(R.styleable.NavigationView_headerLayout, 0), null);
        addView(header);
        menu = new PopupMenu(context, this).getMenu();
        new android.view.MenuInflater(context).inflate(values.getResourceId(R.styleable.NavigationView_menu, 0), menu);
        values.recycle();
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setTextSize(16);
            row.setPadding(48, 12, 48, 12);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.a(item);
                    }
                    shadeChecked();
                }
            });
            addView(row);
        }
    }

    public Menu getMenu() {
        return menu;
    }

    /** Header view N; the layout names one. */
    public View c(int index) {
        return index == 0 ? header : null;
    }

    public void setNavigationItemSelectedListener(a_2 listener) {
        this.listener = listener;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (menu != null) {
            shadeChecked();
        }
    }

    private void shadeChecked() {
        for (int i = 0; i < menu.size(); i++) {
            getChildAt(i + 1).setBackgroundColor(menu.getItem(i).isChecked() ? 0xFFD0D8F0 : 0);
        }
    }
}
