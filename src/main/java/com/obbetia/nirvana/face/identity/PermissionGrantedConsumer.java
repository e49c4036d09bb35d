/*
 * Receives the single combined grant flag for the permissions requested in
 * AuthButtonClickListener: true starts verification on the guide activity, and false opens the
 * dialog listing what is still missing.
 */
package com.obbetia.nirvana.face.identity;

import com.obbetia.nirvana.common.log.Logger;

import io.reactivex.functions.Consumer;

class PermissionGrantedConsumer implements Consumer<Boolean> {
    final AuthButtonClickListener clickListener;

    PermissionGrantedConsumer(AuthButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        Logger.log("Manifest.permission: granted=", granted);
        if (granted) {
            clickListener.activity.startVerify();
        } else {
            clickListener.activity.showPermissionDialog();
        }
    }
}
