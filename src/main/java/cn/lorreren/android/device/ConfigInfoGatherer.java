package cn.lorreren.android.device;

import android.content.Context;

import cn.lorreren.android.config.SdkConfig;
import cn.lorreren.android.device2.CommonUtil;
import cn.lorreren.android.info.DeviceInfo;
import cn.lorreren.android.net.HttpHelper;
import cn.lorreren.android.prefs.Logger;

import java.util.Map;
import java.util.concurrent.Callable;

public final class ConfigInfoGatherer implements
		Callable
{
	static DeviceInfo deviceInfo = new DeviceInfo();
	public static long startTime = 0L;
	static boolean idReady = false;
	static String deviceId = "";
	public static boolean reported = false;
	public static boolean finished = false;
	Context        context       = null;
	private Thread idThread      = null;
	private Thread infoThread    = null;
	boolean infoDone = false;
	String gatheredId = "";
	
	public ConfigInfoGatherer(Context context)
	{
		this.context = context;	
	}
	
	public static String resolveDeviceId(Context context) 
	{
		String idStr = "";
		if(!CommonUtil.isBlank(deviceId))
		{
			idStr =idStr + deviceId;
		}
		else if (CommonUtil.isBlank(idStr))
		{
			String idInSet=DeviceIdGatherer.loadFromSettings(context);
			if(CommonUtil.isBlank(idInSet))
			{
				return "null";
			}
			else
			{
				idStr = idStr + idInSet;
			}
		}
		String result = CommonUtil.scrambleString(idStr);
		return result;
	}
	public static String getDeviceInfo()
	{
		String configInfo = deviceInfo.getFirstPart() + "^^" + deviceInfo.getSecondPart() + "^^" + deviceInfo.getThirdPart() + "^^" + deviceInfo.getFourthPart();
		return configInfo;
	}

	public final Object call() throws InterruptedException {
		long startgetidTime = System.currentTimeMillis();
		reported = false;
		
		String storid = DeviceIdGatherer.loadFromSharedPrefs(context);
		if (CommonUtil.isBlank(storid))
		{
			storid = DeviceIdGatherer.loadFromSettings(context);
			Logger.logDebug("ConfigInfoGatherer", "deviceid in share is empty");
		}
		if (CommonUtil.isBlank(storid))
		{
			Logger.logDebug("ConfigInfoGatherer", "deviceid in settings is empty");
			if(DeviceIdGatherer.fallbackId.equals("null"))
			{
				storid = DeviceIdGatherer.generateFallbackId(this.context);
				DeviceIdGatherer.fallbackId = storid;
			}
			else
			{
				storid = DeviceIdGatherer.fallbackId;
			}
		}
		this.deviceInfo.setDeviceId(storid);
		this.deviceId = storid;
		this.idThread = new Thread(new DeviceIdTask(this));
		this.idThread.start();
		this.infoThread = new Thread(new SystemInfoTask(this));
		this.infoThread.start();
		// Wait up to three seconds for both worker threads to finish
		while (System.currentTimeMillis() - startgetidTime < 3000L) 
		{
			if ((this.infoDone) && (this.idReady)) 
			{
				break;
			}
			Thread.sleep(20L);
		}

		if ((this.idReady) && (!CommonUtil.isBlank(this.gatheredId))) 
		{
			this.deviceInfo.setDeviceId(this.gatheredId);
		}
		if (!this.infoDone) 
		{
			this.infoThread.interrupt();
		}
		Map dataMap = CommonUtil.buildRequestMap(1, deviceInfo.toString());
		String responseData = HttpHelper.post(SdkConfig.url, dataMap);
		if ((responseData != null) && (CommonUtil.isSuccessResponse(responseData))) 
		{
			this.reported = true;
		}
		Logger.logDebug("ConfigInfoGatherer", responseData);
		this.finished = true;
		return "1";
	}
	
}
