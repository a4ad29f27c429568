/*
 * Connects RoamAnchorsBinder's annotated fields to the views in a layout and disconnects them. The
 * constructor looks up each view in source by resource id and writes it into target, and unbind
 * clears each of those fields and forgets target. Fields declared as plain View are fetched as is,
 * while the others are fetched and checked against their declared class. A lookup that finds no
 * view fails with IllegalStateException naming the field from the description string.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class RoamAnchorsBinder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null state is what lets unbind detect a second
     * call.
     */
    private RoamAnchorsBinder target;

    /**
     * Writes straight into RoamAnchorsBinder's package-private fields, which works only because
     * both classes share a package. The order of the lookups does not matter, since each one is
     * independent of the others.
     */
    public RoamAnchorsBinder_ViewBinding(RoamAnchorsBinder target, View source) {
        this.target = target;

        target.sayText = Utils.findRequiredView(source, R.id.text, "field 'sayText'");
        target.sayHi = Utils.findRequiredView(source, R.id.hi, "field 'sayHi'");
        // leaveOrChange must be an ImageView because RoamAnchorsBinder calls setImageResource on
        // it.
        target.leaveOrChange = Utils.findRequiredViewAsType(source, R.id.leave, "field 'leaveOrChange'", ImageView.class);
        target.songPlay = Utils.findRequiredView(source, R.id.song_play, "field 'songPlay'");
        target.mineSexContainer = Utils.findRequiredView(source, R.id.mine_sex_container, "field 'mineSexContainer'");
        target.firstSexContainer = Utils.findRequiredView(source, R.id.first_sex_container, "field 'firstSexContainer'");
        target.mineAvatar = Utils.findRequiredViewAsType(source, R.id.mine_avatar, "field 'mineAvatar'", SimpleDraweeView.class);
        target.firstAnchorAvatar = Utils.findRequiredViewAsType(source, R.id.first_avatar, "field 'firstAnchorAvatar'", SimpleDraweeView.class);
        target.mineInfoContainer = Utils.findRequiredViewAsType(source, R.id.mine_info_container, "field 'mineInfoContainer'", RelativeLayout.class);
        target.firstAnchorContainer = Utils.findRequiredViewAsType(source, R.id.first_anchor_container, "field 'firstAnchorContainer'", RelativeLayout.class);
        target.minePlayingStatus = Utils.findRequiredViewAsType(source, R.id.playing_status, "field 'minePlayingStatus'", ImageView.class);
        target.firstPlayingStatus = Utils.findRequiredViewAsType(source, R.id.first_playing_status, "field 'firstPlayingStatus'", TextView.class);
        target.mineTextMessage = Utils.findRequiredViewAsType(source, R.id.mine_text_message, "field 'mineTextMessage'", TextView.class);
        target.firstTextMessage = Utils.findRequiredViewAsType(source, R.id.first_text_message, "field 'firstTextMessage'", TextView.class);
        // firstMessagesContainer must be a LinearLayout because layoutAnchors calls setGravity on
        // it.
        target.firstMessagesContainer = Utils.findRequiredViewAsType(source, R.id.first_messages, "field 'firstMessagesContainer'", LinearLayout.class);
        target.mineMessagesContainer = Utils.findRequiredViewAsType(source, R.id.mine_messages, "field 'mineMessagesContainer'", LinearLayout.class);
        target.mineTextMessagesContainer = Utils.findRequiredViewAsType(source, R.id.mine_text_message_container, "field 'mineTextMessagesContainer'", LinearLayout.class);
        target.firstTextMessagesContainer = Utils.findRequiredViewAsType(source, R.id.first_text_message_container, "field 'firstTextMessagesContainer'", LinearLayout.class);
        target.mineStatus = Utils.findRequiredViewAsType(source, R.id.mine_status, "field 'mineStatus'", TextView.class);
        target.firstStatus = Utils.findRequiredViewAsType(source, R.id.first_status, "field 'firstStatus'", TextView.class);
        target.inputContainer = Utils.findRequiredView(source, R.id.input_container, "field 'inputContainer'");
        target.controllerPan = Utils.findRequiredView(source, R.id.controller_pan, "field 'controllerPan'");
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editText'", EditText.class);
        target.send = Utils.findRequiredView(source, R.id.send, "field 'send'");
    }

    /**
     * A second call throws IllegalStateException. Only the view fields are cleared; the binder's
     * handler, presenter and player are left as they are.
     */
    @Override
    public void unbind() {
        RoamAnchorsBinder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the 24 bound view fields is set to null, so target no longer holds those views.
        target.sayText = null;
        target.sayHi = null;
        target.leaveOrChange = null;
        target.songPlay = null;
        target.mineSexContainer = null;
        target.firstSexContainer = null;
        target.mineAvatar = null;
        target.firstAnchorAvatar = null;
        target.mineInfoContainer = null;
        target.firstAnchorContainer = null;
        target.minePlayingStatus = null;
        target.firstPlayingStatus = null;
        target.mineTextMessage = null;
        target.firstTextMessage = null;
        target.firstMessagesContainer = null;
        target.mineMessagesContainer = null;
        target.mineTextMessagesContainer = null;
        target.firstTextMessagesContainer = null;
        target.mineStatus = null;
        target.firstStatus = null;
        target.inputContainer = null;
        target.controllerPan = null;
        target.editText = null;
        target.send = null;
    }
}
