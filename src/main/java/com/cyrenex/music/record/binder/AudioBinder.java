/*
 * Binds the single-audio playback screen: a progress bar polled from the music service, a listener
 * count with up to two avatars, and exit, delete and listener-list buttons. Once bound, a runnable
 * refreshes progress every 500 ms until unbind removes it and releases the music service. Changes
 * to the presenter's "count" update the listener row. "deleteSuccess" releases the service, shows
 * a toast and backs out of the activity. ButterKnife binds the views and Dagger supplies
 * musicServiceManager before any listener is attached.
 */
package com.cyrenex.music.record.binder;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.audio.widget.ProgressView;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.Audio;
import com.cyrenex.music.record.presenter.AudioPresenter;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.users.UsersActivity;

public class AudioBinder extends CompositeBinder {
  @BindView(R.id.progress)
  ProgressView mProgressView;
  @BindView(R.id.avatar1)
  SimpleDraweeView mSimpleDraweeView1;
  @BindView(R.id.avatar2)
  SimpleDraweeView mSimpleDraweeView2;
  @BindView(R.id.container_listener)
  View mListenerContainer;
  @BindView(R.id.count_listener)
  TextView mCount;
  @BindView(R.id.delete)
  View mDelete;
  @BindView(R.id.exit)
  View mExit;

  MusicServiceManager musicServiceManager;

  private Handler handler = new Handler();
  private Runnable progressRunnable = new Runnable() {
    @Override public void run() {
      // Uses the audio's stored length when it has one. A stored 0 falls back to the service's
      // value, so 0 stored and 42000 from the service gives a 42000 ms bar.
      int duration = (int) audio.durationTimeMillis;
      if (duration == 0) {
        duration = musicServiceManager.getDuration();
      }
      mProgressView.setProgress(0, musicServiceManager.getProgress(), duration);

      // Removing before reposting keeps at most one pending copy on this handler, so repeated runs
      // do not stack up polls.
      handler.removeCallbacks(progressRunnable);
      handler.postDelayed(progressRunnable, 500L);
    }
  };

  private Audio audio;

  public AudioBinder(final Fragment fragment, final View view,
      final AudioPresenter presenter, Audio audio) {
    this.audio = audio;
    // Views must be bound before the listeners below refer to them.
    ButterKnife.bind(this, view);
    Dagger.INSTANCE.injectAudioBinder(this);
    add(new ClickBinder(mExit, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        fragment.getActivity().onBackPressed();
      }
    }));
    add(new Bindable() {
      @Override
      public void bind() {
        mProgressView.setPiecesCount(1);
        // The first poll is queued on the view after 50 ms; every later poll is queued on handler.
        mProgressView.postDelayed(progressRunnable, 50L);
      }

      @Override
      public void unbind() {
        musicServiceManager.releaseService();
        // Stop the progress polling started in bind()
        handler.removeCallbacks(progressRunnable);
        // The first poll was posted on the view, so it is cancelled there as well as on the
        // handler.
        mProgressView.removeCallbacks(progressRunnable);
      }
    });
    presenter.initializeAndAddPropertyChangeListener("count",
        new PropertyListener() {
          @Override public void propertyChanged() {
            // A zero or negative count hides the row but keeps its layout space.
            if (presenter.getCount() <= 0) {
              mListenerContainer.setVisibility(View.INVISIBLE);
            } else {
              mListenerContainer.setVisibility(View.VISIBLE);
              String text =
                  view.getResources().getString(R.string.audio_count_listener, presenter.getCount());
              mCount.setText(text);
              // An empty first avatar hides its image. An empty second avatar is hidden only when
              // the count is exactly 1, so with a count of 2 and no second URL it stays visible.
              if (!TextUtils.isEmpty(presenter.getAvatar1())) {
                mSimpleDraweeView1.setImageURI(presenter.getAvatar1());
              } else {
                mSimpleDraweeView1.setVisibility(View.GONE);
              }
              if (!TextUtils.isEmpty(presenter.getAvatar2())) {
                mSimpleDraweeView2.setImageURI(presenter.getAvatar2());
              } else if (presenter.getCount() == 1) {
                mSimpleDraweeView2.setVisibility(View.GONE);
              }
            }
          }
        });

    add(new ClickBinder(mDelete, new DeleteMenuClickListener(this, presenter, fragment)));

    presenter.addPropertyChangeListener("deleteSuccess",
        new PropertyListener() {
          @Override public void propertyChanged() {
            musicServiceManager.releaseService();
            ToastUtils.show(Application.getInstance(), "采样为空了");
            if (fragment != null) {
              // Backing out is posted to the view so that it runs after this listener callback has
              // returned.
              view.post(new Runnable() {
                @Override public void run() {
                  fragment.getActivity().onBackPressed();
                }
              });
            }
          }
        });

    add(new ClickBinder(mListenerContainer, new View.OnClickListener() {
      @Override public void onClick(View view) {
        // The listener list opens only when there is at least one listener.
        if (presenter.getCount() > 0) {
          UsersActivity.startRoomUsers(view.getContext(), presenter.getAudioId());
        }
      }
    }));
  }
}
