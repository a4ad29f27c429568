/*
 * Fills each view field of AudioMessageBinder from the given root view by resource id. The audio
 * container is fetched with findRequiredView and no type check because its field is a plain View.
 * The others are cast to their declared widget types, and a missing view fails with a message
 * naming the field.
 */
package com.cyrenex.music.channel.binder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class AudioMessageBinder_ViewBinding implements Unbinder {
	@UiThread
	public AudioMessageBinder_ViewBinding(AudioMessageBinder target, View view) {
		target.mDuration = Utils.findRequiredViewAsType(view, R.id.duration, "field 'mDuration'", TextView.class);
		target.mTime = Utils.findRequiredViewAsType(view, R.id.time, "field 'mTime'", TextView.class);
		target.mSendStatus = Utils.findRequiredViewAsType(view, R.id.sendStatus, "field 'mSendStatus'", FrameLayout.class);
		target.mContainer = Utils.findRequiredView(view, R.id.audio_container, "field 'mContainer'");
		target.mAudioVoice = Utils.findRequiredViewAsType(view, R.id.audio_voice, "field 'mAudioVoice'", ImageView.class);
		target.mDate = Utils.findRequiredViewAsType(view, R.id.date, "field 'mDate'", TextView.class);
		target.mAvatar = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
		target.mPlayed = Utils.findRequiredViewAsType(view, R.id.played, "field 'mPlayed'", ImageView.class);
	}

	/**
	 * Empty, so bound views stay referenced after unbinding.
	 */
	@Override
	public void unbind() {

	}
}
