/*
 * Holds the server address and the single Retrofit that typed API interfaces come from through
 * getInstance().create. Each client built by client() carries NetInterceptor, which turns a
 * missing connection or a failed exchange into NoNetException. Retrofit's calls run on the io
 * scheduler and are parsed with the Gson from GsonFactory. OKhttptils builds its own client from
 * client(), so form posts and Retrofit calls share timeouts and error type but are separate
 * OkHttpClient instances.
 */
package org.mj.zippo.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blankj.utilcode.util.Utils;
import com.velriria.nbqxz.gson.factory.GsonFactory;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.mj.zippo.exception.NoNetException;

/**
 * One Retrofit for the app's server. The address is the system property {@code nbqxz.server}
 * (default http://127.0.0.1:8080/), read when this class loads; pictures and relative paths use
 * the same address.
 */
public class RetrofitManager {
    /**
     * Computed once at class load; basePicUrl and domain are the same string, which
     * PublishTaskActivity both prefixes and strips.
     */
    public static final String baseUrl = server();
    public static final String basePicUrl = baseUrl;
    public static final String domain = baseUrl;

    /**
     * volatile, so a thread passing the first unlocked check sees a fully built instance.
     */
    private static volatile RetrofitManager instance;
    private final Retrofit retrofit;

    private RetrofitManager() {
        // createWithScheduler(io) subscribes every call on the io scheduler; callers switch back
        // with observeOn, as PublishTaskActivity does.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(GsonFactory.create()))
                .build();
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    private static String server() {
        String url = System.getProperty("nbqxz.server", "http://127.0.0.1:8080/");
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * The client every request to the server goes through: no network, or a connection that
     * fails, arrives as {@link NoNetException}.
     */
    public static OkHttpClient client() {
        // Connect timeout 10 s, read timeout 20 s; a timeout is an IOException, so it too reaches
        // callers as NoNetException.
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new NetInterceptor())
                .build();
    }

    private static class NetInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Checked before each request, so an offline device fails without trying to connect.
            if (!isConnected()) {
                throw new NoNetException();
            }
            try {
                return chain.proceed(chain.request());
            } catch (NoNetException e) {
                throw e;
            } catch (IOException e) {
                throw new NoNetException(e);
            }
        }

        private boolean isConnected() {
            try {
                ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                // No connectivity service or no active network counts as offline.
                return info != null && info.isConnected();
            } catch (RuntimeException e) {
                // No application context (plain JVM): let the connection decide.
                return true;
            }
        }
    }
}
