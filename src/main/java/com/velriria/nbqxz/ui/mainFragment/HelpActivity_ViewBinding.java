/*
 * Finds the help screen's title bar, two RecyclerViews and support TextView in a root view and
 * assigns them to a HelpActivity; none of them is given a listener here. unbind nulls those four
 * fields and throws if the bindings were already cleared.
 */
package com.velriria.nbqxz.ui.mainFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriria.nbqxz.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // With no explicit root, the whole window is searched starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    target.hotQuestion = Utils.findRequiredViewAsType(source, R.id.hotQuestion, "field 'hotQuestion'", RecyclerView.class);
    target.questionType = Utils.findRequiredViewAsType(source, R.id.questionType, "field 'questionType'", RecyclerView.class);
    target.onlinAnser = Utils.findRequiredViewAsType(source, R.id.onlinAnser, "field 'onlinAnser'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotQuestion = null;
    target.questionType = null;
    target.onlinAnser = null;
    target.titlebar = null;
  }
}
