/*
 * Finds or adds a view-less AvoidOnResultFragment under a fixed tag, so every AvoidOnResult made
 * on one activity shares the same fragment. The caller sets a Callback on the fragment from
 * getmAvoidOnResultFragment and starts the activity through that fragment; the fragment's
 * onActivityResult then passes OK results on.
 */
package org.mj.zippo.utils;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * Gets an activity result without overriding the activity's onActivityResult: a headless
 * AvoidOnResultFragment, added once per activity, starts the activity and hands its result on.
 */
public class AvoidOnResult {
    /**
     * Fixed tag through which findFragmentByTag finds the fragment added earlier instead of adding
     * another.
     */
    private static final String TAG = "AvoidOnResult";
    private final AvoidOnResultFragment mAvoidOnResultFragment;

    public AvoidOnResult(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        AvoidOnResultFragment fragment = (AvoidOnResultFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new AvoidOnResultFragment();
            // Attached at once, so it can start an activity straight away.
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        mAvoidOnResultFragment = fragment;
    }

    public AvoidOnResultFragment getmAvoidOnResultFragment() {
        return mAvoidOnResultFragment;
    }

    public interface Callback {
        /**
         * Called only for RESULT_OK.
         */
        void onActivityResult(int requestCode, Intent data);
    }
}
