/*
 * Creates a new PromptDialog for the activity on each call; BaseActivity keeps one per screen.
 */
package org.mj.zippo.utils;

import android.app.Activity;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * Makes the loading dialog every screen uses.
 */
public class PromptDialogUtils {

    public static PromptDialog getPrompDialog(Activity activity) {
        return new PromptDialog(activity);
    }
}
