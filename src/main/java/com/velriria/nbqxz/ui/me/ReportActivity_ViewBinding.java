/*
 * Finds ReportActivity's stv, sb, recyclerView and supplyEt in a source view and stores them in
 * the activity's fields. It also wires clicks on sb to onViewClicked(). unbind() reverses this by
 * nulling the fields and the listener, and it can run only once.
 */
package com.velriria.nbqxz.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.velriria.nbqxz.R;

/**
 * Binds ReportActivity's views. Only sb gets a click listener, which goes to onViewClicked().
 */
public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * Holds its own reference to sb so unbind can remove the listener after target.sb has been
   * cleared.
   */
  private View sbView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // Uses the window's decor view as the source, so views are searched in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.stv = Utils.findRequiredViewAsType(source, R.id.stv, "field 'stv'", SuperTextView.class);
    // findRequiredView throws if the id is not in the source. The description string names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.sb, "field 'sb' and method 'onViewClicked'");
    target.sb = view;
    sbView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.supplyEt = Utils.findRequiredViewAsType(source, R.id.supplyEt, "field 'supplyEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stv = null;
    target.sb = null;
    target.recyclerView = null;
    target.supplyEt = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    sbView.setOnClickListener(null);
    sbView = null;
  }
}
