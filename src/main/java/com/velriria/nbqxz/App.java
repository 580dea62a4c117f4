/*
 * Sets up the utility library and the Hawk key-value store once per process, before any screen is
 * created.
 */
package com.velriria.nbqxz;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.orhanobut.hawk.Hawk;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        Hawk.init(this).build();
    }
}
