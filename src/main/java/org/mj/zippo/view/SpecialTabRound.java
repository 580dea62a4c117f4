/*
 * Enlarges the inherited icon to 36dp square by editing the layout params SpecialTab already
 * attached, so it relies on the super constructor having added the icon.
 */
package org.mj.zippo.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The middle (publish) tab: a SpecialTab with a larger icon.
 */
public class SpecialTabRound extends SpecialTab {

    public SpecialTabRound(Context context) {
        this(context, null);
    }

    public SpecialTabRound(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = dp(36);
        icon.getLayoutParams().width = size;
        icon.getLayoutParams().height = size;
    }
}
