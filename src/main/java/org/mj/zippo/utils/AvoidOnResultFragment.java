/*
 * Passes the OK results of activities started through it to one callback.
 */
package org.mj.zippo.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * The view-less fragment behind AvoidOnResult. Start the activity through this fragment and its
 * OK result goes to the callback set last; a cancelled result is dropped.
 */
public class AvoidOnResultFragment extends Fragment {
    /**
     * Only one callback is held, and setting another replaces it; two requests in flight together
     * both report to the last one set, which can tell them apart only by requestCode.
     */
    private AvoidOnResult.Callback callback;

    public void setCallback(AvoidOnResult.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && callback != null) {
            callback.onActivityResult(requestCode, data);
        }
    }
}
