/*
 * Builds an AdminNetManager from the shared RetrofitManager instance for callers.
 */
package com.velriria.nbqxz.net;

import org.mj.zippo.http.RetrofitManager;

public class N {
    public static AdminNetManager net() {
        return RetrofitManager.getInstance().create(AdminNetManager.class);
    }
}
