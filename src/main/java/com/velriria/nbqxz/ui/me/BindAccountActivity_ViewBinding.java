/*
 * Connects a BindAccountActivity's fields to the views with matching ids and sends clicks on btn
 * and codeTv to the activity's onViewClicked. unbind undoes all of this. The constructor must run
 * after the activity's layout is set, because each ButterKnife lookup throws when its id is not
 * found. unbind works once per binding, and a second call throws IllegalStateException.
 */
package com.velriria.nbqxz.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velriria.nbqxz.R;

public class BindAccountActivity_ViewBinding implements Unbinder {
  private BindAccountActivity target;

  /**
   * The clickable views are kept here as well as in the target's fields, because unbind clears the
   * target's fields before it removes the listeners.
   */
  private View btnClickView;

  private View codeTvClickView;

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity target) {
    // Using the window's decor view as the root lets the lookups reach every view in the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.accounttv, "field 'accountTv'", EditText.class);
    target.acctv = Utils.findRequiredViewAsType(source, R.id.acctv, "field 'acctv'", TextView.class);
    target.phonNum = Utils.findRequiredViewAsType(source, R.id.phonNum, "field 'phonNum'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // The untyped view is kept so the same object can be cast into the field and also receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnClickView = view;
    // ButterKnife's debouncing listener drops a click that comes before the main thread has
    // re-enabled clicks. This way a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.codeTv, "field 'codeTv' and method 'onViewClicked'");
    target.codeTv = Utils.castView(view, R.id.codeTv, "field 'codeTv'", TextView.class);
    codeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wenzi = Utils.findRequiredViewAsType(source, R.id.wenzi, "field 'wenzi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.name = null;
    target.accountTv = null;
    target.acctv = null;
    target.phonNum = null;
    target.code = null;
    target.btn = null;
    target.codeTv = null;
    target.wenzi = null;

    // These saved references are used because target.btn and target.codeTv are already null at
    // this point.
    btnClickView.setOnClickListener(null);
    btnClickView = null;
    codeTvClickView.setOnClickListener(null);
    codeTvClickView = null;
  }
}
