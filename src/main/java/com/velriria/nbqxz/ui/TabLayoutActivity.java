/*
 * Screen that sets the activity_tab_layout layout and lets Butter Knife fill its title bar, tab
 * strip, view pager and multi-status view fields. The layout has to be set before binding, because
 * binding looks these views up in the window.
 */
package com.velriria.nbqxz.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.velriria.nbqxz.BsActivity;
import com.velriria.nbqxz.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class TabLayoutActivity extends BsActivity {

    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @BindView(R.id.multiple_status_view)
    public MultipleStatusView multipleStatusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_layout);
        ButterKnife.bind(this);
        // This finds the same multiple_status_view id again, so the field ends up holding the view
        // that binding already assigned.
        multipleStatusView = findViewById(R.id.multiple_status_view);
    }
}
