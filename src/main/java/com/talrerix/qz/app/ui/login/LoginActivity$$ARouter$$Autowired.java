/*
 * Fills a LoginActivity's loginSource from the intent's serializable extra under "loginSourceData"
 * when inject receives that activity. It also looks up the router's SerializationService and keeps
 * it in a field.
 */
package com.talrerix.qz.app.ui.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obbetia.nirvana.data.net.RequestInfo;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a LoginActivity.
    LoginActivity substitute = (LoginActivity)target;
    substitute.loginSource = (RequestInfo) substitute.getIntent().getSerializableExtra("loginSourceData");
  }
}
