/*
 * Only a started service: onBind returns null, so a bindService call gets no binder.
 */
package com.pritania.core.zero_bidding;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The skin build's bidding service, started by MainActivity; it does no work of its own here.
 */
public class MyBiddingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
