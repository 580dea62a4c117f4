/*
 * Checks the trimmed phone and password locally, posts them to Config.login and reads the raw JSON
 * reply itself. A code of 200 stores data.id through Environment.putUserID before MainActivity
 * opens and this screen finishes, so the id is set by the time the main screen runs. Any other
 * code shows the server's msg.
 */
package com.velriria.nbqxz.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.BsActivity;
import com.velriria.nbqxz.MainActivity;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.url.Config;
import com.velriria.nbqxz.url.OKhttptils;
import com.velriria.nbqxz.url.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.mj.zippo.Environment;

/**
 * Phone + password login. On success the user id is stored and MainActivity opens in its place.
 */
public class LoginActivity extends BsActivity {
    private EditText phoneEt;
    private EditText passwordEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setSwipeBackEnable(false);
        phoneEt = findViewById(R.id.phoneEt);
        passwordEt = findViewById(R.id.passwordEt);
        findViewById(R.id.loginBtn).setOnClickListener(v -> login());
    }

    private void login() {
        String phone = phoneEt.getText().toString().trim();
        // The password is trimmed too, so leading or trailing spaces are never sent.
        String password = passwordEt.getText().toString().trim();
        // The phone is checked first; with both fields empty only the phone prompt appears.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(this, "请输入密码");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        OKhttptils.post(this, Config.login, map, new OKhttptils.HttpCallBack() {
            @Override
            public void success(String str) {
                try {
                    JSONObject json = new JSONObject(str);
                    // optInt yields 0 when code is absent or not a number, which counts as
                    // failure.
                    if (json.optInt("code") == 200) {
                        // getJSONObject and getString throw if data or id is missing, which lands
                        // in the catch and shows the generic failure.
                        Environment.putUserID(json.getJSONObject("data").getString("id"));
                        MainActivity.open();
                        finish();
                    } else {
                        ToastUtil.show(LoginActivity.this, json.optString("msg"));
                    }
                } catch (JSONException e) {
                    ToastUtil.show(LoginActivity.this, "登录失败");
                }
            }

            @Override
            public void fail(String str) {
                // Transport errors append the message from OKhttptils to the prefix.
                ToastUtil.show(LoginActivity.this, "登录失败：" + str);
            }
        });
    }

    public static void open() {
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, LoginActivity.class);
    }
}
