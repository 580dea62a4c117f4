/*
 * Loads one welfare post by the "id" extra and renders it into header views and three lists:
 * images, tips and comments. Both the first load and a posted comment go through show(). show()
 * takes the request's reply, a full FuliBean, and rewrites every view and list from it, so after
 * commenting the screen shows the post as the server returns it. The tip icon only shows a notice;
 * the comment button opens a dialog whose text is sent with the stored user id.
 */
package com.velriria.nbqxz.ui.mainFragment;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.FuliBean;
import com.velriria.nbqxz.net.AdminNetManager;
import com.velriria.nbqxz.ui.task.ImageAdapter;
import com.velriria.nbqxz.url.ToastUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.mj.zippo.Environment;
import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.common.MultiStatusActivity;
import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.oberver.CommonObserver2;
import org.mj.zippo.utils.GlideUtils;

/**
 * One welfare post, found by its id: author, title, content, images, tips and comments. Tipping
 * is not offered yet; writing a comment adds it to the post.
 */
public class FuliDetailActivity extends MultiStatusActivity {
    @BindView(R.id.userNameTv)
    TextView userNameTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.readCountTv)
    TextView readCountTv;
    @BindView(R.id.userHeader)
    CircleImageView userHeader;
    @BindView(R.id.imageContainer)
    RecyclerView imageContainer;
    @BindView(R.id.shang)
    ImageView shang;
    @BindView(R.id.writeEvaTv)
    TextView writeEvaTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.zanshangcount)
    TextView zanshangcount;
    @BindView(R.id.zanshangRecyclerView)
    RecyclerView zanshangRecyclerView;
    /**
     * Read from the extras put in by open(); used for both the detail request and the comment
     * request.
     */
    private String id;
    private final List<String> images = new ArrayList<>();
    private final List<FuliBean.TipBean> tips = new ArrayList<>();
    /**
     * These three lists are shared with the adapters set in onCreate, so they are changed in place
     * and followed by a notify call.
     */
    private final List<FuliBean.CommentBean> comments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleBarView(titlebar, "福利详情");
        id = getIntent().getExtras().getString("id");
        imageContainer.setLayoutManager(new GridLayoutManager(this, 3));
        imageContainer.setAdapter(new ImageAdapter(this, images));
        zanshangRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tips and comments both use fuli_item, with the name or text in titleTv and the detail in
        // infoTv.
        zanshangRecyclerView.setAdapter(new CommonAdapter<FuliBean.TipBean>(this, R.layout.fuli_item, tips) {
            @Override
            protected void convert(ViewHolder holder, FuliBean.TipBean tip, int position) {
                holder.setText(R.id.titleTv, tip.getUsername());
                holder.setText(R.id.infoTv, "打赏 ¥" + tip.getMoney());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CommonAdapter<FuliBean.CommentBean>(this, R.layout.fuli_item, comments) {
            @Override
            protected void convert(ViewHolder holder, FuliBean.CommentBean comment, int position) {
                holder.setText(R.id.titleTv, comment.getContent());
                // Author and time are joined with two spaces into one info line.
                holder.setText(R.id.infoTv, comment.getUsername() + "  " + comment.getTime());
            }
        });
        // The first render waits for this request; the lists stay empty until it returns.
        show(RetrofitManager.getInstance().create(AdminNetManager.class).fuliDetail(id));
    }

    @Override
    public int getContentView() {
        return R.layout.activity_fuli_detail;
    }

    @OnClick({R.id.shang, R.id.writeEvaTv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.shang) {
            ToastUtil.show(this, "功能正在升级中，敬请期待！");
            return;
        }
        // A fresh EditText is built on each tap, so each dialog starts empty.
        EditText input = new EditText(this);
        input.setHint("写下你的评论");
        new AlertDialog.Builder(this)
                .setTitle("写评论")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("发表", (dialog, which) -> {
                    String text = input.getText().toString().trim();
                    // Text is trimmed first, so a comment of only spaces shows the prompt and
                    // sends nothing; the dialog closes either way.
                    if (text.isEmpty()) {
                        ToastUtil.show(this, "请输入评论内容");
                    } else {
                        show(RetrofitManager.getInstance().create(AdminNetManager.class)
                                .fuliComment(Environment.getUserID(), id, text));
                    }
                })
                .show();
    }

    /**
     * Subscribes on the io scheduler and handles the reply on the main thread, since onSuccess
     * touches views.
     */
    private void show(Observable<CommonResonseBean<FuliBean>> request) {
        request.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CommonObserver2<CommonResonseBean<FuliBean>>(multipleStatusView) {
                    @Override
                    public void onSuccess(CommonResonseBean<FuliBean> bean) {
                        FuliBean post = bean.getData();
                        // Nothing is drawn if the reply is not a success or the activity is
                        // already finishing, so a late reply does not update a closing screen.
                        if (!bean.isScuccess() || isFinishing()) {
                            return;
                        }
                        titleTv.setText(post.getFuli_title());
                        userNameTv.setText(post.getUsername());
                        timeTv.setText(post.getFuli_time());
                        readCountTv.setText(post.getRead_count() + "阅读");
                        content.setText(post.getFuli_content());
                        // With an empty headpic the header keeps the image from the layout.
                        if (!post.getHeadpic().isEmpty()) {
                            GlideUtils.loadUrlInto(FuliDetailActivity.this, post.getHeadpic(), userHeader);
                        }
                        // Each list is cleared before adding, so a second render after a comment
                        // replaces the earlier data instead of adding to it.
                        images.clear();
                        images.addAll(post.getImages());
                        imageContainer.getAdapter().notifyDataSetChanged();
                        tips.clear();
                        tips.addAll(post.getTips());
                        // The count is the number of tip entries, e.g. three tips show 3人打赏.
                        zanshangcount.setText(tips.size() + "人打赏");
                        zanshangRecyclerView.getAdapter().notifyDataSetChanged();
                        comments.clear();
                        comments.addAll(post.getComments());
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    /**
     * The only place that sets the "id" extra onCreate expects.
     */
    public static void open(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        ActivityUtils.startActivity(bundle, FuliDetailActivity.class);
    }
}
