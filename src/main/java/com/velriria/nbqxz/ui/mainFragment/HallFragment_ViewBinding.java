/*
 * Looks up the hall fragment's views in a given root view, assigns them to HallFragment's fields,
 * and routes taps on the search icon and on the mAll text to its onViewClicked. There is only the
 * two-argument constructor, so the caller must supply the fragment's inflated view. unbind clears
 * every field and removes both listeners, and it may be called only once.
 */
package com.velriria.nbqxz.ui.mainFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.velriria.nbqxz.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class HallFragment_ViewBinding implements Unbinder {
  private HallFragment target;

  private View searcheIvClickedView;

  private View mAllClickedView;

  @UiThread
  public HallFragment_ViewBinding(final HallFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The same view becomes both the field and the stored searcheIvClickedView, so unbind can
    // later detach the listener from it.
    view = Utils.findRequiredView(source, R.id.searcheIv, "field 'searcheIv' and method 'onViewClicked'");
    target.searcheIv = Utils.castView(view, R.id.searcheIv, "field 'searcheIv'", ImageView.class);
    searcheIvClickedView = view;
    // The listener is debounced: a repeat tap that arrives before the previous click has been
    // handled is dropped instead of causing a second onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
    view = Utils.findRequiredView(source, R.id.mAll, "field 'mAll' and method 'onViewClicked'");
    target.mAll = Utils.castView(view, R.id.mAll, "field 'mAll'", TextView.class);
    mAllClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mList = Utils.findRequiredViewAsType(source, R.id.mList, "field 'mList'", LinearLayout.class);
    target.mRecycler2 = Utils.findRequiredViewAsType(source, R.id.mRecycler2, "field 'mRecycler2'", LinearLayout.class);
    target.mRecycler1 = Utils.findRequiredViewAsType(source, R.id.mRecycler1, "field 'mRecycler1'", RecyclerView.class);
    // The field name and the layout id differ here: the multiple_status_view field is filled from
    // R.id.multiple_status_view1.
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view1, "field 'multiple_status_view'", MultipleStatusView.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HallFragment target = this.target;
    // Guards against a double unbind, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.searcheIv = null;
    target.viewPager = null;
    target.titlebar = null;
    target.grid = null;
    target.mAll = null;
    target.mList = null;
    target.mRecycler2 = null;
    target.mRecycler1 = null;
    target.multiple_status_view = null;
    target.no = null;

    // Detaching the listeners drops the references that the views hold back to the fragment.
    searcheIvClickedView.setOnClickListener(null);
    searcheIvClickedView = null;
    mAllClickedView.setOnClickListener(null);
    mAllClickedView = null;
  }
}
