/*
 * Declares a permission check and a coded permission request.
 */
package com.lorrevik.risk.df.android;

public interface SdkCheckPermission {
    public int checkSelfPermission(String permissions) ;
    public void requestPermissions(String [] permissions,int requestCode);
}
