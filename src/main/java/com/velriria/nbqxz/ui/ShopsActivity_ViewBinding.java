/*
 * Fills ShopsActivity's refresh layout and recycler fields with views found by id in a source
 * view, checking each view's type, and sets both fields back to null on unbind.
 */
package com.velriria.nbqxz.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velriria.nbqxz.R;

public class ShopsActivity_ViewBinding implements Unbinder {
  private ShopsActivity target;

  @UiThread
  public ShopsActivity_ViewBinding(ShopsActivity target) {
    // The one-argument form searches the activity window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopsActivity_ViewBinding(ShopsActivity target, View source) {
    this.target = target;

    // Butter Knife throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.categoryRecyclerView, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopsActivity target = this.target;
    // target is cleared at the first unbind, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecycler = null;
  }
}
