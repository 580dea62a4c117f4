/*
 * Wires SignUpActivity to its layout: the constructor finds four views by id, stores them in the
 * activity's fields and gives three of them debounced click listeners that all call onViewClicked.
 * unbind later clears those fields and listeners, and may run only once. The one-argument
 * constructor binds against the window's decor view, so the layout must already be set.
 */
package com.velriria.nbqxz.ui.mianDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velriria.nbqxz.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already released.
   */
  private SignUpActivity target;

  /**
   * Keeps the successTv view so unbind can remove its listener after the target field is nulled;
   * the two fields below do the same for tips and times.
   */
  private View view2131296951;

  private View view2131296998;

  private View view2131296997;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.successTv, "field 'successTv' and method 'onViewClicked'");
    target.successTv = Utils.castView(view, R.id.successTv, "field 'successTv'", TextView.class);
    view2131296951 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one is handled, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tips, "field 'tips' and method 'onViewClicked'");
    target.tips = Utils.castView(view, R.id.tips, "field 'tips'", TextView.class);
    view2131296998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.times, "field 'times' and method 'onViewClicked'");
    target.times = Utils.castView(view, R.id.times, "field 'times'", TextView.class);
    view2131296997 = view;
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
    SignUpActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.successTv = null;
    target.tips = null;
    target.times = null;

    view2131296951.setOnClickListener(null);
    view2131296951 = null;
    view2131296998.setOnClickListener(null);
    view2131296998 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
  }
}
