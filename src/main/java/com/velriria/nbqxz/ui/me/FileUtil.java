/*
 * Writes a bitmap to a JPEG file in the app's cache folder and returns the file, or null.
 */
package com.velriria.nbqxz.ui.me;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
    /**
     * Writes the bitmap as a JPEG under the given name in the app's cache folder, replacing an
     * earlier file of that name. null when the bitmap is null or the write fails.
     */
    public static File bitmapToFile(Bitmap bitmap, String fileName) {
        if (bitmap == null) return null;
        // Opening a FileOutputStream on an existing file truncates it, which is why an earlier
        // file with this name is replaced.
        File file = new File(Utils.getApp().getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 on a scale of 0 to 100. try-with-resources closes the stream on
            // both the success path and the error path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
