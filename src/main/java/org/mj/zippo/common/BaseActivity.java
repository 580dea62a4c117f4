/*
 * Base of the app's screens: each gets a loading dialog made in onCreate, a title bar setup and a
 * colour lookup.
 */
package org.mj.zippo.common;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import me.leefeng.promptlibrary.PromptDialog;

import org.mj.zippo.utils.PromptDialogUtils;

public class BaseActivity extends AppCompatActivity {
    /**
     * Exists only after onCreate, so subclasses must call super.onCreate before showing it.
     */
    protected PromptDialog prompDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prompDialog = PromptDialogUtils.getPrompDialog(this);
    }

    /**
     * Title in the centre; the left (back) view closes the screen.
     */
    public void initTitleBarView(CommonTitleBar titleBar, String title) {
        titleBar.getCenterTextView().setText(title);
        titleBar.getLeftTextView().setOnClickListener(v -> finish());
    }

    /**
     * Goes through ContextCompat, which resolves the colour on platform versions with and without
     * Context.getColor.
     */
    public int getColor1(int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }
}
