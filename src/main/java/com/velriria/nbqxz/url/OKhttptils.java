/*
 * Sends url-encoded form posts through a client from RetrofitManager.client() and hands the answer
 * to the caller on the main thread. Network failures and non-2xx statuses both end in fail with a
 * message; success gets the raw body, which the caller parses itself.
 */
package com.velriria.nbqxz.url;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.mj.zippo.http.RetrofitManager;

/**
 * Form posts to a full URL (a Config entry). The answer comes back on the main thread.
 */
public class OKhttptils {
    /**
     * Made once from RetrofitManager.client(), so NetInterceptor runs here too and a missing
     * connection reaches onFailure as a NoNetException carrying its message.
     */
    private static final OkHttpClient client = RetrofitManager.client();
    /**
     * okhttp calls back on its own threads; every callback is posted through this handler to the
     * main looper.
     */
    private static final Handler main = new Handler(Looper.getMainLooper());

    public interface HttpCallBack {
        void success(String body);

        void fail(String msg);
    }

    public static void post(Context context, String url, Map<String, String> params, HttpCallBack callBack) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Entries with a null key or value are left out of the form instead of being
                // added.
                if (e.getKey() != null && e.getValue() != null) {
                    form.add(e.getKey(), e.getValue());
                }
            }
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callBack.fail(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on okhttp's thread before close, since it can't be read
                // afterwards; only the string, the success flag and the status code go on to the
                // main thread.
                String body = response.body() == null ? "" : response.body().string();
                boolean ok = response.isSuccessful();
                int code = response.code();
                response.close();
                main.post(() -> {
                    if (ok) {
                        callBack.success(body);
                    } else {
                        // For a non-2xx status the body is dropped and fail gets a message with
                        // the status code, e.g. 500 gives "...(500)".
                        callBack.fail("请求失败(" + code + ")");
                    }
                });
            }
        });
    }

    /**
     * For the services that answer with "result" instead of "data"; the request is the same.
     */
    public static void post1(Context context, String url, Map<String, String> params, HttpCallBack callBack) {
        post(context, url, params, callBack);
    }
}
