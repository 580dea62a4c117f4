/*
 * Builds the home tab from a search box, a message icon and two nested lists. The search button
 * and any keyboard action both go through search(), which hands a non-empty trimmed keyword to
 * ShopsActivity. Categories load once per view creation through the OkHttp helper, and the
 * server's entries are followed by one local cell. Posts reload through the Retrofit service on
 * every onResume. Both adapters wrap the fragment's own final lists, so each loader clears and
 * refills that list in place and then notifies; putting a new list in the field would leave the
 * adapter showing the old one.
 */
package com.velriria.nbqxz.ui.mainFragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.FuliBean;
import com.velriria.nbqxz.bean.LvBean;
import com.velriria.nbqxz.gson.factory.GsonFactory;
import com.velriria.nbqxz.net.AdminNetManager;
import com.velriria.nbqxz.ui.ShopsActivity;
import com.velriria.nbqxz.url.Config;
import com.velriria.nbqxz.url.OKhttptils;
import com.velriria.nbqxz.url.ToastUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.oberver.CommonObserver2;
import org.mj.zippo.rxlife.RxFragment;

/**
 * Home tab: goods search, message entry, category grid (the server's categories and a local
 * "more" cell; a tap switches to the hall tab) and welfare posts.
 */
public class IndexFragment extends RxFragment {
    /**
     * Shared with categoryAdapter. It is only ever cleared and refilled, never reassigned, so the
     * adapter always sees the current contents.
     */
    private final List<LvBean.ResultBean.TypeListBean> categories = new ArrayList<>();
    /**
     * Backs postAdapter. The item click reads it by adapter position, so it must change only
     * together with a notify on the same adapter.
     */
    private final List<FuliBean> posts = new ArrayList<>();
    private IndexCategoryAdapter categoryAdapter;
    private CommonAdapter<FuliBean> postAdapter;
    private EditText searchEt;

    public static IndexFragment newInstance() {
        return new IndexFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index, container, false);
        searchEt = view.findViewById(R.id.searchEt);
        view.findViewById(R.id.searchTv).setOnClickListener(v -> search());
        // Every editor action, whatever its actionId, starts a search. Returning true consumes the
        // event, so the keyboard gets no further default handling of it.
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });
        view.findViewById(R.id.messageIv).setOnClickListener(v -> MessageListActivity.open());

        RecyclerView categoryRecycler = view.findViewById(R.id.categoryRecycler);
        // Four category cells per row. With nested scrolling disabled, this recycler takes no part
        // in nested scrolling and leaves scrolling to its scrolling parent.
        categoryRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        categoryRecycler.setNestedScrollingEnabled(false);
        categoryAdapter = new IndexCategoryAdapter(getContext(), categories);
        categoryRecycler.setAdapter(categoryAdapter);

        RecyclerView fuliRecycler = view.findViewById(R.id.fuliRecycler);
        fuliRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        fuliRecycler.setNestedScrollingEnabled(false);
        postAdapter = new CommonAdapter<FuliBean>(getContext(), R.layout.fuli_item, posts) {
            @Override
            protected void convert(ViewHolder holder, FuliBean post, int position) {
                holder.setText(R.id.titleTv, post.getFuli_title());
                // The info line is the username, the time and the read count joined by two spaces,
                // with the read suffix added right after the count.
                holder.setText(R.id.infoTv, post.getUsername() + "  " + post.getFuli_time() + "  " + post.getRead_count() + "阅读");
            }
        };
        postAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                // Concatenating with "" turns the id into a String whatever its numeric type,
                // because that is the form FuliDetailActivity.open takes here.
                FuliDetailActivity.open(posts.get(position).getFuli_id() + "");
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        fuliRecycler.setAdapter(postAdapter);
        // Categories load only here, so they refresh only when the view is created again, unlike
        // posts.
        loadCategories();
        return view;
    }

    /** Posts reload on every return, so read counts stay current. */
    @Override
    public void onResume() {
        super.onResume();
        // bindToLifecycle ties the request to the fragment, so a response that arrives after the
        // fragment's lifecycle ends does not reach the observer. A response without the success
        // flag leaves the old posts on screen.
        RetrofitManager.getInstance().create(AdminNetManager.class)
                .fuliList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new CommonObserver2<CommonResonseBean<List<FuliBean>>>() {
                    @Override
                    public void onSuccess(CommonResonseBean<List<FuliBean>> bean) {
                        if (bean.isScuccess()) {
                            // The list is replaced rather than merged, so a post that has gone
                            // from the server also disappears here.
                            posts.clear();
                            posts.addAll(bean.getData());
                            postAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void search() {
        // Trimming first means input made only of spaces counts as empty and gets the prompt
        // instead of a search.
        String keyword = searchEt.getText().toString().trim();
        if (keyword.isEmpty()) {
            ToastUtil.show(getContext(), "请输入商品名称");
            return;
        }
        ShopsActivity.open(keyword);
    }

    private void loadCategories() {
        OKhttptils.post1(getContext(), Config.type_list, null, new OKhttptils.HttpCallBack() {
            @Override
            public void success(String body) {
                LvBean bean = GsonFactory.create().fromJson(body, LvBean.class);
                // Nothing changes if the view was destroyed while the request was running, or if
                // the body has no result object. The previous categories stay in both cases.
                if (getView() == null || bean.getResult() == null) {
                    return;
                }
                categories.clear();
                categories.addAll(bean.getResult().getType_list());
                // The extra cell is made by parsing a small JSON literal into the same bean type.
                // It always comes after the server's entries, so the adapter gets it as the last
                // item.
                categories.add(GsonFactory.create().fromJson("{\"cate_name\":\"更多\",\"cate_pic\":\"add\"}", LvBean.ResultBean.TypeListBean.class));
                categoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String msg) {
                // A failure only shows the message. The categories already loaded stay as they
                // are.
                ToastUtil.show(getContext(), msg);
            }
        });
    }
}
