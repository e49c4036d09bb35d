/*
 * SoundPool load listener that plays the loaded sound only in normal ringer mode, scaled to the
 * current notification volume.
 */
package com.obbetia.nirvana.base;

import android.media.AudioManager;
import android.media.SoundPool;

class RingerSoundLoadListener implements SoundPool.OnLoadCompleteListener {

    final PushMessageHandler owner;
    final int soundId;

    RingerSoundLoadListener(PushMessageHandler owner, int soundId) {
        this.owner = owner;
        this.soundId = soundId;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int i, int i1) {
        switch (owner.audioManager.getRingerMode()) {
            //正常模式播放声音
            case AudioManager.RINGER_MODE_NORMAL:
                // Volume is the notification stream level as a fraction of its maximum, for
                // example 5 of 7 gives about 0.71. It is used for both channels, with priority 1,
                // no loop and normal rate.
                float volume = (float) owner.audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION)
                        / owner.audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
                soundPool.play(soundId, volume, volume, 1, 0, 1);
                break;
            //震动模式未播放声音
            case AudioManager.RINGER_MODE_VIBRATE:
                break;
            //静音模式未播放声音
            case AudioManager.RINGER_MODE_SILENT:
                break;
        }
    }
}
