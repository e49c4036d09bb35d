/*
 * Timer consumer for LoginActivity. When it fires, it logs that one-key login is being stopped and
 * sets the activity's cancelled field to true.
 */
package com.talrerix.qz.app.ui.login;

import com.obbetia.nirvana.common.log.Logger;

import io.reactivex.functions.Consumer;

class OneKeyLoginTimeoutConsumer implements Consumer<Long> {
    final LoginActivity activity;

    OneKeyLoginTimeoutConsumer(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        Logger.log(new Object[]{"停止一键登录操作"});
        activity.cancelled = true;
    }
}
