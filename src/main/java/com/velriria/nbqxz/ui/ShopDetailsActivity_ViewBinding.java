/*
 * Binds eleven views of the product detail screen into the fields of a ShopDetailsActivity and
 * clears them again on unbind. No click handlers are installed and no view references are kept
 * here, so unbind only has to null the target's fields.
 */
package com.velriria.nbqxz.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.velriria.nbqxz.R;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
/**
 * Non-null from construction until unbind; null means the bindings were cleared.
 */
private ShopDetailsActivity target;

/**
 * Uses the window's decor view as the source, so the whole content hierarchy is searched.
 */
@UiThread
public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
}

/**
 * Each lookup throws if the id is absent or the view has another type, naming the field in the
 * message; a failure partway leaves the fields assigned before it in place.
 */
@UiThread
public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target, View source) {
    this.target = target;

    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.shoptitle = Utils.findRequiredViewAsType(source, R.id.shoptitle, "field 'shoptitle'", TextView.class);
    target.shopmoney = Utils.findRequiredViewAsType(source, R.id.shopmoney, "field 'shopmoney'", TextView.class);
    target.xiashopmoney = Utils.findRequiredViewAsType(source, R.id.xiashopmoney, "field 'xiashopmoney'", TextView.class);
    target.shopymoney = Utils.findRequiredViewAsType(source, R.id.shopymoney, "field 'shopymoney'", TextView.class);
    target.xiashopymoney = Utils.findRequiredViewAsType(source, R.id.xiashopymoney, "field 'xiashopymoney'", TextView.class);
    target.shopnum = Utils.findRequiredViewAsType(source, R.id.shopnum, "field 'shopnum'", TextView.class);
    target.goumai = Utils.findRequiredViewAsType(source, R.id.goumai, "field 'goumai'", SuperButton.class);
    target.shops = Utils.findRequiredViewAsType(source, R.id.shops, "field 'shops'", LinearLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", ImageView.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
}

/**
 * Calling twice throws IllegalStateException; after one call, the activity holds no references to
 * these views.
 */
@Override
@CallSuper
public void unbind() {
    ShopDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
    target.shoptitle = null;
    target.shopmoney = null;
    target.xiashopmoney = null;
    target.shopymoney = null;
    target.xiashopymoney = null;
    target.shopnum = null;
    target.goumai = null;
    target.shops = null;
    target.mImage = null;
    target.wv = null;
}
}
