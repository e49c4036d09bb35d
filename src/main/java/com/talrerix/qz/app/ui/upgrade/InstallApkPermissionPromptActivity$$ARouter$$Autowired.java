/*
 * Copies the launch intent's "filePath" extra into InstallApkPermissionPromptActivity.apkFilePath
 * when injection runs. The activity asks its router to inject only when there is no saved state.
 */
package com.talrerix.qz.app.ui.upgrade;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InstallApkPermissionPromptActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InstallApkPermissionPromptActivity substitute = (InstallApkPermissionPromptActivity)target;
    substitute.apkFilePath = substitute.getIntent().getStringExtra("filePath");

  }
}
