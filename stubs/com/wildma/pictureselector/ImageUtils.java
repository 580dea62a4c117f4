// Stand-in for the PictureSelector library (com.wildma.pictureselector): decodes an image file to a Bitmap.
package com.wildma.pictureselector;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageUtils {
    /** null when the path is empty or the file is not a decodable image. */
    public static Bitmap getBitmap(String filePath) {
        if (filePath == null || filePath.isEmpty()) return null;
        return BitmapFactory.decodeFile(filePath);
    }
}
