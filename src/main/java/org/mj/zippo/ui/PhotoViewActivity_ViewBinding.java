/*
 * Connects PhotoViewActivity to its layout by id, starting from the window's decor view. It casts
 * the zoomable image, the frame and the save view into the activity's fields and sends clicks on
 * the image and on the save button to onViewClicked through debouncing listeners. unbind clears
 * the fields and listeners, and it can run only once per binding.
 */
package org.mj.zippo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

import org.mj.zippo.R;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  private PhotoViewActivity target;

  private View photoViewView;

  private View saveView;

  @UiThread
  public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
    // Searching from the decor view requires setContentView to have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoViewActivity_ViewBinding(final PhotoViewActivity target, View source) {
    this.target = target;

    View view;
    // A missing photo_view id makes findRequiredView throw, naming the field and method in its
    // message.
    view = Utils.findRequiredView(source, R.id.photo_view, "field 'photoView' and method 'onViewClicked'");
    // The cast fails if the layout's photo_view is not a PhotoView, since the activity's field
    // needs the zoomable type.
    target.photoView = Utils.castView(view, R.id.photo_view, "field 'photoView'", PhotoView.class);
    photoViewView = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // handled, so a quick double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.activityPhotoView = Utils.findRequiredViewAsType(source, R.id.activity_photo_view, "field 'activityPhotoView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewActivity target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.activityPhotoView = null;
    target.save = null;

    // Detaching the listeners releases the activity they captured.
    photoViewView.setOnClickListener(null);
    photoViewView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
