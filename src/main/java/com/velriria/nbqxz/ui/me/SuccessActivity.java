/*
 * Shows a result screen. Its title, subtitle, message and optional subtitle color come through
 * launch extras written by one of the two open methods, and tapping the finish text closes it.
 */
package com.velriria.nbqxz.ui.me;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import org.mj.zippo.common.MultiStatusActivity;
import com.velriria.nbqxz.R;

public class SuccessActivity extends MultiStatusActivity {
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.successTv)
    TextView successTv;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.finish)
    TextView finish;

    private String title;
    private String subTitle;
    private String content;
    /**
     * 0 (fully transparent) marks "no color given", because Bundle.getInt returns 0 when the key
     * is absent.
     */
    private int subTitleColor = 0x00000000;

    @Override
    public int getContentView() {
        return R.layout.activity_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getExtras().getString("title");
        subTitle = getIntent().getExtras().getString("subTitle");
        content = getIntent().getExtras().getString("content");
        // With the three-argument open there is no subTitleColor key, so this reads 0 and the
        // subtitle keeps the layout's color.
        subTitleColor = getIntent().getExtras().getInt("subTitleColor");
        initTitleBarView(titlebar, title);
        ButterKnife.bind(this);
        tips.setText(subTitle);
        successTv.setText(content);
        // Passing 0x00000000 on purpose has the same effect as passing no color. For example,
        // 0xFFFF0000 is applied, but 0 is ignored.
        if (subTitleColor != 0x00000000) {
            try {
                tips.setTextColor(subTitleColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void open(String title, String content, String subTitles) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        // The subTitles parameter is stored under "subTitle", the key onCreate reads.
        bundle.putString("subTitle", subTitles);
        ActivityUtils.startActivity(bundle, SuccessActivity.class);
    }

    public static void open(String title, String content, String subTitles, int subTitleColor) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("subTitle", subTitles);
        bundle.putInt("subTitleColor", subTitleColor);
        ActivityUtils.startActivity(bundle, SuccessActivity.class);
    }

    @OnClick(R.id.finish)
    public void onViewClicked() {
        finish();
    }
}
