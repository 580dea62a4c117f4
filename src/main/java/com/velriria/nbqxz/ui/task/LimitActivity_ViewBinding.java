/*
 * Connects LimitActivity's three SuperTextView rows to their views under a root view and sends
 * their taps to onViewClicked through DebouncingOnClickListener. unbind reverses this and may run
 * only once.
 */
package com.velriria.nbqxz.ui.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.velriria.nbqxz.R;

public class LimitActivity_ViewBinding implements Unbinder {
  private LimitActivity target;

  /**
   * Each of the three view fields keeps one clicked view so that unbind can detach its listener
   * later.
   */
  private View view2131296898;

  private View view2131296593;

  private View view2131297110;

  @UiThread
  public LimitActivity_ViewBinding(LimitActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LimitActivity_ViewBinding(LimitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // SuperTextView. The quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.shimingStv, "field 'shimingStv' and method 'onViewClicked'");
    target.shimingStv = Utils.castView(view, R.id.shimingStv, "field 'shimingStv'", SuperTextView.class);
    view2131296898 = view;
    // All three listeners call the same onViewClicked with the tapped view, which switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteStv, "field 'inviteStv' and method 'onViewClicked'");
    target.inviteStv = Utils.castView(view, R.id.inviteStv, "field 'inviteStv'", SuperTextView.class);
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx, "field 'wx' and method 'onViewClicked'");
    target.wx = Utils.castView(view, R.id.wx, "field 'wx'", SuperTextView.class);
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding no longer holds the activity even if a later
    // step fails.
    this.target = null;

    target.shimingStv = null;
    target.inviteStv = null;
    target.wx = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
  }
}
