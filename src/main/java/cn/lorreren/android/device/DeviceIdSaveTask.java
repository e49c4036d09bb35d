package cn.lorreren.android.device;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;
import android.content.SharedPreferences;

import cn.lorreren.android.device2.CommonUtil;
import cn.lorreren.android.prefs.Logger;
import cn.lorreren.android.prefs.PermissionUtil;
import cn.lorreren.android.prefs.SharedPreUtil;

import java.io.File;

final class DeviceIdSaveTask implements Runnable
{
  private String   settingsId  = null;
  private Context  context     = null;
  private String   sharePrefId = null;
  private String   internalId  = null;
  private String   externalId  = null;

  DeviceIdSaveTask(String settingsId, Context context, String sharePrefId, String internalId, String externalId)
  {
    this.settingsId = settingsId;
    this.context = context;
    this.sharePrefId = sharePrefId;
    this.internalId = internalId;
    this.externalId = externalId;
  }

  public final void run()
  {
    if ((!DeviceIdGatherer.cachedId.equals(this.settingsId)) || (this.settingsId == null))
    {
      String storageStr = "settings" + DeviceIdGatherer.cachedId;

      String encrtString = CommonUtil.encryptAes(storageStr, "", "");
      try
      {
        if (PermissionUtil.hasPermission(this.context, "android.permission.WRITE_SETTINGS"))
        {
          Settings.System.putString(this.context.getContentResolver(), "FmDeviceID", encrtString);
        }
      }
      catch (Exception e)
      {
        Logger.logDebug("DeviceIDGatherer", ""); if (Logger.verbose) e.printStackTrace();
      }
    }
    if ((!DeviceIdGatherer.cachedId.equals(this.sharePrefId)) || (this.sharePrefId == null))
    {
    	String sharePreStr = "sharepre" + DeviceIdGatherer.cachedId;

    	String encryptSharePreStr = CommonUtil.encryptAes(sharePreStr, "", "");
      try
      {
        if (DeviceIdGatherer.prefs == null)
        {
          DeviceIdGatherer.prefs = SharedPreUtil.getDefaultPrefs(this.context);
        }
        SharedPreferences.Editor editor = DeviceIdGatherer.prefs.edit();
        editor.putString("FmDeviceID", encryptSharePreStr);
        editor.commit();
      }
      catch (Exception e)
      {
          Logger.logDebug("DeviceIDGatherer", ""); if (Logger.verbose) e.printStackTrace();
      }
    }
    if ((!DeviceIdGatherer.cachedId.equals(this.internalId)) || (this.internalId == null))
    {
    	 String internalStr = "instoage" + DeviceIdGatherer.cachedId;
    	    String encryptInternalStr = CommonUtil.encryptAes(internalStr, "", "");
      try
      {
        if (PermissionUtil.hasPermission(this.context, "android.permission.WRITE_EXTERNAL_STORAGE"))
        {
          File writePath = new File("/");
          if (writePath.canWrite())
          {
            DeviceIdGatherer.writeFileText(new File(writePath, ".fraudmetrixid"), encryptInternalStr);
          }
          for (File mFile1 : new File("/").listFiles())
          {
            if ((!mFile1.isDirectory()) || ("/sdcard".equals(mFile1.getAbsolutePath())))
            continue;
            if (mFile1.canWrite())
              DeviceIdGatherer.writeFileText(new File(mFile1, ".fraudmetrixid"), encryptInternalStr);
            if (mFile1.listFiles() == null)
			continue;
            for (File mFile2 : mFile1.listFiles())
            {
              if ((mFile2.isDirectory()) && (mFile2.canWrite()))
              {
                if (mFile2.canWrite()) {
                  DeviceIdGatherer.writeFileText(new File(mFile2, ".fraudmetrixid"), encryptInternalStr);
                }
              }
            }
          }
        }
      }
      catch (Exception e)
      {
          Logger.logDebug("DeviceIDGatherer", ""); if (Logger.verbose) e.printStackTrace();
      }
    }
    if ((!DeviceIdGatherer.cachedId.equals(this.externalId)) || (this.externalId == null))
    {
    	String externalStr = "exstoage" + DeviceIdGatherer.cachedId;
    	    String encryptExternalStr = CommonUtil.encryptAes(externalStr, "", "");
      try
      {
    	boolean externalRemovable = DeviceIdGatherer.externalRemovable;
        boolean hasPermission = PermissionUtil.hasPermission(this.context, "android.permission.WRITE_EXTERNAL_STORAGE");
        if (hasPermission)
        {
        	File externalPath = Environment.getExternalStorageDirectory();
        	DeviceIdGatherer.writeFileText(new File(externalPath, ".fraudmetrixid"), encryptExternalStr);
        } 
      }
      catch (Exception e)
      {
        Logger.logDebug("DeviceIDGatherer", ""); if (Logger.verbose) e.printStackTrace();
      }
    }
    return;
  }
}
