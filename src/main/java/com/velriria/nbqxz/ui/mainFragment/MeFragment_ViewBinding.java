/*
 * Wires the views of a MeFragment layout into the fragment's fields and sends clicks on most of
 * them to the fragment's onViewClicked handlers, then undoes that wiring. The constructor looks
 * each view up by id in the source view and casts it to the field's type. For clickable views it
 * also keeps the view in a private field and attaches a debouncing click listener. unbind must be
 * called once: it nulls the fragment's view fields and removes those listeners, and a second call
 * throws.
 */
package com.velriria.nbqxz.ui.mainFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.velriria.nbqxz.R;

import org.mj.zippo.view.RatingBar;

/**
 * Holds the fragment only between construction and unbind. The per-view fields let unbind detach
 * listeners from exactly the views it attached them to, without looking them up again.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null as the marker that the bindings are
   * already cleared.
   */
  private MeFragment target;

  /**
   * Used only by unbind to remove the listener. Views bound without a click handler, such as MeAll
   * or the two rating bars, get no such field.
   */
  private View userHeaderImageView;

  private View userNameView;

  private View userTypeTvView;

  private View comeView;

  private View leftScoreView;

  private View rightScoreView;

  private View wodeqianbaoView;

  private View baozhengjinView;

  private View huiyuanzhongxinView;

  private View woderenwuView;

  private View wodexuanshangView;

  private View qubaoweiquanView;

  private View wodehaoyouView;

  private View tuipiantuiguangView;

  private View jiaochengbanzhuView;

  private View yijianfankuiView;

  private View settingView;

  private View lxwmView;

  private View loginoutView;

  private View supertuiguangView;

  private View wodedingdanView;

  private View flView;

  /**
   * Must run on the UI thread. Each required lookup throws if its id is missing from source, and
   * each cast throws if the view is not the expected class. A layout change that drops or retypes
   * one of these ids therefore fails here, not later as a null field. Assignments run in the order
   * shown, so a failure partway leaves the earlier fields already set.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused for every clickable view. It holds the current view long enough to cast it, store it
    // for unbind and attach its listener.
    View view;
    // Lookup and cast in one call. No listener is attached, so nothing needs to be remembered for
    // unbind.
    target.MeAll = Utils.findRequiredViewAsType(source, R.id.MeAll, "field 'MeAll'", RelativeLayout.class);
    // The description string only labels the error raised if the view is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.userHeaderImage, "field 'userHeaderImage' and method 'onViewClicked'");
    target.userHeaderImage = Utils.castView(view, R.id.userHeaderImage, "field 'userHeaderImage'", CircleImageView.class);
    userHeaderImageView = view;
    // The debouncing wrapper suppresses rapid repeat clicks. The handler receives the clicked
    // view, so a single onViewClicked can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so the view keeps the fragment reachable until
        // unbind clears the listener.
        target.onViewClicked(p0);
      }
    });
    // Same four steps as the header image: lookup, cast, remember, attach listener. Every
    // clickable entry below repeats them with its own id and type.
    view = Utils.findRequiredView(source, R.id.userName, "field 'userName' and method 'onViewClicked'");
    target.userName = Utils.castView(view, R.id.userName, "field 'userName'", TextView.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userTypeTv, "field 'userTypeTv' and method 'onViewClicked'");
    target.userTypeTv = Utils.castView(view, R.id.userTypeTv, "field 'userTypeTv'", TextView.class);
    userTypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.come, "field 'come' and method 'onViewClicked'");
    target.come = Utils.castView(view, R.id.come, "field 'come'", ImageView.class);
    comeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for display only, with no click listener, like xsxing and rwxing below.
    target.supertgy = Utils.findRequiredViewAsType(source, R.id.supertgy, "field 'supertgy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Leftscore, "field 'Leftscore' and method 'onViewClicked'");
    target.Leftscore = Utils.castView(view, R.id.Leftscore, "field 'Leftscore'", TextView.class);
    leftScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xsxing = Utils.findRequiredViewAsType(source, R.id.xsxing, "field 'xsxing'", TextView.class);
    target.rwxing = Utils.findRequiredViewAsType(source, R.id.rwxing, "field 'rwxing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightScore, "field 'rightScore' and method 'onViewClicked'");
    target.rightScore = Utils.castView(view, R.id.rightScore, "field 'rightScore'", TextView.class);
    rightScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the menu rows are SuperTextView. The cast fails if the layout declares any of them
    // as another class.
    view = Utils.findRequiredView(source, R.id.wodeqianbao, "field 'wodeqianbao' and method 'onViewClicked'");
    target.wodeqianbao = Utils.castView(view, R.id.wodeqianbao, "field 'wodeqianbao'", SuperTextView.class);
    wodeqianbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baozhengjin, "field 'baozhengjin' and method 'onViewClicked'");
    target.baozhengjin = Utils.castView(view, R.id.baozhengjin, "field 'baozhengjin'", SuperTextView.class);
    baozhengjinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huiyuanzhongxin, "field 'huiyuanzhongxin' and method 'onViewClicked'");
    target.huiyuanzhongxin = Utils.castView(view, R.id.huiyuanzhongxin, "field 'huiyuanzhongxin'", SuperTextView.class);
    huiyuanzhongxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.woderenwu, "field 'woderenwu' and method 'onViewClicked'");
    target.woderenwu = Utils.castView(view, R.id.woderenwu, "field 'woderenwu'", SuperTextView.class);
    woderenwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wodexuanshang, "field 'wodexuanshang' and method 'onViewClicked'");
    target.wodexuanshang = Utils.castView(view, R.id.wodexuanshang, "field 'wodexuanshang'", SuperTextView.class);
    wodexuanshangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qubaoweiquan, "field 'qubaoweiquan' and method 'onViewClicked'");
    target.qubaoweiquan = Utils.castView(view, R.id.qubaoweiquan, "field 'qubaoweiquan'", SuperTextView.class);
    qubaoweiquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wodehaoyou, "field 'wodehaoyou' and method 'onViewClicked'");
    target.wodehaoyou = Utils.castView(view, R.id.wodehaoyou, "field 'wodehaoyou'", SuperTextView.class);
    wodehaoyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuipiantuiguang, "field 'tuipiantuiguang' and method 'onViewClicked'");
    target.tuipiantuiguang = Utils.castView(view, R.id.tuipiantuiguang, "field 'tuipiantuiguang'", SuperTextView.class);
    tuipiantuiguangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiaochengbanzhu, "field 'jiaochengbanzhu' and method 'onViewClicked'");
    target.jiaochengbanzhu = Utils.castView(view, R.id.jiaochengbanzhu, "field 'jiaochengbanzhu'", SuperTextView.class);
    jiaochengbanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yijianfankui, "field 'yijianfankui' and method 'onViewClicked'");
    target.yijianfankui = Utils.castView(view, R.id.yijianfankui, "field 'yijianfankui'", SuperTextView.class);
    yijianfankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", SuperTextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lxwm, "field 'lxwm' and method 'onViewClicked'");
    target.lxwm = Utils.castView(view, R.id.lxwm, "field 'lxwm'", SuperTextView.class);
    lxwmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginout, "field 'loginout' and method 'onViewClicked'");
    target.loginout = Utils.castView(view, R.id.loginout, "field 'loginout'", SuperTextView.class);
    loginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.supertuiguang, "field 'supertuiguang' and method 'onViewClicked'");
    target.supertuiguang = Utils.castView(view, R.id.supertuiguang, "field 'supertuiguang'", SuperTextView.class);
    supertuiguangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wodedingdan, "field 'wodedingdan' and method 'onViewClicked'");
    target.wodedingdan = Utils.castView(view, R.id.wodedingdan, "field 'wodedingdan'", SuperTextView.class);
    wodedingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fl is the one exception: its listener calls the no-argument onViewClicked overload, so the
    // clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.fl, "field 'fl' and method 'onViewClicked'");
    target.fl = Utils.castView(view, R.id.fl, "field 'fl'", ConstraintLayout.class);
    flView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Changing the signature of either onViewClicked overload in MeFragment breaks this call
        // or all the others, independently of each other.
        target.onViewClicked();
      }
    });
    // The two RatingBar fields are display-only and are bound last. They are
    // org.mj.zippo.view.RatingBar, not the platform widget, and the cast checks against that
    // class.
    target.xuanshangStar = Utils.findRequiredViewAsType(source, R.id.xuanshangStar, "field 'xuanshangStar'", RatingBar.class);
    target.taskStar = Utils.findRequiredViewAsType(source, R.id.taskStar, "field 'taskStar'", RatingBar.class);
  }

  /**
   * Clears the fragment's fields first and the listeners second. After it returns, the fragment
   * and the bound views no longer reference each other through this binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be set to null before the fragment's fields are cleared
    // through the local.
    MeFragment target = this.target;
    // A second call throws instead of quietly doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, display-only ones included, so the
    // fragment drops all references to the old view tree.
    target.MeAll = null;
    target.userHeaderImage = null;
    target.userName = null;
    target.userTypeTv = null;
    target.come = null;
    target.supertgy = null;
    target.Leftscore = null;
    target.xsxing = null;
    target.rwxing = null;
    target.rightScore = null;
    target.wodeqianbao = null;
    target.baozhengjin = null;
    target.huiyuanzhongxin = null;
    target.woderenwu = null;
    target.wodexuanshang = null;
    target.qubaoweiquan = null;
    target.wodehaoyou = null;
    target.tuipiantuiguang = null;
    target.jiaochengbanzhu = null;
    target.yijianfankui = null;
    target.setting = null;
    target.lxwm = null;
    target.loginout = null;
    target.supertuiguang = null;
    target.wodedingdan = null;
    target.fl = null;
    target.xuanshangStar = null;
    target.taskStar = null;

    // Only views that received a listener appear here. Each listener holds the fragment, so
    // leaving one attached would keep the fragment reachable from the view.
    userHeaderImageView.setOnClickListener(null);
    userHeaderImageView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    userTypeTvView.setOnClickListener(null);
    userTypeTvView = null;
    comeView.setOnClickListener(null);
    comeView = null;
    leftScoreView.setOnClickListener(null);
    leftScoreView = null;
    rightScoreView.setOnClickListener(null);
    rightScoreView = null;
    wodeqianbaoView.setOnClickListener(null);
    wodeqianbaoView = null;
    baozhengjinView.setOnClickListener(null);
    baozhengjinView = null;
    huiyuanzhongxinView.setOnClickListener(null);
    huiyuanzhongxinView = null;
    woderenwuView.setOnClickListener(null);
    woderenwuView = null;
    wodexuanshangView.setOnClickListener(null);
    wodexuanshangView = null;
    qubaoweiquanView.setOnClickListener(null);
    qubaoweiquanView = null;
    wodehaoyouView.setOnClickListener(null);
    wodehaoyouView = null;
    tuipiantuiguangView.setOnClickListener(null);
    tuipiantuiguangView = null;
    jiaochengbanzhuView.setOnClickListener(null);
    jiaochengbanzhuView = null;
    yijianfankuiView.setOnClickListener(null);
    yijianfankuiView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    lxwmView.setOnClickListener(null);
    lxwmView = null;
    loginoutView.setOnClickListener(null);
    loginoutView = null;
    supertuiguangView.setOnClickListener(null);
    supertuiguangView = null;
    wodedingdanView.setOnClickListener(null);
    wodedingdanView = null;
    flView.setOnClickListener(null);
    flView = null;
  }
}
