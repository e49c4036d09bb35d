/*
 * Asks for the READ_CONTACTS permission and, through the two consumer classes, either launches the
 * contact picker or replies with an error. The callback from the latest request is kept in
 * pendingCallback so that a later picked contact or error can be sent to it once, after which it
 * is cleared.
 */
package com.talrerix.qz.web.handler;

import android.Manifest;
import android.app.Activity;
import android.support.annotation.NonNull;

import com.talrerix.qz.lib.jsbridge.BridgeHost;
import com.talrerix.qz.lib.jsbridge.JsCallback;
import com.talrerix.qz.web.bridge.constant.ErrorCode;
import com.talrerix.qz.web.bridge.entity.PickContactsEntity;
import com.talrerix.qz.web.bridge.req.CallNativeReq;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class ContactsHandler extends BaseNativeHandler<CallNativeReq<Void>> {
    private JsCallback pendingCallback;
    private RxPermissions permissionHelper;

    public ContactsHandler(@NonNull BridgeHost host) {
        super(host);
    }

    @Override
    public void handle(CallNativeReq<Void> req, JsCallback callback){
        Activity activity = this.getBridge().getActivity();
        // RxPermissions is created once from the activity seen on the first call and reused
        // afterwards.
        if(this.permissionHelper == null) {
            this.permissionHelper = new RxPermissions(activity);
        }

        // Overwritten by each call, so only the most recent request receives replyPickedContact.
        this.pendingCallback = callback;
        permissionHelper.requestEach(Manifest.permission.READ_CONTACTS).subscribe(new PickContactsPermissionConsumer(this, activity, callback), new PickContactsErrorConsumer(this, callback));
    }

    public void replyPickedContact(PickContactsEntity cb) {
        // Does nothing when no request is pending or its reply was already sent.
        if(this.pendingCallback != null) {
            this.replySuccess(cb, this.pendingCallback);
            this.pendingCallback = null;
        }
    }

    /**
     * Overload taking an ErrorCode; the consumers call the inherited int version with their own
     * callback instead, which leaves pendingCallback set.
     */
    public void replyError(ErrorCode errCode) {
        if(this.pendingCallback != null) {
            this.replyError(errCode.getValue(), this.pendingCallback);
            this.pendingCallback = null;
        }
    }
}
