/*
 * Starts Matisse for a result from an activity or a fragment and reads the picked Uris from the
 * returned Intent. The limit from the last pickImage is kept in a static field that getImages
 * applies, so the two must be used in that order.
 */
package org.mj.zippo.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the image picker for a result, and reads the picked images back.
 */
public class MatisseUtils {
    /**
     * The system picker sets no upper limit, so getImages keeps at most the count last asked for.
     */
    private static int lastMaxSelectable = Integer.MAX_VALUE;

    public static void pickImage(Activity activity, int maxSelectable, int requestCode) {
        // Stored before the picker opens; the field is shared by all callers, so the limit last
        // asked for applies to whichever result is read next.
        lastMaxSelectable = maxSelectable;
        Matisse.from(activity).maxSelectable(maxSelectable).forResult(requestCode);
    }

    public static void pickImage(Fragment fragment, int maxSelectable, int requestCode) {
        lastMaxSelectable = maxSelectable;
        Matisse.from(fragment).maxSelectable(maxSelectable).forResult(requestCode);
    }

    public static List<Uri> getImages(Intent data) {
        List<Uri> uris = Matisse.obtainResult(data);
        if (uris.size() > lastMaxSelectable) {
            // Asked for 3 and given 5, the first 3 are kept in a new list; Math.max turns a
            // negative limit into an empty list instead of a subList exception.
            return new ArrayList<>(uris.subList(0, Math.max(lastMaxSelectable, 0)));
        }
        return uris;
    }
}
