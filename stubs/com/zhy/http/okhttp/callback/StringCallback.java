// Stand-in for the okhttputils library (com.zhy.http.okhttp): the callback of a request answered as text.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * Unlike the library's, this extends nothing, so there are no before, after or progress hooks.
 */
public abstract class StringCallback {
    /** call is null when the request could not even be built (e.g. no url, missing file). */
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
