package cn.lorreren.android.device;

import android.os.Build;

import cn.lorreren.android.device2.CommonUtil;
import cn.lorreren.android.device2.DeviceInfoGetter;
import cn.lorreren.android.prefs.DeviceProbe;
import cn.lorreren.android.prefs.Logger;
import cn.lorreren.android.prefs.PermissionUtil;

import java.util.List;

final class SystemInfoTask implements Runnable
{
	private ConfigInfoGatherer owner;

	SystemInfoTask(ConfigInfoGatherer gatherer)
	{
		this.owner = gatherer;
	}

	public final void run()
	{
		try
		{
			String emulatorRuntimeFiles = DeviceProbe.checkEmulatorFiles();
			this.owner.deviceInfo.setEmulatorFiles(emulatorRuntimeFiles);
			try {
				// Reading Build.SERIAL throws NoSuchFieldError on old platforms
				if (PermissionUtil.isSdkAtLeast(9)) {
					Build.SERIAL.getClass();
				} else
					DeviceProbe.execShell("getprop ro.serialno");

				this.owner.deviceInfo.setSerial(Build.SERIAL);
			} catch (NoSuchFieldError e) {
				Logger.logDebug("ConfigInfoGatherer", "NoSuchFieldError");
				if (Logger.verbose) {
					e.printStackTrace();
				}
			}
			boolean rooted = DeviceProbe.isRooted();
			this.owner.deviceInfo.setRooted(rooted);

			long totalRAM = 0L;
			long totalRom = 0L;
			String storageInfo = DeviceInfoGetter.getStorageInfo();
			List storageList = CommonUtil.splitString(storageInfo, ",");
			if ((storageList != null) && (storageList.size() > 1))
			{
				String internalStorageString = (String) storageList.get(0);
				String externalStorageString = (String) storageList.get(1);
				try
				{
					totalRAM = Long.parseLong(internalStorageString);
					this.owner.deviceInfo.setInternalStorage(totalRAM);
					totalRom = Long.parseLong(externalStorageString);
					this.owner.deviceInfo.setExternalStorage(totalRom);
				}
				catch (Exception e)
				{
					Logger.logDebug("ConfigInfoGatherer", "");
					if (Logger.verbose)
					{
						e.printStackTrace();
					}
				}
			}

			long totalMemory = DeviceInfoGetter.getTotalMemory(this.owner.context);
			this.owner.deviceInfo.setTotalMemory(totalMemory);

			String mobileBaseband = DeviceInfoGetter.getBasebandVersion();
			this.owner.deviceInfo.setBaseband(mobileBaseband);
			this.owner.deviceInfo.setStartTime(ConfigInfoGatherer.startTime);
			String dns1 = DeviceProbe.execShell("getprop net.dns1");
			this.owner.deviceInfo.setDns(dns1);
			String idStrInternal = DeviceIdGatherer.readIdFromStorage(".tcookieid");
			String idStrExternal = DeviceIdGatherer.readExternalStorageId(".tcookieid");
			String tCookieID = idStrInternal + "," + idStrExternal;
			this.owner.deviceInfo.setCookieIds(tCookieID);
		}
		catch (Exception e)
		{
			Logger.logDebug("ConfigInfoGatherer", "");
			if (Logger.verbose) {
				e.printStackTrace();
			}
		} finally {
			this.owner.infoDone = true;
		}
	}
}
