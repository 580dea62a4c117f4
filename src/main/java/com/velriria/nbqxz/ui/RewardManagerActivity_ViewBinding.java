/*
 * Binds the views of a reward-management screen into the fields of a RewardManagerActivity,
 * attaches click handlers, and undoes both on unbind. The constructor looks up each view in a
 * source view and assigns the matching field on the target. For seven of the views it also keeps a
 * reference in its own field and installs a debouncing listener that forwards to the target's
 * onViewClicked. unbind must be called at most once, after construction; it clears the target's
 * fields and detaches every listener it installed.
 */
package com.velriria.nbqxz.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.velriria.nbqxz.R;

public class RewardManagerActivity_ViewBinding implements Unbinder {
/**
 * Held only until unbind; null afterwards marks the bindings as already cleared.
 */
private RewardManagerActivity target;
/**
 * These seven fields keep the clickable views so unbind can still remove their listeners after the
 * target's own fields are nulled.
 */
private View view7f09020a;
private View view7f0901e6;
private View view7f0901e4;
private View view7f090291;
private View view7f0901f2;
private View view7f0902e3;
private View view7f090075;

/**
 * Uses the activity's decor view as the source, so the whole window is searched and the content
 * view must already be set.
 */
@UiThread
public RewardManagerActivity_ViewBinding(RewardManagerActivity target) {
    this(target, target.getWindow().getDecorView());
}

/**
 * Each required lookup throws if the id is missing from source, and each cast throws if the view
 * is of another type; the quoted text names the field in that error.
 */
@UiThread
public RewardManagerActivity_ViewBinding(RewardManagerActivity target, View source) {
    this.target = target;

    View view;
    target.titleStv = Utils.findRequiredViewAsType(source, R.id.titleStv, "field 'titleStv'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.passTv, "field 'passTv' and method 'onViewClicked'");
    target.passTv = Utils.castView(view, R.id.passTv, "field 'passTv'", TextView.class);
    view7f09020a = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
            // Every clickable view shares this one handler and passes itself as the argument, so
            // the target tells the taps apart by the view it receives.
            target.onViewClicked(clicked);
        }
    });
    view = Utils.findRequiredView(source, R.id.noPassTv, "field 'noPassTv' and method 'onViewClicked'");
    target.noPassTv = Utils.castView(view, R.id.noPassTv, "field 'noPassTv'", TextView.class);
    view7f0901e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
            target.onViewClicked(clicked);
        }
    });
    view = Utils.findRequiredView(source, R.id.noCheckTv, "field 'noCheckTv' and method 'onViewClicked'");
    target.noCheckTv = Utils.castView(view, R.id.noCheckTv, "field 'noCheckTv'", TextView.class);
    view7f0901e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
            target.onViewClicked(clicked);
        }
    });
    view = Utils.findRequiredView(source, R.id.signUpTv, "field 'signUpTv' and method 'onViewClicked'");
    target.signUpTv = Utils.castView(view, R.id.signUpTv, "field 'signUpTv'", TextView.class);
    view7f090291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
            target.onViewClicked(clicked);
        }
    });
    view = Utils.findRequiredView(source, R.id.numberTv, "field 'numberTv' and method 'onViewClicked'");
    target.numberTv = Utils.castView(view, R.id.numberTv, "field 'numberTv'", TextView.class);
    view7f0901f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
            target.onViewClicked(clicked);
        }
    });
    view = Utils.findRequiredView(source, R.id.timeTv, "field 'timeTv' and method 'onViewClicked'");
    target.timeTv = Utils.castView(view, R.id.timeTv, "field 'timeTv'", TextView.class);
    view7f0902e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
            target.onViewClicked(clicked);
        }
    });
    // The list is bound without a listener, so unbind only nulls its field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bottomBtn, "field 'bottomBtn' and method 'onViewClicked'");
    target.bottomBtn = Utils.castView(view, R.id.bottomBtn, "field 'bottomBtn'", TextView.class);
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
            target.onViewClicked(clicked);
        }
    });
}

/**
 * A second call throws IllegalStateException, because target is already null by then.
 */
@Override
@CallSuper
public void unbind() {
    RewardManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The saved view references used below are separate from these target fields, so nulling the
    // fields first does not stop the listeners from being removed.
    target.titleStv = null;
    target.passTv = null;
    target.noPassTv = null;
    target.noCheckTv = null;
    target.signUpTv = null;
    target.numberTv = null;
    target.timeTv = null;
    target.recyclerView = null;
    target.bottomBtn = null;

    // Removing each listener drops the anonymous handler's reference to the target, so the views
    // no longer hold the activity.
    view7f09020a.setOnClickListener(null);
    view7f09020a = null;
    view7f0901e6.setOnClickListener(null);
    view7f0901e6 = null;
    view7f0901e4.setOnClickListener(null);
    view7f0901e4 = null;
    view7f090291.setOnClickListener(null);
    view7f090291 = null;
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
    view7f0902e3.setOnClickListener(null);
    view7f0902e3 = null;
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
}
}
