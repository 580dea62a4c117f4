/*
 * Assigns a BindQRActivity's ma image view and se text view from the view tree, and clears both
 * again in unbind. A missing id throws when binding, and a second unbind throws
 * IllegalStateException.
 */
package com.velriria.nbqxz.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriria.nbqxz.R;

public class BindQRActivity_ViewBinding implements Unbinder {
  private BindQRActivity target;

  @UiThread
  public BindQRActivity_ViewBinding(BindQRActivity target) {
    // The window's decor view is the root, so lookups cover the whole activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindQRActivity_ViewBinding(BindQRActivity target, View source) {
    this.target = target;

    target.ma = Utils.findRequiredViewAsType(source, R.id.ma, "field 'ma'", ImageView.class);
    target.se = Utils.findRequiredViewAsType(source, R.id.se, "field 'se'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindQRActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ma = null;
    target.se = null;
  }
}
