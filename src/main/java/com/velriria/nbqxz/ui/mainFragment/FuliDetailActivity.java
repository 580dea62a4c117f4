package com.velriria.nbqxz.ui.mainFragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.R;

import org.mj.zippo.common.MultiStatusActivity;

/**
 * One welfare post, found by its id: author, title, content, images, tips and comments.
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
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleBarView(titlebar, "福利详情");
        id = getIntent().getExtras().getString("id");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_fuli_detail;
    }

    @OnClick({R.id.shang, R.id.writeEvaTv})
    public void onViewClicked(View view) {
    }

    public static void open(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        ActivityUtils.startActivity(bundle, FuliDetailActivity.class);
    }
}
