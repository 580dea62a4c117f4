/*
 * Screen that shows a web page with a title. openURL packs the title and URL into extras and
 * starts the screen from the top activity. onCreate reads them back, sets the title bar, and adds
 * a full-size WebView to the root layout to load the URL. The layout sits inside the base class's
 * status view, which is switched straight to content.
 */
package org.mj.zippo.common;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class BrowerActivity extends MultiStatusActivity {
    @BindView(R.id.activity_platform_introduce)
    LinearLayout activityPlatformIntroduce;
    private CommonTitleBar titlebar;
    private LinearLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate has inflated the layout, so the bound views exist.
        ButterKnife.bind(this);
        titlebar = findViewById(org.mj.zippo.R.id.titlebar);
        multipleStatusView.showContent();
        root = findViewById(org.mj.zippo.R.id.activity_platform_introduce);
        Bundle bundle = getIntent().getExtras();
        // Without extras neither the title nor the page is set up, leaving an empty content area.
        if (bundle != null) {
            final String title = bundle.getString("titlebar");
            final String url = bundle.getString("url");
            initTitleBarView(titlebar, title);
            initWebView(url);

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getContentView() {
        return org.mj.zippo.R.layout.activity_platform_introduce;
    }

    private void initWebView(String url) {
        WebView webView = new WebView(this);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        webView.loadUrl(url);
    }

    public static void openURL(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("titlebar", title);
        bundle.putString("url", url);
        ActivityUtils.startActivity(bundle, ActivityUtils.getTopActivity(), BrowerActivity.class);


    }



}
