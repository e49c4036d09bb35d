/*
 * Acts on the READ_CONTACTS permission result: when granted it opens the system contact picker,
 * and when refused it replies DENIED_ACCESS_CONTACTS to the captured callback.
 */
package com.talrerix.qz.web.handler;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;

import com.talrerix.qz.lib.jsbridge.JsCallback;
import com.talrerix.qz.web.bridge.constant.ErrorCode;
import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

class PickContactsPermissionConsumer implements Consumer<Permission> {
    final Activity activity;
    final JsCallback callback;
    final ContactsHandler handler;

    PickContactsPermissionConsumer(ContactsHandler handler, Activity activity, JsCallback callback) {
        this.handler = handler;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void accept(Permission permission) throws Exception {
        if(permission.granted) {
            Intent contacts = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            // The picker's result arrives in the activity's onActivityResult with request code
            // 1234; no reply is sent from here.
            activity.startActivityForResult(contacts, 1234);
        } else {
            handler.replyError(ErrorCode.DENIED_ACCESS_CONTACTS.getValue(), callback);
        }
    }
}
