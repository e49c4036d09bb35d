/*
 * Fills the @Autowired field of BindAccountItemActivity from its launch intent. inject casts the
 * target and copies the "thirdAccountType" string extra into accountType. Before the cast, it also
 * fetches ARouter's SerializationService into a field.
 */
package com.talrerix.qz.app.ui.uc;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindAccountItemActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindAccountItemActivity substitute = (BindAccountItemActivity)target;
    // If the intent has no such extra, accountType becomes null.
    substitute.accountType = substitute.getIntent().getStringExtra("thirdAccountType");
  }
}
