// Stand-in for the SuperTextView library (com.allen.library): a settings row with a left icon, a left and a right text.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A horizontal row: icon, left text, then the right text at the end. From XML it reads only
 * framework attributes: android:text (left text), android:summary (right text), android:icon
 * (left icon), android:textColor (left text) and android:textSize (both texts).
 */
public class SuperTextView extends LinearLayout {
    private final ImageView leftIcon;
    private final TextView leftText;
    private final TextView rightText;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));
        int iconSize = dp(32);
        leftIcon = new ImageView(context);
        leftIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        iconParams.rightMargin = dp(10);
        addView(leftIcon, iconParams);
        leftText = new TextView(context);
        addView(leftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightText = new TextView(context);
        rightText.setTextColor(Color.parseColor("#999999"));
        addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Sorted by attribute id, as obtainStyledAttributes needs.
        int[] wanted = {android.R.attr.icon, android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text, android.R.attr.summary};
        TypedArray ta = context.obtainStyledAttributes(attrs, wanted);
        Drawable icon = ta.getDrawable(0);
        float textSize = ta.getDimension(1, 14 * getResources().getDisplayMetrics().scaledDensity);
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        leftText.setTextColor(ta.getColor(2, Color.parseColor("#333333")));
        leftText.setText(ta.getText(3));
        rightText.setText(ta.getText(4));
        ta.recycle();
        leftText.setSingleLine();
        rightText.setSingleLine();
        leftIcon.setImageDrawable(icon);
        leftIcon.setVisibility(icon == null ? GONE : VISIBLE);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public SuperTextView setLeftString(CharSequence text) {
        leftText.setText(text);
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        rightText.setText(text);
        return this;
    }

    public SuperTextView setLeftTextColor(int color) {
        leftText.setTextColor(color);
        return this;
    }

    public SuperTextView setRightTextColor(int color) {
        rightText.setTextColor(color);
        return this;
    }

    /** The left icon view, shown from now on (callers load pictures into it). */
    public ImageView getLeftIconIV() {
        leftIcon.setVisibility(View.VISIBLE);
        return leftIcon;
    }

    /** Draws the row as a white rounded box outlined in the current left text colour. */
    public SuperTextView useShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.WHITE);
        shape.setCornerRadius(dp(4));
        shape.setStroke(dp(1), leftText.getCurrentTextColor());
        setBackground(shape);
        return this;
    }
}
