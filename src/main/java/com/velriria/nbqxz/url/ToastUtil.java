/*
 * Shows a short toast through the application context, so the toast holds no reference to the
 * calling activity.
 */
package com.velriria.nbqxz.url;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtil {
    /**
     * A null context (a detached fragment's getActivity()) falls back to the application.
     */
    public static void show(Context context, String msg) {
        Toast.makeText(context == null ? Utils.getApp() : context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
