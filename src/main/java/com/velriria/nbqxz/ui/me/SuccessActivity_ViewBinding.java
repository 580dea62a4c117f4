/*
 * Binds a SuccessActivity's four view fields from a root view and sends a debounced click on the
 * finish view to the activity's no-argument onViewClicked. unbind clears the fields and that
 * listener, and a second unbind throws.
 */
package com.velriria.nbqxz.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velriria.nbqxz.R;

public class SuccessActivity_ViewBinding implements Unbinder {
  private SuccessActivity target;

  private View finishView;

  @UiThread
  public SuccessActivity_ViewBinding(SuccessActivity target) {
    // The root is the window's decor view, so binding must come after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessActivity_ViewBinding(final SuccessActivity target, View source) {
    this.target = target;

    View view;
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.successTv = Utils.findRequiredViewAsType(source, R.id.successTv, "field 'successTv'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    // finish is found before the cast so the binder can keep the view and detach its listener in
    // unbind.
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", TextView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.successTv = null;
    target.tips = null;
    target.finish = null;

    finishView.setOnClickListener(null);
    finishView = null;
  }
}
