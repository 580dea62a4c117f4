/*
 * Draws a star rating as text, not drawables. The constructor reads the star count and the rating
 * from layout attributes, appends one star character per star, and gives each character its own
 * colour span.
 */
package org.mj.zippo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

/**
 * A row of stars: the first android:rating of them filled, the rest of android:numStars grey
 * (numStars defaults to 5, rating to 0).
 */
public class RatingBar extends AppCompatTextView {

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sorted by attribute id, as obtainStyledAttributes needs.
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.numStars, android.R.attr.rating});
        int numStars = ta.getInt(0, 5);
        // The float rating is rounded to whole stars; for example 3.5 rounds to 4, so four stars
        // get the filled colour.
        int rating = Math.round(ta.getFloat(1, 0));
        ta.recycle();
        SpannableStringBuilder stars = new SpannableStringBuilder();
        // With numStars zero or negative the loop never runs, and the text is left empty.
        for (int i = 0; i < numStars; i++) {
            stars.append("★");
            int color = i < rating ? Color.parseColor("#FFB400") : Color.parseColor("#DDDDDD");
            // The span covers exactly character i, because each star is a single char appended in
            // order; EXCLUSIVE_EXCLUSIVE keeps it from spreading onto the characters appended
            // after it.
            stars.setSpan(new ForegroundColorSpan(color), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setGravity(Gravity.CENTER_VERTICAL);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setIncludeFontPadding(false);
        setText(stars);
    }
}
