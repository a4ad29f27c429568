/*
 * Sets MinePlayingBinder's fourteen own view fields by id from source, after the
 * AnchorBinder_ViewBinding constructor has handled the inherited ones from the same source. Plain
 * View fields only get click or visibility handling. Fields cast to ImageView, TextView or
 * SimpleDraweeView throw an IllegalStateException quoting the field string if the view has another
 * type or is missing.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class MinePlayingBinder_ViewBinding extends AnchorBinder_ViewBinding {
  @UiThread
  public MinePlayingBinder_ViewBinding(MinePlayingBinder target, View source) {
    // The superclass binding runs first, so a layout lacking an id it requires fails before any of
    // the lookups below.
    super(target, source);

    target.mNext = Utils.findRequiredViewAsType(source, R.id.next_song, "field 'mNext'", ImageView.class);
    target.mMenu = Utils.findRequiredView(source, R.id.song_menu, "field 'mMenu'");
    target.mCollected = Utils.findRequiredView(source, R.id.song_collected, "field 'mCollected'");
    target.mSongCover = Utils.findRequiredViewAsType(source, R.id.song_cover, "field 'mSongCover'", SimpleDraweeView.class);
    target.mSimpleDraweeView1 = Utils.findRequiredViewAsType(source, R.id.avatar1, "field 'mSimpleDraweeView1'", SimpleDraweeView.class);
    target.mSimpleDraweeView2 = Utils.findRequiredViewAsType(source, R.id.avatar2, "field 'mSimpleDraweeView2'", SimpleDraweeView.class);
    target.mListenerContainer = Utils.findRequiredView(source, R.id.container_listener, "field 'mListenerContainer'");
    target.mBottomContainer = Utils.findRequiredView(source, R.id.bottom_container, "field 'mBottomContainer'");
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count_listener, "field 'mCount'", TextView.class);
    target.mFmPage = Utils.findRequiredView(source, R.id.fm_page, "field 'mFmPage'");
    target.mAudioMail = Utils.findRequiredView(source, R.id.audio_mail, "field 'mAudioMail'");
    // Cast to TextView because the binder sets both its text and its visibility.
    target.mTipEdit = Utils.findRequiredViewAsType(source, R.id.tip_edit, "field 'mTipEdit'", TextView.class);
    target.mCreateNew = Utils.findRequiredView(source, R.id.create_new, "field 'mCreateNew'");
    target.mChannel = Utils.findRequiredView(source, R.id.channel, "field 'mChannel'");
  }
}
