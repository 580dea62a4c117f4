/*
 * Connects PhotoView1Activity to its layout by id, starting from the window's decor view. It casts
 * the image, frame and save views into the activity's fields and sends clicks on the image and on
 * the save button to onViewClicked through debouncing listeners. unbind reverses this by clearing
 * the fields and listeners, and it can run only once per binding.
 */
package org.mj.zippo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.mj.zippo.R;

public class PhotoView1Activity_ViewBinding implements Unbinder {
  private PhotoView1Activity target;

  private View photoViewView;

  private View saveView;

  @UiThread
  public PhotoView1Activity_ViewBinding(PhotoView1Activity target) {
    // The decor view is the search root, so setContentView must already have run when binding
    // happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoView1Activity_ViewBinding(final PhotoView1Activity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, findRequiredView throws, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.photo_view, "field 'photoView' and method 'onViewClicked'");
    target.photoView = Utils.castView(view, R.id.photo_view, "field 'photoView'", ImageView.class);
    photoViewView = view;
    // The debouncing listener ignores a click that arrives while the previous click is still being
    // handled, which stops a double tap from closing or saving twice.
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
    PhotoView1Activity target = this.target;
    // The first unbind nulls target, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.activityPhotoView = null;
    target.save = null;

    // Removing the listeners drops their captured reference to the activity after unbinding.
    photoViewView.setOnClickListener(null);
    photoViewView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
