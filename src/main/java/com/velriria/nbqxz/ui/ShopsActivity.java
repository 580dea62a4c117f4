/*
 * Shows a paged list of goods whose title matches a keyword passed in the launching intent,
 * fetching each page by posting the page number and keyword to the goods-list endpoint. open()
 * stores the keyword under "data", and onCreate reads it back, builds the adapter over the shared
 * list, wires pull-to-refresh and load-more, then asks for the current page. Refresh resets page
 * to 1 and load-more raises it before calling initView. initView's callback clears the list for
 * page 1 and appends any later page. Each row shows a price after its coupon and, when tapped,
 * passes the item's fields to ShopDetailsActivity.
 */
package com.velriria.nbqxz.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.adapter.CommonRecyclerAdapter;
import com.velriria.nbqxz.adapter.ViewHolder;
import com.velriria.nbqxz.bean.Shopbean;
import com.velriria.nbqxz.gson.factory.GsonFactory;
import com.velriria.nbqxz.url.Config;
import com.velriria.nbqxz.url.OKhttptils;
import com.velriria.nbqxz.url.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.mj.zippo.common.MultiStatusActivity;

public class ShopsActivity extends MultiStatusActivity implements View.OnClickListener {
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.categoryRecyclerView)
    RecyclerView mRecycler;
    /**
     * Rows are read by position from this list, and initView clears it or appends to it before
     * telling the adapter to redraw.
     */
    private List<Shopbean.ResultBean.ListBean> list = new ArrayList<>();
    private CommonRecyclerAdapter recyclerAdapter;
    /**
     * The page sent with each request: it starts at 1, refresh sets it back to 1, load-more raises
     * it, and a failed page lowers it again.
     */
    int page =1;
    /**
     * The search text sent as the "title" parameter of every request.
     */
    String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleBarView(titlebar,"商品列表");
        keyword =   getIntent().getExtras().getString("data");
        // setRecycle runs before initView so that recyclerAdapter exists when the network callback
        // calls notifyDataSetChanged.
        setRecycle();
        setRefresh();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_shops;
    }

    @Override
    public void onClick(View v) {

    }

    //填充数据列表
    private void setRecycle(){
        // Rows use the shengqianshop layout, and every convert call looks up the row views again,
        // so these fields only hold the row currently being bound.
        recyclerAdapter = new CommonRecyclerAdapter(this,list,R.layout.shengqianshop) {
            private LinearLayout mBack;

            private ImageView mImage;

            private TextView mTitle;


            private ImageView mBiaoshi;

            private TextView mXiaoliang;

            private TextView mShoujia;

            private TextView mYuanjia;

            @Override
            public void convert(ViewHolder holder, Object o, int position) {
                mBack = (LinearLayout) holder.getView(R.id.mBack);
                mImage = (ImageView) holder.getView(R.id.mImage);
                mTitle = (TextView) holder.getView(R.id.mTitle);

                mBiaoshi = (ImageView) holder.getView(R.id.mBiaoshi);
                mXiaoliang = (TextView) holder.getView(R.id.mXiaoliang);
                mShoujia = (TextView) holder.getView(R.id.mShoujia);
                mYuanjia = (TextView) holder.getView(R.id.mYuanjia);

                // The original price is struck through; OR-ing the flag keeps the paint flags
                // already set.
                mYuanjia.getPaint().setFlags(mYuanjia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // Appending "" turns a null URL into the string "null" rather than passing null to
                // Glide.
                Glide.with(ShopsActivity.this).load(list.get(position).getPict_url()+"").into(mImage);
                //折后价与优惠券面额
                Double finalPrice = Double.parseDouble(list.get(position).getZk_final_price());
                // A missing or unparsable coupon amount falls back to 0.0, so the shown price
                // equals the discounted price; a null amount becomes "null", which fails to parse
                // and is caught.
                Double couponAmount = 0.0;
                try {
                    couponAmount = Double.parseDouble(list.get(position).getCoupon_amount()+"");
                }catch (Exception e){
                    couponAmount = 0.0;
                }
                // One decimal place: 19.9 - 5 gives "14.9", 20 - 5 gives "15.0" and values under 1
                // keep their leading zero, as "0.5".
                DecimalFormat df = new DecimalFormat("0.0");
                //券后价
                String coupon_price  = df.format((finalPrice-couponAmount));
                // For example, a discounted price of "29.9" and a coupon of 10 show "¥19.9".
                mShoujia.setText("¥"+coupon_price);
                //原价
                mYuanjia.setText("¥"+list.get(position).getZk_final_price());
                //销量
                mXiaoliang.setText(list.get(position).getVolume()+"");
                //标题
                mTitle.setText(list.get(position).getTitle()+"");

                // A user_type of "0" loads the taobao badge and "1" loads the tianmao badge; any
                // other value loads no badge here.
                if (list.get(position).getUser_type().equals("0")){
                    Glide.with(ShopsActivity.this).load(R.drawable.taobao).into(mBiaoshi);
                }else if (list.get(position).getUser_type().equals("1")){
                    Glide.with(ShopsActivity.this).load(R.drawable.tianmao).into(mBiaoshi);
                }


                // The click reads the row through the position captured in this convert call, and
                // passes the coupon price computed above along with the item's other fields.
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShopDetailsActivity.open(list.get(position).getCoupon_share_url()+"",
                                list.get(position).getTitle()+"",
                                list.get(position).getItem_id()+"",
                                list.get(position).getZk_final_price()+"",
                                coupon_price+"",
                                list.get(position).getVolume()+"",
                                list.get(position).getPict_url()+"",
                                list.get(position).getItem_url()+"");
                    }
                });
            }
        };
        // LinearLayoutManager with default arguments lays the rows out in a vertical list.
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(recyclerAdapter);

    }
    //设置刷新与加载更多
    private void setRefresh(){
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadmore(true);
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // finishLoadmore(500) closes the load-more indicator after 500 ms, whether or not
                // the request has answered by then.
                mRefresh.finishLoadmore(500);
                // The page is raised before the request, so initView asks for the next page.
                page++;
                initView();
            }
        });
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mRefresh.finishRefresh(500);
                // Refresh starts over at page 1, whose response clears the list before adding the
                // new rows.
                page =1;
                initView();
            }
        });
    }

    /**
     * Starts this screen with the search keyword; onCreate reads it back from the "data" key.
     */
    public static void open(String data) {
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        ActivityUtils.startActivity(bundle,ShopsActivity.class);
    }
    //填充数据
    private void initView(){

        // The page this request asks for: page itself may change (refresh, load-more) before the answer.
        final int requested = page;
        Map map = new HashMap();
        map.put("page", page+ "");
        map.put("title", keyword);
        // Page and title are sent as strings, and the answer arrives in success or fail, which
        // both update the shared page and list.
        OKhttptils.post1(ShopsActivity.this, Config.goods_list, map, new OKhttptils.HttpCallBack() {
            @Override
            public void success(String results) {
                Log.d("追溯", "success: "+results);
                // For example, if load-more raised page to 3 and a refresh then set it to 1, the
                // page 3 answer arrives with requested 3 > page 1 and is dropped.
                Shopbean bean = GsonFactory.create().fromJson(results, Shopbean.class);
                // A page asked for before a later refresh, or after a page that failed, is stale.
                if (requested > page) {
                    return;
                }
                if (requested==1) {
                    list.clear();
                }
                // A null list adds nothing and keeps the current rows, but the adapter is still
                // told to redraw.
                if (bean.getResult().getList() != null) {
                    for (int i =0;i<bean.getResult().getList().size();i++){
                        list.add( bean.getResult().getList().get(i));
                    }
                }
                recyclerAdapter.notifyDataSetChanged();
            }
            @Override
            public void fail(String msg) {
                // The failed page is asked for again by the next load-more.
                if (requested > 1 && requested <= page) {
                    // For example, if page 3 fails while page is 3, page goes back to 2, and the
                    // next load-more asks for 3 again. Requests for page 1, and requests above the
                    // current page, leave page as it is.
                    page = requested - 1;
                }
                ToastUtil.show(ShopsActivity.this, msg);
            }
        });
    }
}
