// Stand-in for the CommonTitleBar library (com.wuhenzhizao.titlebar): a bar with a left (back), a centre (title) and a right text view.
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.graphics.ColorUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Left text "返回", the title centred, an empty right text; the text is white on a dark background. */
public class CommonTitleBar extends RelativeLayout {
    private final TextView leftTextView;
    private final TextView centerTextView;
    private final TextView rightTextView;
    private final int textColor;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(48));
        // White text on a dark background colour, dark text otherwise.
        textColor = getBackground() instanceof ColorDrawable
                && ColorUtils.calculateLuminance(((ColorDrawable) getBackground()).getColor()) < 0.5
                ? Color.WHITE : Color.parseColor("#333333");
        leftTextView = add(context, 15, ALIGN_PARENT_LEFT);
        leftTextView.setText("返回");
        centerTextView = add(context, 17, CENTER_IN_PARENT);
        rightTextView = add(context, 15, ALIGN_PARENT_RIGHT);
    }

    private TextView add(Context context, int sp, int rule) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(textColor);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine();
        tv.setPadding(dp(15), dp(12), dp(15), dp(12));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(rule);
        params.addRule(CENTER_VERTICAL);
        addView(tv, params);
        return tv;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }
}
