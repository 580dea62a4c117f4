/*
 * Shows the current user's payment QR image and replaces it. On create it loads the user info and,
 * when v_code is non-empty, shows basePicUrl plus that value in ma. Tapping se opens an image
 * picker. onActivityResult shows the chosen image, writes it to a file and uploads it, and on code
 * 200 stores the server's path in uploadedPath. The title bar's "提交" text sends uploadedPath as
 * the new v_code to update_info and closes the screen on code 200. A pick and upload must
 * therefore succeed before submitting does anything.
 */
package com.velriria.nbqxz.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import org.mj.zippo.common.MultiStatusActivity;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.url.Config;
import com.velriria.nbqxz.url.OKhttptils;
import com.velriria.nbqxz.url.ToastUtil;
import com.wildma.pictureselector.ImageUtils;
import com.zhihu.matisse.Matisse;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.mj.zippo.Environment;
import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.utils.MatisseUtils;
import org.mj.zippo.utils.UriUtils;

public class BindQRActivity extends MultiStatusActivity {

    @BindView(R.id.ma)
    ImageView ma;
    @BindView(R.id.se)
    TextView se;
    /**
     * imagePath is the local file path of the picked image. uploadedPath is set only by a
     * successful upload response, and submitData reads it.
     */
    private String uploadedPath, imagePath;
    @Override
    public int getContentView() {
        return R.layout.activity_bindqr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar, "收款码");
        TextView rightTextView = titlebar.getRightTextView();
        rightTextView.setTextColor(getResources().getColor(R.color.white));
        rightTextView.setText("提交");
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });

        // ma and se are null until this bind, so it must come before loadData (whose callback
        // loads into ma) and before se gets its listener.
        ButterKnife.bind(this);

        loadData();

        se.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 100 passed here is the request code that onActivityResult checks for.
                MatisseUtils.pickImage(BindQRActivity.this, 1, 100);
            }
        });
    }

    private void loadData() {
        Map<String,String> map =new HashMap<>();
        map.put("user_id", Environment.getUserID());
        OKhttptils.post(this, Config.user_info, map, new OKhttptils.HttpCallBack() {
            @Override
            public void success(String json) {
                Log.d("###","success登录: "+json);
                try {
                    JSONObject data =new JSONObject(json);
                    // Only the string "200" counts as success. A missing key throws JSONException,
                    // which is caught and logged, so ma then stays empty.
                    if(data.getString("code").equals("200")){
                        String data1= data.getString("data");
                        // The data field holds a JSON object string, which is parsed a second time
                        // to read v_code.
                        JSONObject data2 =new JSONObject(data1);
                        String vcode =data2.getString("v_code");

                        // The value is stored before the emptiness check, so an empty v_code still
                        // overwrites the saved one. The image URL is then built from the stored
                        // value that getTVC reads back.
                        Environment.putTVC(vcode);
                        if (!TextUtils.isEmpty(vcode)) {
                            Glide.with(BindQRActivity.this).load(RetrofitManager.basePicUrl+Environment.getTVC()).into(ma);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void fail(String msg) {

            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result for any other request code, changes nothing.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            List<Uri> obtainResult = Matisse.obtainResult(data);
            // Only the first chosen image is shown and uploaded.
            Glide.with(this).load(obtainResult.get(0)).centerCrop().into(ma);
            imagePath = UriUtils.getRealPathFromURI(BindQRActivity.this, obtainResult.get(0));
            Bitmap bitmap = ImageUtils.getBitmap(imagePath);
            // Every pick uses the same name, userIcon.jpg, which is also the filename sent in the
            // upload.
            File file = FileUtil.bitmapToFile(bitmap,"userIcon.jpg");

            // The file is sent under the form field images[0]. The server's reply decides whether
            // uploadedPath is set.
            OkHttpUtils.post()
                    .url(Config.do_uploads)
                    .addFile("images[0]","userIcon.jpg",file)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On a network error, uploadedPath keeps whatever value it had before.
                            ToastUtil.show(getApplicationContext(),"无网络连接，图片上传失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.d("","onResponse上传头像: "+response.toString());
                            try {
                                JSONObject data =new JSONObject(response);
                                if(data.getString("code").equals("200")){
                                    // uploadedPath holds the path the server returned. If a later upload
                                    // fails, uploadedPath keeps its earlier value.
                                    uploadedPath =data.getString("data");
                                }else{
                                    ToastUtil.show(getApplicationContext(),"图片上传失败");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A reply that is not valid JSON, or has no code key, is reported
                                // the same way as a rejected upload.
                                ToastUtil.show(getApplicationContext(),"图片上传失败");
                            }
                        }
                    });
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    private void submitData() {
        // Submitting needs a successful upload first, because uploadedPath is the only value sent as the
        // new image.
        if(TextUtils.isEmpty(uploadedPath)){
            ToastUtil.show(getApplicationContext(),"未选择新的图片");
            return;
        }
        Map<String,String> map =new HashMap<>();
        // The uploaded path is sent under v_code, the same key that loadData reads to build the
        // image URL.
        map.put("v_code",uploadedPath);
        map.put("user_id",Environment.getUserID());
        OKhttptils.post(this, Config.update_info, map, new OKhttptils.HttpCallBack() {
            @Override
            public void success(String json) {
                Log.d("###","success登录: "+json);
                try {
                    JSONObject data =new JSONObject(json);
                    // Only code 200 shows the server's msg and closes the screen. Any other code,
                    // or a fail callback, leaves the screen open with no message.
                    if(data.getString("code").equals("200")){
                        String msg =data.getString("msg");
                        ToastUtil.show(getApplicationContext(),msg);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void fail(String msg) {

            }
        });


    }

    public static void open(String data) {
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        ActivityUtils.startActivity(bundle, BindQRActivity.class);
    }
}
