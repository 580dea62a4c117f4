/*
 * Shows a sign-up success screen: getContentView supplies its layout id, onCreate sets the title
 * bar text, and taps on the three text views reach onViewClicked through the separate binding
 * class, which routes each click by view id.
 */
package com.velriria.nbqxz.ui.mianDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.mj.zippo.common.MultiStatusActivity;
import com.velriria.nbqxz.R;

//报名成功页面
public class SignUpActivity extends MultiStatusActivity {

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.successTv)
    TextView successTv;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.times)
    TextView times;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the inherited titlebar field; the title text means "sign-up successful".
        initTitleBarView(titlebar, "报名成功");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_sign_up;
    }

    @OnClick({R.id.successTv, R.id.tips, R.id.times})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.successTv:

                break;
            case R.id.tips:

                break;
            case R.id.times:
                break;
        }
    }
}
