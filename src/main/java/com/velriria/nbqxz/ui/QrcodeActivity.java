/*
 * Shows the poster loaded from the "url" extra and the "userUrl" link, and copies that link to the
 * clipboard when the button is tapped. open() puts both extras into a bundle and starts the
 * screen, so it is the entry point that matches what onCreate reads.
 */
package com.velriria.nbqxz.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.url.ToastUtil;

import org.mj.zippo.common.MultiStatusActivity;
import org.mj.zippo.utils.GlideUtils;

/**
 * The invite poster and the invite link, which the button copies.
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
        String userUrl = getIntent().getStringExtra("userUrl");
        GlideUtils.loadUrlInto(this, getIntent().getStringExtra("url"), findViewById(R.id.posterIv));
        ((TextView) findViewById(R.id.linkTv)).setText(userUrl);
        // The click copies the value captured in onCreate under the label "invite", not whatever
        // the text view shows later.
        findViewById(R.id.copyBtn).setOnClickListener(v -> {
            ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("invite", userUrl));
            ToastUtil.show(this, "邀请链接已复制");
        });
    }

    public static void open(String url, String userUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("userUrl", userUrl);
        ActivityUtils.startActivity(bundle, QrcodeActivity.class);
    }
}
