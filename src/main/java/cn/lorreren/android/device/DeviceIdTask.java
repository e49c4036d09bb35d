package cn.lorreren.android.device;

final class DeviceIdTask implements Runnable
{
	private ConfigInfoGatherer owner;

	DeviceIdTask(ConfigInfoGatherer gatherer)
	{
		this.owner = gatherer;
	}

	public final void run()
	{
		long startgetidTime = System.currentTimeMillis();

		this.owner.gatheredId = DeviceIdGatherer.loadDeviceId(this.owner.context);
		this.owner.deviceInfo.setDeviceId(this.owner.gatheredId);
		this.owner.deviceId = this.owner.gatheredId;
		this.owner.idReady = true;
	}
}
