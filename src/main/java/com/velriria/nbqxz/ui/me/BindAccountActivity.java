package com.velriria.nbqxz.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.R;

import org.mj.zippo.common.MultiStatusActivity;

/**
 * Binds the withdrawal account: names, account, phone and its verification code.
 */
public class BindAccountActivity extends MultiStatusActivity {
    @BindView(R.id.mName)
    EditText mName;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.accounttv)
    EditText accountTv;
    @BindView(R.id.acctv)
    TextView acctv;
    @BindView(R.id.phonNum)
    EditText phonNum;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.codeTv)
    TextView codeTv;
    @BindView(R.id.wenzi)
    TextView wenzi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleBarView(titlebar, "绑定账户");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_bind_account;
    }

    @OnClick({R.id.btn, R.id.codeTv})
    public void onViewClicked(View view) {
    }

    public static void open() {
        ActivityUtils.startActivity(new Bundle(), BindAccountActivity.class);
    }
}
