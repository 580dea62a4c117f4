/*
 * Shows a product's detail screen from strings passed in the launching intent and lets the user
 * open the product through a trade SDK. open packs eight strings into a bundle, and onCreate reads
 * them back. onCreate then sizes the banner and main image to the screen width, fills the title,
 * price and sales labels, loads the image and a description page for the item id, and sets up the
 * buy button. The buy handler picks url, falling back to item_url when url is empty, and hands it
 * to the SDK with callbacks that log the outcome. getData posts a page number and passes a banner
 * list to setViewPagerData, which feeds image addresses to the banner.
 */
package com.velriria.nbqxz.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.allen.library.SuperButton;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.mob.tools.utils.ResHelper;
import com.velriria.nbqxz.Logger;
import org.mj.zippo.common.MultiStatusActivity;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.BannerBean;
import com.velriria.nbqxz.gson.factory.GsonFactory;
import com.velriria.nbqxz.url.Config;
import com.velriria.nbqxz.url.OKhttptils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.view.LocalImageHolderView;

public class ShopDetailsActivity extends MultiStatusActivity {

    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.shoptitle)
    TextView shoptitle;
    @BindView(R.id.shopmoney)
    TextView shopmoney;
    @BindView(R.id.xiashopmoney)
    TextView xiashopmoney;
    @BindView(R.id.shopymoney)
    TextView shopymoney;
    @BindView(R.id.xiashopymoney)
    TextView xiashopymoney;
    @BindView(R.id.shopnum)
    TextView shopnum;
    @BindView(R.id.goumai)
    SuperButton goumai;
    @BindView(R.id.shops)
    LinearLayout shops;
    @BindView(R.id.mImage)
    ImageView mImage;
    @BindView(R.id.wv)
    WebView wv;

    /**
     * These string fields are filled only from intent extras in onCreate; the empty defaults hold
     * until then.
     */
    String title = "";

    String id = "";
    String yuanjia = "";
    String xianjia = "";
    String xiaoliang = "";
    String pic = "";
    String item_url = "";

    /**
     * The keys written here must match the ones read in onCreate. Any value may be null; the
     * labels later append "", so a null title shows as the text "null".
     */
    public static void open(String url, String title, String id, String yuanjia, String xianjia, String xiaoliang, String pic, String item_url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putString("id", id);
        bundle.putString("yuanjia", yuanjia);
        bundle.putString("xianjia", xianjia);
        bundle.putString("xiaoliang", xiaoliang);
        bundle.putString("pic", pic);
        bundle.putString("item_url", item_url);
        ActivityUtils.startActivity(bundle, ShopDetailsActivity.class);
    }

    @Override
    public int getContentView() {
        return R.layout.shopdetails;
    }

    /**
     * Read only by getData, which sends it as the page parameter; the shown code never changes it
     * from 1.
     */
    int page = 1;

    String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before ininview and the label calls, which all use the bound fields.
        ButterKnife.bind(this);
        initTitleBarView(titlebar, "商品详情");
        // getExtras() is null when the activity is started without extras, so this screen expects
        // to be launched through open or with the same keys.
        pic = getIntent().getExtras().getString("pic");
        title = getIntent().getExtras().getString("title");
        url = getIntent().getExtras().getString("url");
        id = getIntent().getExtras().getString("id");
        yuanjia = getIntent().getExtras().getString("yuanjia");
        xianjia = getIntent().getExtras().getString("xianjia");
        xiaoliang = getIntent().getExtras().getString("xiaoliang");
        item_url = getIntent().getExtras().getString("item_url");
        // Runs after binding and resizes the banner and image before they are filled.
        ininview();

        shoptitle.setText(title + "");
        shopmoney.setText(xianjia + "");
        // Only the original price gets the currency sign; the current price is shown exactly as
        // passed.
        shopymoney.setText("¥" + yuanjia);
        // Strike-through is added to the paint's flags, so anti-aliasing and the rest stay set.
        shopymoney.getPaint().setFlags(shopymoney.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        xiashopymoney.getPaint().setFlags(xiashopymoney.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        xiashopymoney.setText("¥" + yuanjia);
        xiashopmoney.setText(xianjia + "");
        shopnum.setText(xiaoliang + "");
        Glide.with(this.getApplicationContext())
                .load(pic + "").into(mImage);
        // Settings are applied before loadUrl, so the description page loads with JavaScript and
        // the cache mode already in place.
        initWebView();
        // The item id is appended as the id query parameter of the description page.
        wv.loadUrl("https://mdetail.tmall.com/templates/pages/desc?id=" + id);
        goumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: if url was passed as null or "", a tap uses item_url instead; the
                // choice is written back into the field, so later taps skip this check.
                if (url == null || url.isEmpty()) {
                    url = item_url;
                }
                // The show parameters and taoke parameters set how the SDK opens the link;
                // trackParam is passed empty.
                AlibcShowParams alibcShowParams = new AlibcShowParams();
                alibcShowParams.setOpenType(OpenType.Auto);
                alibcShowParams.setClientType("taobao");
                alibcShowParams.setBackUrl(null);
                alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeNONE);
                AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
                taokeParams.setPid("YOUR_TAOKE_PID");
                taokeParams.setAdzoneid("YOUR_ADZONE_ID");
                Map<String, String> trackParam = new HashMap();

                AlibcTrade.openByUrl(ShopDetailsActivity.this, "", ("http:" + url), null, new WebViewClient(), new WebChromeClient(), alibcShowParams, taokeParams, trackParam, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult tradeResult) {
                        AlibcLogger.i("#####", "request success");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        AlibcLogger.e("####", "code=" + code + ", msg=" + msg);
                        // Only code -1 shows the message to the user; every other failure code is
                        // only logged.
                        if (code == -1) {
                            Toast.makeText(ShopDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

        });
    }

    /**
     * Returns false for a null or empty name without asking the package manager. Otherwise it
     * returns true exactly when getApplicationInfo finds the package; with
     * GET_UNINSTALLED_PACKAGES, that also counts apps removed with their data kept.
     */
    public boolean checkPackage(String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Called once from onCreate before the first load; these settings stay on wv for the
     * activity's lifetime.
     */
    private void initWebView() {
        wv.setHorizontalFadingEdgeEnabled(false);// 水平不显示边框
        wv.setVerticalFadingEdgeEnabled(false);// 垂直不显示边框

        wv.setHorizontalScrollBarEnabled(false);// 不显示水平滚动条

        WebSettings mWebSettings = wv.getSettings();
        mWebSettings.setJavaScriptEnabled(true);// 打开js可用
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 设置优先加载入缓存
        mWebSettings.setAllowFileAccess(true);
        /**
         * 设置WebView可以打开新的窗口Windows
         */
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");

        // 排版适应屏幕：
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setLoadWithOverviewMode(true);
    }

    /**
     * Posts the current page to Config.goods_list; on success the banner is refilled from a list,
     * and failures are ignored.
     */
    private void getData() {
        Map<String, String> param = new HashMap();
        param.put("page", "" + page);
        OKhttptils.post(this, Config.goods_list, param, new OKhttptils.HttpCallBack() {

            @Override
            public void success(String result) {
                Log.d("追溯", "success: " + result);
                GsonFactory.create();
                List<BannerBean> list = new ArrayList<>();
                setViewPagerData(list);
            }

            @Override
            public void fail(String call) {
            }
        });


        // Clearing first keeps repeated calls from stacking rows. Each of the five passes adds an
        // image and a white separator, so shops ends with ten children.
        shops.removeAllViews();
        for (int k = 0; k < 5; k++) {
            ImageView view = new ImageView(this.getApplicationContext());
            // Full width with wrap-content height, together with adjustViewBounds, lets each row's
            // height follow the loaded image's proportions.
            LinearLayout.LayoutParams imageParams =
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(imageParams);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setAdjustViewBounds(true);
            String url = "";
            Glide.with(this.getApplicationContext())
                    .load(url).into(view);
            shops.addView(view);
            // The separator height comes from Logger.dip2px applied to 5 with the application
            // context.
            LinearLayout.LayoutParams line = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Logger.dip2px(getApplicationContext(), 5));
            View lineview = new View(this.getApplicationContext());
            lineview.setBackgroundColor(Color.WHITE);
            lineview.setLayoutParams(line);
            shops.addView(lineview);
        }

    }

    /**
     * Makes both views square at the screen width. If index 0 of getScreenSize is 1080, the banner
     * and mImage each become 1080 by 1080, since mImage takes its height from the banner's width.
     */
    private void ininview() {
        ViewGroup.LayoutParams para = convenientBanner.getLayoutParams();
        para.width = ResHelper.getScreenSize(this.getApplicationContext())[0];
        para.height = para.width;
        convenientBanner.setLayoutParams(para);
        ViewGroup.LayoutParams params = mImage.getLayoutParams();
        params.width = ResHelper.getScreenSize(this.getApplicationContext())[0];
        params.height = para.width;
        mImage.setLayoutParams(params);
    }

    /**
     * Each entry's image path is prefixed with RetrofitManager.domain, so a path "a.png" becomes
     * domain + "a.png"; the list order sets the page order.
     */
    private void setViewPagerData(List<BannerBean> data) {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            String pic = data.get(i).getImg();
            urls.add(RetrofitManager.domain + pic);
        }
        // LocalImageHolderView draws the pages, and the two drawables serve as the normal and
        // selected indicator dots, centered horizontally.
        convenientBanner.setPages(() -> new LocalImageHolderView(), urls)
                .setPageIndicator(new int[]{R.drawable.indicator_normal, R.drawable.indicator_select})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Pages turn every 3000 ms, and each turn animates over 1000 ms.
        convenientBanner.startTurning(3000);
        convenientBanner.setScrollDuration(1000);
        // The click position indexes the same data list, so data must not change after this call.
        // An empty link is ignored; any other link is opened with ACTION_VIEW by whatever app
        // handles it.
        convenientBanner.setOnItemClickListener((position) -> {
            String url = data.get(position).getUrl();
            if (!url.isEmpty()) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            }
        });
    }

}
