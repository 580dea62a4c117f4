/*
 * Binds BrowerActivity's root LinearLayout field and clears it on unbind; a second unbind throws.
 */
package org.mj.zippo.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.mj.zippo.R;

public class BrowerActivity_ViewBinding implements Unbinder {
    private BrowerActivity target;

    @UiThread
    public BrowerActivity_ViewBinding(BrowerActivity target) {
        // Uses the window's decor view as the search root, so the field can be found anywhere in
        // the activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrowerActivity_ViewBinding(BrowerActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a LinearLayout.
        target.activityPlatformIntroduce = Utils.findRequiredViewAsType(source, R.id.activity_platform_introduce, "field 'activityPlatformIntroduce'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrowerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityPlatformIntroduce = null;
    }
}
