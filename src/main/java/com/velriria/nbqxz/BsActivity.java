/*
 * A base screen that adds only a swipe-back flag on top of BaseActivity, which subclasses can
 * switch off.
 */
package com.velriria.nbqxz;

import org.mj.zippo.common.BaseActivity;

public class BsActivity extends BaseActivity {
    /**
     * No swipe-back library is used here: the flag is only kept.
     */
    protected boolean swipeBackEnable = true;

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }
}
