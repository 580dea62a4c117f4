/*
 * Makes an image view square: after the normal measure it replaces the measured size with one side
 * length taken from the parent's constraints.
 */
package org.mj.zippo.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs the standard measure first, then overrides its result with setMeasuredDimension.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // An exact width becomes the side, e.g. an exact 300 px width gives 300 x 300. In any
        // other width mode the side is the height spec's size, whatever that spec's mode.
        if (widthMode == MeasureSpec.EXACTLY) {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(widthSize, widthSize);
        } else {
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(heightSize, heightSize);
        }
    }
}
