/*
 * Looks up the detail screen's views in a root view, stores them in a FuliDetailActivity's fields,
 * and wires two of them to its click handler. The constructor must run once the activity's layout
 * is in place, because every lookup is required and fails if its id is absent. unbind undoes this
 * work by clearing the same fields and detaching both listeners. The two clickable views are kept
 * in this object only so that unbind can reach them.
 */
package com.velriria.nbqxz.ui.mainFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.velriria.nbqxz.R;

public class FuliDetailActivity_ViewBinding implements Unbinder {
  private FuliDetailActivity target;

  private View shangClickedView;

  private View writeEvaTvClickedView;

  @UiThread
  public FuliDetailActivity_ViewBinding(FuliDetailActivity target) {
    // With no explicit root, the whole window is searched from its decor view, so any view in the
    // activity's content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuliDetailActivity_ViewBinding(final FuliDetailActivity target, View source) {
    this.target = target;

    View view;
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.readCountTv = Utils.findRequiredViewAsType(source, R.id.readCountTv, "field 'readCountTv'", TextView.class);
    target.userHeader = Utils.findRequiredViewAsType(source, R.id.userHeader, "field 'userHeader'", CircleImageView.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.imageContainer, "field 'imageContainer'", RecyclerView.class);
    // findRequiredView throws an exception naming the field and method if R.id.shang is not in the
    // layout, and castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.shang, "field 'shang' and method 'onViewClicked'");
    target.shang = Utils.castView(view, R.id.shang, "field 'shang'", ImageView.class);
    shangClickedView = view;
    // Both clickable views forward to the same onViewClicked, so the activity must tell them apart
    // by the view passed in, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.writeEvaTv, "field 'writeEvaTv' and method 'onViewClicked'");
    target.writeEvaTv = Utils.castView(view, R.id.writeEvaTv, "field 'writeEvaTv'", TextView.class);
    writeEvaTvClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.zanshangcount = Utils.findRequiredViewAsType(source, R.id.zanshangcount, "field 'zanshangcount'", TextView.class);
    target.zanshangRecyclerView = Utils.findRequiredViewAsType(source, R.id.zanshangRecyclerView, "field 'zanshangRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuliDetailActivity target = this.target;
    // A second call finds target already null and throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameTv = null;
    target.timeTv = null;
    target.readCountTv = null;
    target.userHeader = null;
    target.imageContainer = null;
    target.shang = null;
    target.writeEvaTv = null;
    target.recyclerView = null;
    target.titleTv = null;
    target.content = null;
    target.zanshangcount = null;
    target.zanshangRecyclerView = null;

    // Detaching the listeners removes the references that the views hold back to the activity
    // through the anonymous listeners.
    shangClickedView.setOnClickListener(null);
    shangClickedView = null;
    writeEvaTvClickedView.setOnClickListener(null);
    writeEvaTvClickedView = null;
  }
}
