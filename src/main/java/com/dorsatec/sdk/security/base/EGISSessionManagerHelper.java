package com.dorsatec.sdk.security.base;

/**
 * Holds the EGISContext given to EgisDID.init; null until then.
 */
public class EGISSessionManagerHelper {
    private static EGISContext egisContext;

    public static EGISContext getEgisContext() {
        return egisContext;
    }

    static void setEgisContext(EGISContext context) {
        egisContext = context;
    }
}
