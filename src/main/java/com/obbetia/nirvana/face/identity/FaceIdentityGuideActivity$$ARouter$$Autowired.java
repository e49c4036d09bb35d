/*
 * Copies the faceIdentityChannel and faceIdentityType intent extras into
 * FaceIdentityGuideActivity's channel and identityType fields when inject is called with the
 * activity. A field becomes null when its extra is missing.
 */
package com.obbetia.nirvana.face.identity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FaceIdentityGuideActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FaceIdentityGuideActivity substitute = (FaceIdentityGuideActivity)target;
    substitute.channel = substitute.getIntent().getStringExtra("faceIdentityChannel");
    substitute.identityType = substitute.getIntent().getStringExtra("faceIdentityType");
  }
}
