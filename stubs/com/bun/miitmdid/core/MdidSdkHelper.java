// Stand-in for the MSA OAID SDK's entry point. The device's advertising id (OAID) is a device
// value: here it is the system property "oaid" that the start or a test sets; without it the
// device reports no support. The answer reaches the listener on the main thread.
package com.bun.miitmdid.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bun.miitmdid.supplier.IdSupplier;

public class MdidSdkHelper {

    public static int InitSdk(Context context, boolean isLogOn, final IIdentifierListener listener) {
        final String oaid = System.getProperty("oaid", "");
        final IdSupplier supplier = new IdSupplier() {
            private boolean open = true;

            @Override
            public boolean isSupported() {
                return oaid.length() > 0;
            }

            @Override
            public String getOAID() {
                return open ? oaid : "";
            }

            @Override
            public void shutDown() {
                open = false;
            }
        };
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.OnSupport(supplier.isSupported(), supplier);
            }
        });
        return 0;
    }
}
