/*
 * Tests the two QQ package names in turn through the PackageManager.
 */
package org.mj.zippo.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class QQUtils {
    /**
     * Whether a QQ client (QQ or QQ Lite) is installed.
     */
    public static boolean isQQClientAvailable(Context context) {
        PackageManager manager = context.getPackageManager();
        for (String name : new String[]{"com.tencent.mobileqq", "com.tencent.qqlite"}) {
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed;
                // the first name found returns true, and false comes only when both are missing.
                manager.getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }
}
