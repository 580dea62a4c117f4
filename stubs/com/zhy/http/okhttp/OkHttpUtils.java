// Stand-in for the okhttputils library (com.zhy.http.okhttp): a multipart form POST over okhttp 3 whose answer arrives on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static class PostFormBuilder {
        private String url;
        private final List<Object[]> files = new ArrayList<>();

        public PostFormBuilder url(String url) {
            this.url = url;
            return this;
        }

        public PostFormBuilder addFile(String name, String filename, File file) {
            files.add(new Object[]{name, filename, file});
            return this;
        }

        public RequestCall build() {
            return new RequestCall(this);
        }
    }

    public static class RequestCall {
        private final PostFormBuilder builder;

        RequestCall(PostFormBuilder builder) {
            this.builder = builder;
        }

        /** Sends the request; the callback hears the answer (or the failure) on the main thread. */
        public void execute(final StringCallback callback) {
            final Call call;
            try {
                // With no files the body is empty and has no content type; the library sends an
                // empty url-encoded form here.
                RequestBody body = RequestBody.create(null, new byte[0]);
                if (!builder.files.isEmpty()) {
                    MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    for (Object[] f : builder.files) {
                        File file = (File) f[2];
                        if (file == null || !file.isFile()) throw new IllegalArgumentException("no file to upload: " + file);
                        String type = URLConnection.guessContentTypeFromName((String) f[1]);
                        parts.addFormDataPart((String) f[0], (String) f[1],
                                RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
                    }
                    body = parts.build();
                }
                call = CLIENT.newCall(new Request.Builder().url(builder.url).post(body).build());
            } catch (final RuntimeException e) {
                MAIN.post(() -> callback.onError(null, e, 0));
                return;
            }
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    MAIN.post(() -> callback.onError(c, e, 0));
                }

                @Override
                public void onResponse(Call c, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("request failed, response's code is : " + response.code());
                        }
                        final String text = response.body().string();
                        MAIN.post(() -> callback.onResponse(text, 0));
                    } catch (IOException e) {
                        MAIN.post(() -> callback.onError(c, e, 0));
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
