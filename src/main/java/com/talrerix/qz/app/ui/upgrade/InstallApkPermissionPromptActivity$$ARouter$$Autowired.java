package com.talrerix.qz.app.ui.upgrade;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class InstallApkPermissionPromptActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = c.a.a.a.c.a_2.b().a(SerializationService.class);
    InstallApkPermissionPromptActivity substitute = (InstallApkPermissionPromptActivity)target;
    substitute.apkFilePath = substitute.getIntent().getStringExtra("filePath");

  }
}
