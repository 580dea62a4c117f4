/*
 * Base screen that sets a shared layout with a title bar and a multi-status container. It then
 * places each subclass's own layout, named by getContentView, inside that container.
 */
package org.mj.zippo.common;

import android.os.Bundle;

import com.classic.common.MultipleStatusView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.mj.zippo.R;

public abstract class MultiStatusActivity extends BaseActivity {
    protected MultipleStatusView multipleStatusView;
    protected CommonTitleBar titlebar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_status);
        multipleStatusView = findViewById(R.id.multiple_status_view);
        titlebar = findViewById(R.id.titlebar);
        // The subclass layout is inflated into the status view container
        getLayoutInflater().inflate(getContentView(), multipleStatusView, true);

    }

    /**
     * Final so subclasses cannot swap out the shared layout; they supply theirs through
     * getContentView instead.
     */
    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    public abstract int getContentView();


}
