/*
 * Callback for the OAID lookup. When the device reports support, the OAID goes to
 * MyApplication.uploadDeviceInfo. The supplier is then shut down whether or not support was
 * reported.
 */
package com.obbetia.nirvana.base;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.supplier.IdSupplier;

class OaidListener implements IIdentifierListener {
    final MyApplication application;

    OaidListener(MyApplication myApplication) {
        application = myApplication;
    }

    @Override
    public void OnSupport(boolean b, IdSupplier idSupplier) {
        if (null == idSupplier) {
            return;
        }
        if (b) {
            String oaid = idSupplier.getOAID();
            application.uploadDeviceInfo(oaid);
        }
        idSupplier.shutDown();
    }
}
