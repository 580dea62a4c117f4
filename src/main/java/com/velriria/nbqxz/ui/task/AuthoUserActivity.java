/*
 * Collects a real name and an ID number and sends them for real-name verification of the current
 * user. Both values are trimmed and must be non-empty before the loading dialog appears and
 * N.net().realName is called. A successful reply shows the server's message and closes the page. A
 * failed one keeps the page open with the input intact. The ID number's format is not checked
 * here.
 */
package com.velriria.nbqxz.ui.task;

import android.os.Bundle;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.net.N;
import com.velriria.nbqxz.url.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.mj.zippo.Environment;
import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.common.MultiStatusActivity;
import org.mj.zippo.oberver.CommonObserver2;

/**
 * Real-name verification: real name and ID number. Closes once the server accepts them.
 */
public class AuthoUserActivity extends MultiStatusActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar, "实名认证");
        EditText realName = findViewById(R.id.realNameEt);
        EditText idCard = findViewById(R.id.idCardEt);
        findViewById(R.id.submitBtn).setOnClickListener(v -> {
            // Trimming makes input of only spaces count as empty, so it is rejected.
            String name = realName.getText().toString().trim();
            String card = idCard.getText().toString().trim();
            // The name is checked first, so with both fields empty only the name prompt appears.
            if (name.isEmpty()) {
                ToastUtil.show(this, "请输入真实姓名");
                return;
            }
            if (card.isEmpty()) {
                ToastUtil.show(this, "请输入身份证号");
                return;
            }
            // Shown only after validation passes, so rejected input never shows the dialog. The
            // dialog goes to the observer with the request.
            prompDialog.showLoading("");
            N.net().realName(Environment.getUserID(), name, card)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommonObserver2<CommonResonseBean<String>>(prompDialog) {
                        @Override
                        public void onSuccess(CommonResonseBean<String> bean) {
                            if (bean.isScuccess()) {
                                ToastUtil.show(AuthoUserActivity.this, bean.getMsg());
                                // Closes only on success. PersonActivity sets its real-name row
                                // only in onCreate, so on return it still shows the earlier state.
                                finish();
                            }
                        }
                    });
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_autho_user;
    }

    public static void open() {
        ActivityUtils.startActivity(new Bundle(), AuthoUserActivity.class);
    }
}
