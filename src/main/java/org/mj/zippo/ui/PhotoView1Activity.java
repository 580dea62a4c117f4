/*
 * Full-screen viewer for a single image, started through the static open overloads, which pack a
 * URL or a Uri plus a type string into the intent extras. onCreate reads those extras back. A
 * non-empty URL is loaded with Glide in preference to the Uri. Type "1" loads the image with a
 * radius-30 blur, and any other value loads it plainly. The same fields drive both save paths, the
 * save button and a long press, so an image opened by Uri or marked "1" is never stored.
 */
package org.mj.zippo.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.mj.zippo.R;
import org.mj.zippo.common.BaseActivity;
import org.mj.zippo.utils.ImageUtils;

/**
 * Shows one image from a URL or a Uri. Tapping the image closes the screen. The save button and a
 * long press store URL images in the gallery, unless they are shown blurred (type "1").
 */
public class PhotoView1Activity extends BaseActivity {

    private String imageUrl;
    /**
     * Every open overload sets this extra; the two-argument overload passes the caller's value
     * through unchanged.
     */
    private String type;//1:模糊显示，不可保存


    @BindView(R.id.photo_view)
    ImageView photoView;
    @BindView(R.id.activity_photo_view)
    FrameLayout activityPhotoView;
    @BindView(R.id.save)
    TextView save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view1);
        ButterKnife.bind(this);
        // PhotoView的设置图片资源
        Bundle extras = getIntent().getExtras();
        // When open(Uri) started the screen, imageUrl is absent, so the else branch loads the Uri
        // instead.
        imageUrl = extras.getString("imageUrl");
        type = extras.getString("type");
        Uri uri = extras.getParcelable("uri");
        if (!TextUtils.isEmpty(imageUrl)) {
            // Blurred loading also turns off animation; the unblurred paths keep Glide's default
            // load.
            if(type.equals("1")){
                Glide.with(this)
                        .load(imageUrl)
                        .crossFade()
                        .dontAnimate()//去动画
                        .bitmapTransform(new BlurTransformation(this, 30))
                        .into(photoView);
            }else {
                Glide.with(this).load(imageUrl).into(photoView);
            }
        } else {
            if(type.equals("1")){
                Glide.with(this)
                        .load(uri)
                        .crossFade()
                        .dontAnimate()//去动画
                        .bitmapTransform(new BlurTransformation(this, 30))
                        .into(photoView);
            }else {
                Glide.with(this).load(uri).into(photoView);
            }


        }

        // Returning true consumes the long press, so lifting the finger does not also fire the
        // click that closes the screen.
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only a URL image can be saved, so an image opened by Uri is never stored. As with
                // the save button, a blurred image ("1") is never stored.
                if (!TextUtils.isEmpty(imageUrl) && !type.equals("1")) {
                    ImageUtils.saveImageToGallery(imageUrl);
                }
                return true;
            }
        });
    }

    /**
     * Type "0" shows the image unblurred, but with no imageUrl neither the button nor a long press
     * can save it.
     */
    public static void open(Uri uri) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("uri", uri);
        bundle.putString("type", "0");
        ActivityUtils.startActivity(bundle, PhotoView1Activity.class);
    }

    public static void open(String imageUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("type", "0");
        ActivityUtils.startActivity(bundle, PhotoView1Activity.class);
    }

    /**
     * The caller picks the type; passing "1" both blurs the image and blocks saving.
     */
    public static void open(String imageUrl, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("type", type);
        ActivityUtils.startActivity(bundle, PhotoView1Activity.class);
    }

    /**
     * The generated binding calls this for both views, so the id decides between saving and
     * closing.
     */
    @OnClick({R.id.save, R.id.photo_view})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.save) {
            // With an empty imageUrl, as on a Uri-opened screen, the save button does nothing.
            if (!TextUtils.isEmpty(imageUrl)) {
                if(type.equals("1")){
                    return;
                }
                ImageUtils.saveImageToGallery(imageUrl);
            }
        } else if (id == R.id.photo_view) {
            onBackPressed();
        }
    }
}
