/*
 * Fills the four public view fields of TabLayoutActivity by id, checking each view's type against
 * its field, and sets them back to null when unbound. The one-argument constructor searches the
 * activity's decor view, so it only finds these views once the content view has been set.
 */
package com.velriria.nbqxz.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.velriria.nbqxz.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class TabLayoutActivity_ViewBinding implements Unbinder {
  private TabLayoutActivity target;

  @UiThread
  public TabLayoutActivity_ViewBinding(TabLayoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabLayoutActivity_ViewBinding(TabLayoutActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes Butter Knife throw, and the quoted text names
    // the field that failed.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabLayoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind throws instead of running
    // again.
    this.target = null;

    // After unbind all four fields are null until the activity binds again.
    target.titlebar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.multipleStatusView = null;
  }
}
