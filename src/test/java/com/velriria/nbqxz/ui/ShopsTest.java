/*
 * Checks the goods list opened from the home search. It covers the empty-keyword toast, the first
 * page's titles, prices and sales, load-more paging, pull refresh, a failed load while the server
 * is down and the retry, and the detail screen a row opens. A second test checks the coupon price
 * column for a keyword with four results on a taller screen.
 */
package com.velriria.nbqxz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velriria.nbqxz.AppTestSupport;
import com.velriria.nbqxz.MainActivity;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.server.StubServer;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.mj.zippo.Environment;
import org.robolectric.annotation.Config;

public class ShopsTest extends AppTestSupport {

    /**
     * Reads the view with this id from each child the RecyclerView has laid out, in screen order;
     * rows outside the visible area are not included.
     */
    private static List<String> column(RecyclerView rows, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.add(((TextView) rows.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    @Test
    public void homeKeywordListsGoodsPageByPageAndARowOpensItsDetail() {
        Environment.putUserID("1");
        MainActivity main = launch(MainActivity.class);
        EditText keyword = main.findViewById(R.id.searchEt);
        main.findViewById(R.id.searchTv).performClick();
        assertEquals("请输入商品名称", toastText());
        keyword.setText("纯棉");
        main.findViewById(R.id.searchTv).performClick();
        Intent open = nextStarted();
        // Other screens may have been started before the search, so intents are skipped until the
        // one for ShopsActivity.
        while (!open.getComponent().getClassName().equals(ShopsActivity.class.getName())) {
            open = nextStarted();
        }
        ShopsActivity shops = launch(open);
        RecyclerView rows = shops.findViewById(R.id.categoryRecyclerView);
        SmartRefreshLayout refresh = shops.findViewById(R.id.mRefresh);
        // The first page holds 10 items and the second adds one, so 11 marks page 2 appended and a
        // return to 10 marks a refresh that replaced the list.
        waitUntil("page 1", () -> rows.getAdapter().getItemCount() == 10);
        settle();
        assertEquals(Arrays.asList("夏季纯棉T恤", "纯棉短袖衬衫", "纯棉毛巾"), column(rows, R.id.mTitle).subList(0, 3));
        assertEquals(Arrays.asList("¥29.9", "¥59.0", "¥14.9"), column(rows, R.id.mShoujia).subList(0, 3));
        // The original price shows two decimals while the sale price shows one, e.g. ¥39.90
        // against ¥29.9.
        assertEquals(Arrays.asList("¥39.90", "¥59.00", "¥19.90"), column(rows, R.id.mYuanjia).subList(0, 3));
        assertEquals(Arrays.asList("1520", "310", "2300"), column(rows, R.id.mXiaoliang).subList(0, 3));
        TextView struck = rows.getChildAt(0).findViewById(R.id.mYuanjia);
        // The original price is drawn struck through.
        assertTrue((struck.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        refresh.autoLoadmore();
        waitUntil("page 2 appended", () -> rows.getAdapter().getItemCount() == 11);
        // Advancing the clock a second lets the refresh layout's delayed work finish before the
        // next trigger.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        refresh.autoRefresh();
        waitUntil("page 1 again", () -> rows.getAdapter().getItemCount() == 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With the server stopped, the next load fails with a connection toast; the new server
        // reuses the old one's port because the app keeps the address it read at class load.
        server.stop();
        refresh.autoLoadmore();
        waitUntil("the failure", () -> "无法连接网络".equals(toastText()));
        server = StubServer.start(URI.create(server.url()).getPort());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        refresh.autoLoadmore();
        // The failed load added nothing, so the retry still appends page 2.
        waitUntil("page 2 after the failure", () -> rows.getAdapter().getItemCount() == 11);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The third row's mBack view opens the detail for that item.
        rows.getChildAt(2).findViewById(R.id.mBack).performClick();
        ShopDetailsActivity detail = launch(nextStarted());
        // The detail screen shows the sale price without the currency sign and the original price
        // with it.
        assertTrue(texts(detail).containsAll(Arrays.asList("纯棉毛巾", "14.9", "¥19.90", "2300")));
        TextView original = detail.findViewById(R.id.shopymoney);
        assertTrue((original.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // The web view's page is chosen by the item's id.
        assertTrue(shadowOf(detail.wv).getLastLoadedUrl().endsWith("id=1004"));
        detail.goumai.performClick();
        // Buying tries to open another app; with it not installed, a toast appears instead.
        waitUntil("the trade answer", () -> "未安装淘宝客户端，无法打开商品".equals(toastText()));
    }

    /**
     * The taller screen lets all four rows be laid out, since column only reads laid-out rows.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void couponPriceIsFinalPriceMinusCouponWithOneDecimal() {
        // open starts the screen without any launched activity, and its intent is taken from the
        // started queue.
        ShopsActivity.open("毛巾");
        ShopsActivity shops = launch(nextStarted());
        RecyclerView rows = shops.findViewById(R.id.categoryRecyclerView);
        waitUntil("the towels", () -> rows.getChildCount() == 4);
        assertEquals(Arrays.asList("纯棉毛巾", "竹纤维毛巾", "小方毛巾", "加厚浴巾毛巾"), column(rows, R.id.mTitle));
        // Each coupon price is the final price minus the coupon, shown with exactly one decimal,
        // as in ¥15.0 and ¥0.5.
        assertEquals(Arrays.asList("¥14.9", "¥15.0", "¥0.5", "¥25.0"), column(rows, R.id.mShoujia));
    }
}
