/*
 * Hosts the audio post recording screen. The static starters put a post and a "send_to" mode into
 * the launch intent, and createFragment hands those extras to the fragment as its arguments.
 * onActivityResult passes a picked song into the fragment's presenter. The fragment field is only
 * set in createFragment, so a result that arrives while it is null is dropped.
 */
package com.cyrenex.music.record;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.record.presenter.AudioPostRecordPresenter;

public class AudioPostRecordActivity extends BaseFragmentActivity {
  AudioPostRecordFragment fragment;

  /**
   * Launches in mode 1, which is also the mode the fragment falls back to when "send_to" is
   * absent.
   */
  public static void startReply(Context context, Post post) {
    IntentBuilder builder = new IntentBuilder(AudioPostRecordActivity.class);
    builder.putParcelable("param_post", post);
    builder.putInt("send_to", 1);
    builder.start(context);
  }

  /**
   * Same as startReply, but with mode 3.
   */
  public static void startDirectReply(Context context, Post post) {
    IntentBuilder builder = new IntentBuilder(AudioPostRecordActivity.class);
    builder.putParcelable("param_post", post);
    builder.putInt("send_to", 3);
    builder.start(context);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any returned intent is used, whatever the requestCode or resultCode; the song is null if the
    // "song" extra is absent.
    if (data != null) {
      Song song = data.getParcelableExtra("song");
      if (fragment != null) {
        AudioPostRecordPresenter presenter = fragment.presenter;
        presenter.selectedSong = song;
        // The field was assigned directly rather than through a setter, so listeners are notified
        // here.
        presenter.firePropertyChange("selectedSong");
      }
    }
  }

  @Override
  protected Fragment createFragment() {
    fragment = new AudioPostRecordFragment();
    fragment.setArguments(getIntent().getExtras());
    return fragment;
  }
}
