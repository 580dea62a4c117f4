/*
 * Fetches an image through Glide as a Bitmap and inserts it into MediaStore's images, reporting
 * the outcome with a toast.
 */
package org.mj.zippo.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Saving images to the phone's picture gallery.
 */
public class ImageUtils {
    /**
     * Loads the image (URL or file path) and inserts it into the gallery; a toast tells the
     * outcome. Call on the main thread.
     */
    public static void saveImageToGallery(String imageUrl) {
        // Loads with the application context, so the load is not tied to the lifecycle of any one
        // screen.
        Glide.with(Utils.getApp()).load(imageUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                String saved = null;
                try {
                    // insertImage gives the new item's URI string, or null when it fails; an
                    // exception leaves saved null as well, so both lead to the failure toast. The
                    // title is IMG_ followed by the current time in milliseconds.
                    saved = MediaStore.Images.Media.insertImage(Utils.getApp().getContentResolver(), bitmap,
                            "IMG_" + System.currentTimeMillis(), null);
                } catch (Exception ignored) {
                }
                ToastUtils.showShort(saved != null ? "图片已保存到相册" : "图片保存失败");
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                ToastUtils.showShort("图片保存失败");
            }
        });
    }
}
