/*
 * Thin wrappers over Glide.with(context).load(...).into(...); the two overloads differ only in the
 * source, a URL string or a drawable resource id.
 */
package org.mj.zippo.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image, by URL or by drawable resource, into an ImageView.
 */
public class GlideUtils {
    public static void loadUrlInto(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadUrlInto(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }
}
