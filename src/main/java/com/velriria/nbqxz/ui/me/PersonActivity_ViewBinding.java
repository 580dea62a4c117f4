/*
 * Binds five SuperTextView fields of a PersonActivity to views under a root view, and sends clicks
 * on myheader, nickNameStv, userTypeStv and authoStv to the activity's single onViewClicked(View)
 * handler. accountStv is bound without a click listener. The one-argument constructor uses the
 * window's decor view as the root, and the two-argument one accepts any root. Each clickable view
 * is also kept in a field here, so unbind() can remove its listener after the activity's fields
 * have been nulled. unbind() may be called only once per binding instance.
 */
package com.velriria.nbqxz.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.velriria.nbqxz.R;

public class PersonActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); null after that marks this binding as cleared.
   */
  private PersonActivity target;

  private View myheaderClickView;

  private View nickNameStvClickView;

  private View userTypeStvClickView;

  private View authoStvClickView;

  @UiThread
  public PersonActivity_ViewBinding(PersonActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set or the
    // required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the hierarchy; the description string
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.myheader, "field 'myheader' and method 'onViewClicked'");
    target.myheader = Utils.castView(view, R.id.myheader, "field 'myheader'", SuperTextView.class);
    myheaderClickView = view;
    // The debouncing listener passes the clicked view through, so the shared handler can tell the
    // four rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // accountStv is looked up and cast in one call because it needs no listener and is not kept
    // for unbind().
    target.accountStv = Utils.findRequiredViewAsType(source, R.id.accountStv, "field 'accountStv'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.nickNameStv, "field 'nickNameStv' and method 'onViewClicked'");
    target.nickNameStv = Utils.castView(view, R.id.nickNameStv, "field 'nickNameStv'", SuperTextView.class);
    nickNameStvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userTypeStv, "field 'userTypeStv' and method 'onViewClicked'");
    target.userTypeStv = Utils.castView(view, R.id.userTypeStv, "field 'userTypeStv'", SuperTextView.class);
    userTypeStvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authoStv, "field 'authoStv' and method 'onViewClicked'");
    target.authoStv = Utils.castView(view, R.id.authoStv, "field 'authoStv'", SuperTextView.class);
    authoStvClickView = view;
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
    PersonActivity target = this.target;
    // A second unbind() call lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields first means any later access from the activity sees null
    // rather than stale views.
    target.myheader = null;
    target.accountStv = null;
    target.nickNameStv = null;
    target.userTypeStv = null;
    target.authoStv = null;

    // Listeners are detached through the views kept in this object, because the activity's fields
    // were nulled above; the anonymous listeners capture target, so clearing them drops that
    // reference.
    myheaderClickView.setOnClickListener(null);
    myheaderClickView = null;
    nickNameStvClickView.setOnClickListener(null);
    nickNameStvClickView = null;
    userTypeStvClickView.setOnClickListener(null);
    userTypeStvClickView = null;
    authoStvClickView.setOnClickListener(null);
    authoStvClickView = null;
  }
}
