/*
 * Connects a ChangePhoneActivity's fields to the views with matching ids and sends clicks on
 * rightTopTv and authSb to the activity's onViewClicked. unbind clears the fields and removes both
 * listeners. Each lookup throws if its id is missing. The binding can be cleared only once, and a
 * second unbind throws IllegalStateException.
 */
package com.velriria.nbqxz.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.velriria.nbqxz.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  /**
   * The clickable views are saved here because unbind nulls the target's fields before it removes
   * the listeners.
   */
  private View rightTopClickView;

  private View authClickView;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Using the window's decor view as the root lets the lookups reach every view in the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.newphone = Utils.findRequiredViewAsType(source, R.id.newphone, "field 'newphone'", EditText.class);
    target.iphone = Utils.findRequiredViewAsType(source, R.id.iphone, "field 'iphone'", EditText.class);
    // The untyped view is kept so the same object can fill the typed field and also receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.rightTopTv, "field 'rightTopTv' and method 'onViewClicked'");
    target.rightTopTv = Utils.castView(view, R.id.rightTopTv, "field 'rightTopTv'", SuperButton.class);
    rightTopClickView = view;
    // ButterKnife's debouncing listener ignores a second click that comes before clicks are
    // re-enabled on the main thread. This keeps a double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.authSb, "field 'authSb' and method 'onViewClicked'");
    target.authSb = Utils.castView(view, R.id.authSb, "field 'authSb'", SuperButton.class);
    authClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", LinearLayout.class);
    target.activityLogin = Utils.findRequiredViewAsType(source, R.id.activity_login, "field 'activityLogin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // Because target is set to null right after this check, any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newphone = null;
    target.iphone = null;
    target.rightTopTv = null;
    target.codeEt = null;
    target.authSb = null;
    target.cardView = null;
    target.activityLogin = null;

    // The saved views are used here because target.rightTopTv and target.authSb are already null.
    rightTopClickView.setOnClickListener(null);
    rightTopClickView = null;
    authClickView.setOnClickListener(null);
    authClickView = null;
  }
}
