/*
 * Fills LaunchActivity's injected field: inject looks up a SerializationService through ARouter,
 * casts the target to LaunchActivity and copies its intent's "openData" string extra into
 * openData, which stays null when the extra is absent.
 */
package com.talrerix.qz.app.ui.launch;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LaunchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LaunchActivity substitute = (LaunchActivity)target;
    substitute.openData = substitute.getIntent().getStringExtra("openData");
  }
}
