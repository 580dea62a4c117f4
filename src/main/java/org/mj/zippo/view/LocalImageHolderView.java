/*
 * Supplies banner pages to convenientbanner's holder contract. createView builds one ImageView and
 * keeps it, and updateUI later has Glide load the given string into that same view, so createView
 * must run first.
 */
package org.mj.zippo.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;

/**
 * One banner page: the picture at the given URL, cropped to fill the page.
 */
public class LocalImageHolderView implements Holder<String> {
    /**
     * Set by createView and reused by every updateUI call on this holder; it stays null until
     * createView runs.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void updateUI(Context context, int position, String data) {
        Glide.with(context).load(data).into(imageView);
    }
}
