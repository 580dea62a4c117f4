// Stand-in for MobTools (com.mob.tools.utils): screen size from the display metrics.
package com.mob.tools.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ResHelper {
    /** {width, height} in pixels. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
