/*
 * Connects LookTaskBaseActivity's seven view fields to their views under a root view. sbdetail is
 * also wired to onViewClicked through DebouncingOnClickListener. unbind nulls every field,
 * detaches that listener, and may run only once.
 */
package com.velriria.nbqxz.ui.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.velriria.nbqxz.R;

public class LookTaskBaseActivity_ViewBinding implements Unbinder {
  private LookTaskBaseActivity target;

  /**
   * Only sbdetail has a click handler, so it is the only view kept for unbind.
   */
  private View view2131296861;

  @UiThread
  public LookTaskBaseActivity_ViewBinding(LookTaskBaseActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookTaskBaseActivity_ViewBinding(LookTaskBaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted field name appears in that error.
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", CircleImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.renwushijian = Utils.findRequiredViewAsType(source, R.id.renwushijian, "field 'renwushijian'", TextView.class);
    target.wanchengshijian = Utils.findRequiredViewAsType(source, R.id.wanchengshijian, "field 'wanchengshijian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sbdetail, "field 'sbdetail' and method 'onViewClicked'");
    target.sbdetail = Utils.castView(view, R.id.sbdetail, "field 'sbdetail'", SuperButton.class);
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no arguments, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
    target.weitongguoTitle = Utils.findRequiredViewAsType(source, R.id.weitongguoTitle, "field 'weitongguoTitle'", TextView.class);
    target.weitongguocontent = Utils.findRequiredViewAsType(source, R.id.weitongguocontent, "field 'weitongguocontent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookTaskBaseActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv = null;
    target.titleTv = null;
    target.renwushijian = null;
    target.wanchengshijian = null;
    target.sbdetail = null;
    target.weitongguoTitle = null;
    target.weitongguocontent = null;

    // Detaching the listener stops the button from calling into the activity after unbind.
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
  }
}
