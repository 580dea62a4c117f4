/*
 * Connects a SettingActivity to its layout. The constructor finds eight required views under a
 * root view and stores seven of them in the activity's fields. It gives all eight a debounced
 * click listener that forwards to the activity's onViewClicked methods. The binder keeps its own
 * reference to each clicked view so unbind can detach the listeners. Binding runs on the UI
 * thread, and unbind can run only once.
 */
package com.velriria.nbqxz.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.velriria.nbqxz.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as released.
   */
  private SettingActivity target;

  /**
   * These hold each clicked view only so unbind can remove its listener later.
   */
  private View changePasswordView;
  private View changePhoneNumView;
  private View aboutMeView;
  private View onlinAnserView;
  private View loginoutBtnView;
  private View zcxyView;
  private View yszcView;
  private View checkUpdateView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The search root is the window's decor view, so every id below must already be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent, so a layout missing
    // any of these ids fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.changePassword, "field 'changePassword' and method 'onViewClicked'");
    target.changePassword = Utils.castView(view, R.id.changePassword, "field 'changePassword'", SuperTextView.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePhoneNum, "field 'changePhoneNum' and method 'onViewClicked'");
    target.changePhoneNum = Utils.castView(view, R.id.changePhoneNum, "field 'changePhoneNum'", SuperTextView.class);
    changePhoneNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutMe, "field 'aboutMe' and method 'onViewClicked'");
    target.aboutMe = Utils.castView(view, R.id.aboutMe, "field 'aboutMe'", SuperTextView.class);
    aboutMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.onlinAnser, "field 'onlinAnser' and method 'onViewClicked'");
    target.onlinAnser = Utils.castView(view, R.id.onlinAnser, "field 'onlinAnser'", SuperTextView.class);
    onlinAnserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginoutBtn, "field 'loginoutBtn' and method 'onViewClicked'");
    target.loginoutBtn = Utils.castView(view, R.id.loginoutBtn, "field 'loginoutBtn'", SuperButton.class);
    loginoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The logout button calls the no-argument onViewClicked overload, while every other row
        // passes the clicked view so the activity can branch on its id.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.zcxy, "field 'zcxy' and method 'onViewClicked'");
    target.zcxy = Utils.castView(view, R.id.zcxy, "field 'zcxy'", SuperTextView.class);
    zcxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc, "field 'yszc' and method 'onViewClicked'");
    target.yszc = Utils.castView(view, R.id.yszc, "field 'yszc'", SuperTextView.class);
    yszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // checkUpdate is bound only for clicks and has no activity field, so unbind has only its
    // listener to clear.
    view = Utils.findRequiredView(source, R.id.checkUpdate, "method 'onViewClicked'");
    checkUpdateView = view;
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
    SettingActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changePassword = null;
    target.changePhoneNum = null;
    target.aboutMe = null;
    target.onlinAnser = null;
    target.loginoutBtn = null;
    target.zcxy = null;
    target.yszc = null;

    // Listeners are removed as well as references dropped, so the views stop calling back into the
    // activity after release.
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    changePhoneNumView.setOnClickListener(null);
    changePhoneNumView = null;
    aboutMeView.setOnClickListener(null);
    aboutMeView = null;
    onlinAnserView.setOnClickListener(null);
    onlinAnserView = null;
    loginoutBtnView.setOnClickListener(null);
    loginoutBtnView = null;
    zcxyView.setOnClickListener(null);
    zcxyView = null;
    yszcView.setOnClickListener(null);
    yszcView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
  }
}
