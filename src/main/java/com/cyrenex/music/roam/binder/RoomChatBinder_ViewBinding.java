/*
 * Finds each annotated view under the source view by id and assigns it to the matching field of a
 * RoomChatBinder. ButterKnife.bind(this, view) in the binder's constructor reaches this class by
 * the target's name with the _ViewBinding suffix. Every lookup is required: a missing id stops
 * binding with an error naming the field given in the string argument.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class RoomChatBinder_ViewBinding implements Unbinder {
	/**
	 * View lookup touches the hierarchy, so this must run on the main thread.
	 */
	@UiThread
	public RoomChatBinder_ViewBinding(RoomChatBinder target, View source) {
		// Fields declared as plain View use findRequiredView; typed fields use
		// findRequiredViewAsType, which also casts to the given class.
		target.sexContainer = Utils.findRequiredView(source, R.id.sex_container, "field 'sexContainer'");
		target.anchorAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'anchorAvatar'", SimpleDraweeView.class);
		target.anchorContainer = Utils.findRequiredViewAsType(source, R.id.anchor_container, "field 'anchorContainer'", LinearLayout.class);
		target.songPlayingStatus = Utils.findRequiredViewAsType(source, R.id.song_playing_status, "field 'songPlayingStatus'", TextView.class);
		target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", TextView.class);
		target.messagesContainer = Utils.findRequiredViewAsType(source, R.id.messages, "field 'messagesContainer'", LinearLayout.class);
		target.songMessagesContainer = Utils.findRequiredViewAsType(source, R.id.song_message_container, "field 'songMessagesContainer'", LinearLayout.class);
		target.playSongName = Utils.findRequiredViewAsType(source, R.id.play_song_name, "field 'playSongName'", TextView.class);
		target.textMessageContainer = Utils.findRequiredViewAsType(source, R.id.text_message_container, "field 'textMessageContainer'", ViewGroup.class);
		// Assignment order differs from field order, but no lookup depends on another, so order
		// does not matter.
		target.minePlayingSongName = Utils.findRequiredViewAsType(source, R.id.mine_playing_song_name, "field 'minePlayingSongName'", TextView.class);
		target.mineSexContainer = Utils.findRequiredView(source, R.id.mine_sex_container, "field 'mineSexContainer'");
		target.mineSongPlayingStatus = Utils.findRequiredViewAsType(source, R.id.mine_song_playing_image_status, "field 'mineSongPlayingStatus'", ImageView.class);
		target.mineAvatar = Utils.findRequiredViewAsType(source, R.id.mine_avatar, "field 'mineAvatar'", SimpleDraweeView.class);
		target.mineInfoContainer = Utils.findRequiredViewAsType(source, R.id.mine_info_container, "field 'mineInfoContainer'", LinearLayout.class);
		target.mineTextMessage = Utils.findRequiredViewAsType(source, R.id.mine_text_message, "field 'mineTextMessage'", TextView.class);
		target.mineMessagesContainer = Utils.findRequiredViewAsType(source, R.id.mine_messages, "field 'mineMessagesContainer'", LinearLayout.class);
		target.mineSongMessagesContainer = Utils.findRequiredViewAsType(source, R.id.mine_song_message_container, "field 'mineSongMessagesContainer'", LinearLayout.class);
		target.mineSongPlayStatus = Utils.findRequiredViewAsType(source, R.id.mine_song_playing_status, "field 'mineSongPlayStatus'", TextView.class);
		target.mineTextMessageContainer = Utils.findRequiredViewAsType(source, R.id.mine_text_message_container, "field 'mineTextMessageContainer'", ViewGroup.class);
		target.roamHi = Utils.findRequiredViewAsType(source, R.id.roam_hi, "field 'roamHi'", ImageView.class);
		target.mSongMenu = Utils.findRequiredViewAsType(source, R.id.song_menu, "field 'mSongMenu'", ImageView.class);
		target.mMenu = Utils.findRequiredView(source, R.id.menu, "field 'mMenu'");
		target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
		target.mTextStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'mTextStatus'", TextView.class);
		target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEditText'", EditText.class);
		target.mRecord = Utils.findRequiredViewAsType(source, R.id.record, "field 'mRecord'", ImageView.class);
		target.mSend = Utils.findRequiredViewAsType(source, R.id.send, "field 'mSend'", ImageView.class);
		target.mBack = Utils.findRequiredView(source, R.id.back, "field 'mBack'");
		target.mRecordBar = Utils.findRequiredViewAsType(source, R.id.record_bar, "field 'mRecordBar'", RelativeLayout.class);
		target.mInputBar = Utils.findRequiredViewAsType(source, R.id.input_bar, "field 'mInputBar'", LinearLayout.class);
		// This container must be present, since the binder's layout listener and placement code
		// read it.
		target.mRoomChatContainer = Utils.findRequiredViewAsType(source, R.id.room_chat_container, "field 'mRoomChatContainer'", RelativeLayout.class);
	}

	/**
	 * Nothing is released here, so the fields keep their views after unbind(); subclasses that
	 * override must call super.
	 */
	@Override
	@CallSuper
	public void unbind() {
	}
}
