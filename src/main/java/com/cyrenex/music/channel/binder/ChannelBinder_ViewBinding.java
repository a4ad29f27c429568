/*
 * Fills ChannelBinder's view fields by resource id under the given row view. The unread badge is
 * looked up untyped because its field is a plain View, and any missing view fails with a message
 * naming the field.
 */
package com.cyrenex.music.channel.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class ChannelBinder_ViewBinding implements Unbinder {
	@UiThread
	public ChannelBinder_ViewBinding(ChannelBinder target, View view) {
		target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
		target.avatar = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
		target.lastMessage = Utils.findRequiredViewAsType(view, R.id.last_message, "field 'lastMessage'", TextView.class);
		target.time = Utils.findRequiredViewAsType(view, R.id.message_time, "field 'time'", TextView.class);
		target.unread = Utils.findRequiredView(view, R.id.unread_num, "field 'unread'");
	}

	/**
	 * Empty; views stay referenced after unbinding.
	 */
	@Override
	public void unbind() {

	}
}
