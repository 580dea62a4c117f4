/*
 * Binds a ShenheActivity's ten view fields from a root view and sends clicks on the pass and
 * reject buttons to onViewClicked with the tapped view. Most fields are found and cast in one
 * call. The two buttons are found first so the same view can get a debounced listener and be kept
 * for unbind. unbind nulls every field, detaches both listeners and throws if called a second
 * time.
 */
package com.velriria.nbqxz.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.velriria.nbqxz.R;

import org.mj.zippo.view.RecyclerViewImage;

public class ShenheActivity_ViewBinding implements Unbinder {
  private ShenheActivity target;

  private View passSbView;
  private View noSbView;

  @UiThread
  public ShenheActivity_ViewBinding(ShenheActivity target) {
    // The search root is the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShenheActivity_ViewBinding(final ShenheActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, so layout
    // mismatches fail at bind time.
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", CircleImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.renwushijian = Utils.findRequiredViewAsType(source, R.id.renwushijian, "field 'renwushijian'", TextView.class);
    target.wanchengshijian = Utils.findRequiredViewAsType(source, R.id.wanchengshijian, "field 'wanchengshijian'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", SuperButton.class);
    target.recyclerviewImage = Utils.findRequiredViewAsType(source, R.id.recyclerviewImage, "field 'recyclerviewImage'", RecyclerViewImage.class);
    target.conentTv = Utils.findRequiredViewAsType(source, R.id.conentTv, "field 'conentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.passSB, "field 'passSB' and method 'onViewClicked'");
    target.passSB = Utils.castView(view, R.id.passSB, "field 'passSB'", SuperButton.class);
    passSbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the tapped view through because the activity tells pass from reject
        // by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noSB, "field 'noSB' and method 'onViewClicked'");
    target.noSB = Utils.castView(view, R.id.noSB, "field 'noSB'", SuperButton.class);
    noSbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noPassContent = Utils.findRequiredViewAsType(source, R.id.noPassContent, "field 'noPassContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShenheActivity target = this.target;
    // A released binding has a null target, so a second unbind fails here instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv = null;
    target.titleTv = null;
    target.renwushijian = null;
    target.wanchengshijian = null;
    target.tips = null;
    target.recyclerviewImage = null;
    target.conentTv = null;
    target.passSB = null;
    target.noSB = null;
    target.noPassContent = null;

    // Detaching the listeners stops later taps from reaching the activity after release.
    passSbView.setOnClickListener(null);
    passSbView = null;
    noSbView.setOnClickListener(null);
    noSbView = null;
  }
}
