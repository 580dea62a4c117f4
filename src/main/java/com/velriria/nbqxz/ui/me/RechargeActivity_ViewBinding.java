/*
 * Binds RechargeActivity's amount field, its two payment rows, their two indicators and the submit
 * button to views under a root view. Clicks on all five clickable views go to the shared
 * onViewClicked(View), which tells them apart by id. moneEt gets no listener. Each clickable view
 * is kept in a field so unbind() can remove its listener after nulling the activity's fields;
 * calling unbind() a second time throws.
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

import com.allen.library.SuperTextView;
import com.velriria.nbqxz.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null as its already-cleared flag.
   */
  private RechargeActivity target;

  private View alizhifuClickView;

  private View aliIvClickView;

  private View weixinzhifuClickView;

  private View wexinIvClickView;

  private View withDrawClickView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the decor view as the root, so setContentView must already have run or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // The typed lookup throws if the view is missing or is not an EditText.
    target.moneEt = Utils.findRequiredViewAsType(source, R.id.moneEt, "field 'moneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.alizhifu, "field 'alizhifu' and method 'onViewClicked'");
    target.alizhifu = Utils.castView(view, R.id.alizhifu, "field 'alizhifu'", SuperTextView.class);
    alizhifuClickView = view;
    // Every listener forwards the clicked view itself, so the switch on getId() in the activity
    // chooses the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aliIv, "field 'aliIv' and method 'onViewClicked'");
    // aliIv is cast to TextView to match the activity field; the activity only changes its
    // background and enabled state.
    target.aliIv = Utils.castView(view, R.id.aliIv, "field 'aliIv'", TextView.class);
    aliIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixinzhifu, "field 'weixinzhifu' and method 'onViewClicked'");
    target.weixinzhifu = Utils.castView(view, R.id.weixinzhifu, "field 'weixinzhifu'", SuperTextView.class);
    weixinzhifuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wexinIv, "field 'wexinIv' and method 'onViewClicked'");
    target.wexinIv = Utils.castView(view, R.id.wexinIv, "field 'wexinIv'", TextView.class);
    wexinIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicking withDraw runs the activity's amount checks and the order-then-pay request.
    view = Utils.findRequiredView(source, R.id.withDraw, "field 'withDraw' and method 'onViewClicked'");
    target.withDraw = Utils.castView(view, R.id.withDraw, "field 'withDraw'", Button.class);
    withDrawClickView = view;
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
    RechargeActivity target = this.target;
    // A repeated unbind() throws here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneEt = null;
    target.alizhifu = null;
    target.aliIv = null;
    target.weixinzhifu = null;
    target.wexinIv = null;
    target.withDraw = null;

    // Detaching each listener drops the reference from the view to the activity that the anonymous
    // listener captured.
    alizhifuClickView.setOnClickListener(null);
    alizhifuClickView = null;
    aliIvClickView.setOnClickListener(null);
    aliIvClickView = null;
    weixinzhifuClickView.setOnClickListener(null);
    weixinzhifuClickView = null;
    wexinIvClickView.setOnClickListener(null);
    wexinIvClickView = null;
    withDrawClickView.setOnClickListener(null);
    withDrawClickView = null;
  }
}
