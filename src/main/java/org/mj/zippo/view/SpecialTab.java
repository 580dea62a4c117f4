/*
 * Builds a centred vertical column inside the tab, a 24dp icon over a 12sp title, and keeps the
 * shown icon and text colour in step with a remembered checked flag. Every setter stores its value
 * and then re-runs setChecked with the current flag. So initialize and the colour setters can be
 * called in any order, before or after the tab is checked.
 */
package org.mj.zippo.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * Bottom tab: an icon over a title. The icon and the title colour switch with the checked state.
 */
public class SpecialTab extends BaseTabItem {
    protected final ImageView icon;
    protected final TextView title;
    /**
     * Zero means no icon has been given yet; setChecked then leaves the icon as it is.
     */
    private int normalRes;
    private int selectedRes;
    private int defaultTextColor = Color.GRAY;
    private int checkedTextColor = Color.BLACK;
    /**
     * The last state passed to setChecked, replayed whenever a resource or a colour changes.
     */
    private boolean checked;

    public SpecialTab(Context context) {
        this(context, null);
    }

    public SpecialTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        int size = dp(24);
        column.addView(icon, new LinearLayout.LayoutParams(size, size));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        column.addView(title);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Converts dp to pixels and rounds; at density 2.0, dp(24) gives 48.
     */
    protected int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Icon resources for the unchecked and checked states, and the title.
     */
    public void initialize(int normalRes, int selectedRes, String title) {
        this.normalRes = normalRes;
        this.selectedRes = selectedRes;
        this.title.setText(title);
        setChecked(checked);
    }

    public void setTextDefaultColor(int color) {
        defaultTextColor = color;
        setChecked(checked);
    }

    public void setTextCheckedColor(int color) {
        checkedTextColor = color;
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        int res = checked ? selectedRes : normalRes;
        // Skipping 0 lets a tab that has not been initialized keep an empty icon rather than be
        // given resource 0.
        if (res != 0) icon.setImageResource(res);
        title.setTextColor(checked ? checkedTextColor : defaultTextColor);
    }
}
