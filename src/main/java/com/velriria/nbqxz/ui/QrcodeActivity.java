package com.velriria.nbqxz.ui;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.R;

import org.mj.zippo.common.MultiStatusActivity;

/**
 * The invite poster and the invite link.
 */
public class QrcodeActivity extends MultiStatusActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar, "邀请好友");
    }

    public static void open(String url, String userUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("userUrl", userUrl);
        ActivityUtils.startActivity(bundle, QrcodeActivity.class);
    }
}
