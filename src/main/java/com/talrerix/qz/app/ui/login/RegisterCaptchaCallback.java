/*
 * Bridges the picture-captcha dialog back to RegisterFragment, so that a solved captcha resends
 * the code request.
 */
package com.talrerix.qz.app.ui.login;

import com.talrerix.qz.app.ui.login.dialog.PicCodeDialog;

class RegisterCaptchaCallback implements PicCodeDialog.OnCaptchaFinishListener {
     final RegisterFragment registerFragment;

     RegisterCaptchaCallback(RegisterFragment registerFragment) {
          this.registerFragment = registerFragment;
     }

     /**
      * Re-reads the mobile field at the moment of finishing and trims it; the dialog's code and
      * type fill the two slots that the first request leaves empty.
      */
     @Override
     public void onFinish(String code, String type) {
          this.registerFragment.presenter.loginByAuthCode(this.registerFragment.mobileEt.getText().toString().trim(), code, type);
     }
}
