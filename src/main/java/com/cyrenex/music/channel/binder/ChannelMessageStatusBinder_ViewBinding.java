/*
 * Fills ChannelMessageStatusBinder's sending and error views by resource id under the status
 * frame, failing with a message naming the field if either is missing; unbind does nothing.
 */
package com.cyrenex.music.channel.binder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class ChannelMessageStatusBinder_ViewBinding implements Unbinder {
	@UiThread
	public ChannelMessageStatusBinder_ViewBinding(ChannelMessageStatusBinder target, View view) {
		target.mSending = Utils.findRequiredView(view, R.id.sending, "field 'mSending'");
		target.mSendError = Utils.findRequiredView(view, R.id.sendError, "field 'mSendError'");
	}

	@Override
	public void unbind() {

	}
}
