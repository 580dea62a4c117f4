/*
 * A service with no binder and no work of its own: onBind always returns null.
 */
package com.velriria.nbqxz;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A plain service; the app only ever stops it.
 */
public class FloatingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
