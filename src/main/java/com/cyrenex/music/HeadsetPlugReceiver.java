/*
 * Switches the speakerphone on headset plug broadcasts: unplugging turns the speaker on and
 * plugging in turns it off.
 */
package com.cyrenex.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

public class HeadsetPlugReceiver extends BroadcastReceiver {
	private AudioManager audioManager;

	@Override
	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();

		if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
			audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			// The "state" extra is 0 for unplugged and 1 for plugged. A missing extra defaults to
			// 0 and so turns the speaker on, and any other value is ignored.
			switch (intent.getIntExtra("state", 0)) {
			case 0:
				audioManager.setSpeakerphoneOn(true);
				break;
			case 1:
				audioManager.setSpeakerphoneOn(false);
				break;
			default:
				break;
			}
		}
	}
}
