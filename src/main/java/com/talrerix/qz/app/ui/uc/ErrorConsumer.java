/*
 * Error callback for RxJava streams on the privacy settings screen; it swallows every throwable,
 * so a failure produces no visible reaction.
 */
package com.talrerix.qz.app.ui.uc;

import io.reactivex.functions.Consumer;

class ErrorConsumer implements Consumer<Throwable> {

    final PrivacySettingActivity activity;

    ErrorConsumer(PrivacySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // 忽略错误
    }
}
