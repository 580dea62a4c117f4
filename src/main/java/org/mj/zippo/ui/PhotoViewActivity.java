/*
 * Full-screen viewer for a single image in a zoomable PhotoView, started through the static open
 * overloads, which put a URL or a Uri and a type string into the intent extras. onCreate reads
 * them back and loads the non-empty URL in preference to the Uri. Type "1" applies a radius-30
 * blur. Tapping the image goes back, and the save button stores only URL images that are not
 * blurred. Unlike the other viewer, it has no long-press save and gives the image a shared-element
 * transition name.
 */
package org.mj.zippo.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.mj.zippo.R;
import org.mj.zippo.common.BaseActivity;
import org.mj.zippo.utils.ImageUtils;

public class PhotoViewActivity extends BaseActivity {

    private String imageUrl;
    /**
     * Each open overload sets this extra; only the two-argument overload lets the caller choose
     * it.
     */
    private String type;//1:模糊显示，不可保存
    @BindView(R.id.photo_view)
    PhotoView photoView;
    @BindView(R.id.activity_photo_view)
    FrameLayout activityPhotoView;
    @BindView(R.id.save)
    TextView save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        ButterKnife.bind(this);
        // Naming the view "shareImageView" lets a launching screen that uses the same name animate
        // its image into this one.
        ViewCompat.setTransitionName(photoView, "shareImageView");
        // PhotoView的设置图片资源
        Bundle extras = getIntent().getExtras();
        imageUrl = extras.getString("imageUrl");
        type = extras.getString("type");
        Uri uri = extras.getParcelable("uri");
        // A Uri is used only when imageUrl is null or empty, which is the case for screens opened
        // by open(Uri).
        if (!TextUtils.isEmpty(imageUrl)) {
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
            // Blurred loads also disable animation; unblurred ones use Glide's default load.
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
    }



    /**
     * Type "0" means no blur, but without an imageUrl the save button stays inactive.
     */
    public static void open(Uri uri) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("uri", uri);
        bundle.putString("type", "0");
        ActivityUtils.startActivity(bundle, PhotoViewActivity.class);
    }

    public static void open(String imageUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("type", "0");
        ActivityUtils.startActivity(bundle, PhotoViewActivity.class);
    }


    /**
     * Passing "1" here both blurs the image and makes the save button do nothing.
     */
    public static void open(String imageUrl, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("type", type);
        ActivityUtils.startActivity(bundle, PhotoViewActivity.class);
    }

    /**
     * Both bound views send clicks here, and the view id picks between saving and going back.
     */
    @OnClick({R.id.save, R.id.photo_view})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.save) {
            // A Uri-opened screen has no imageUrl, so the save button has no effect there.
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
