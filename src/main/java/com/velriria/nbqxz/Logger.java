/*
 * Holds one global screen flag and converts dp values to pixels.
 */
package com.velriria.nbqxz;

import android.content.Context;

public class Logger {
    /**
     * True while the main screen is in front; screens that leave the normal flow clear it.
     */
    public static boolean deb;

    public static void setDeb(boolean deb) {
        Logger.deb = deb;
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.75, 10 dp gives
     * 27.5 + 0.5 = 28 px.
     */
    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
