/*
 * SoundPool load listener that plays the loaded sound only when the ringer mode is 2 (normal), at
 * the notification stream volume.
 */
package com.obbetia.nirvana.base;

import android.media.AudioManager;
import android.media.SoundPool;

class VolumeSoundLoadListener implements SoundPool.OnLoadCompleteListener {
    final PushMessageHandler owner;
    final int soundId;

    VolumeSoundLoadListener(PushMessageHandler owner, int soundId) {
        this.owner = owner;
        this.soundId = soundId;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int i, int i1) {

        switch (owner.audioManager.getRingerMode()) {
            // Android ringer modes 0 (silent) and 1 (vibrate) play nothing.
            case 0:
                break;
            case 1:
                break;
            case 2:
                // Volume is the notification stream level divided by its maximum and is applied to
                // both channels.
                float volume = (float) owner.audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION)
                        / owner.audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
                soundPool.play(soundId, volume, volume, 1, 0, 1);
                break;
        }
    }
}
