/*
 * Copies four string extras from the launching intent of an AppWebActivity into its routed fields,
 * each read under a key equal to the field name. An extra that is absent leaves its field null.
 */
package com.talrerix.qz.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AppWebActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an AppWebActivity, or the cast throws ClassCastException.
    AppWebActivity substitute = (AppWebActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.extraNativeParams = substitute.getIntent().getStringExtra("extraNativeParams");
    substitute.closeType = substitute.getIntent().getStringExtra("closeType");
  }
}
