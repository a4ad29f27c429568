/*
 * Drives a multi-audio playback screen. It takes an AudiosPresenter, gets its MusicServiceManager
 * by injection, and hands its work to helper listeners and binders. Each of these receives this
 * instance and reads its package-visible fields. Click handlers for exit, previous, next, the more
 * menu and the listener area are added as child binders. Property-change listeners on the
 * presenter follow items, count and deleteSuccess, while mPlayerListener and mProgressRunnable
 * keep the ProgressView in step with the service.
 */
package com.cyrenex.music.record.binder;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.audio.widget.ProgressView;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.SimplePlayerEventListener;
import com.cyrenex.music.record.presenter.AudiosPresenter;
import com.cyrenex.music.service.MusicServiceManager;

public class AudiosBinder extends CompositeBinder {

    @BindView(R.id.progress)
    ProgressView mProgressView;

    @BindView(R.id.next)
    View mNext;
    @BindView(R.id.preview)
    View mPreview;

    @BindView(R.id.avatar1)
    SimpleDraweeView mSimpleDraweeView1;

    @BindView(R.id.avatar2)
    SimpleDraweeView mSimpleDraweeView2;

    @BindView(R.id.delete)
    View mDelete;

    @BindView(R.id.count_listener)
    TextView mCount;

    @BindView(R.id.exit)
    View mExit;

    @BindView(R.id.container_listener)
    View mListenerContainer;

    AudiosPresenter mPresenter;

    /**
     * Bound to the constructing thread's Looper, which therefore runs every progress tick.
     */
    private Handler mHandler= new Handler();

    @Inject
    MusicServiceManager mMusicServiceManager;

    // Refreshes the progress view every 500 ms while playing
    private Runnable mProgressRunnable = new Runnable() {

        @Override
        public void run() {
            // The presenter's duration is preferred, and zero falls back to the service's; e.g.
            // presenter 0 and service 42000 gives 42000.
            int duration = (int) mPresenter.audioPresenter.getDuration();
            if (duration == 0){
                duration = mMusicServiceManager.getDuration();
            }
            // The segment drawn is the presenter's current index, not the service's, which is why
            // onMusicSwitch updates the presenter before resetting the bar.
            mProgressView.setProgress(mPresenter.audioPresenter.getIndex(), mMusicServiceManager.getProgress(), duration);
            mHandler.removeCallbacks(mProgressRunnable);
            mHandler.postDelayed(mProgressRunnable, 500);
        }
    };


    SimplePlayerEventListener mPlayerListener = new SimplePlayerEventListener() {
        @Override
        public void onPlayerPause() {
            mHandler.removeCallbacks(mProgressRunnable);
        }

        @Override
        public void onPlayerStop() {
            mHandler.removeCallbacks(mProgressRunnable);
        }

        @Override
        public void onPlayerStart() {
            mHandler.removeCallbacks(mProgressRunnable);
            mHandler.post(mProgressRunnable);
        }

        @Override
        public void onMusicSwitch(SongInfo songInfo) {
            AudiosPresenter audiosPresenter = mPresenter;
            // Syncs the presenter to the service's track. An index at or beyond the presenter's
            // size, e.g. index 3 with size 3, leaves the presenter unchanged.
            int index = mMusicServiceManager.getCurrPlayingIndex();
            if (index < audiosPresenter.size()){
                audiosPresenter.audioPresenter.setAudioAt(index, audiosPresenter.get(index));
            }
            mHandler.removeCallbacks(mProgressRunnable);
            // Resets the current segment to 0 of 1 and leaves polling stopped until onPlayerStart
            // posts the next tick.
            mProgressView.setProgress(mPresenter.audioPresenter.getIndex(), 0, 1);
        }
    };

    public AudiosBinder(Fragment fragment, View root, AudiosPresenter audiosPresenter) {
        ButterKnife.bind(this, root);

        // Injection must precede the releaseService call below, which reads the injected field.
        Dagger.INSTANCE.injectAudiosBinder(this);
        mPresenter = audiosPresenter;

        // Released once here, before any listener or child binder is set up.
        mMusicServiceManager.releaseService();

        add(new ClickBinder(mExit, new BackClickListener(this, fragment)));

        // Registered directly on the presenter rather than through add, so it is not among this
        // binder's children.
        audiosPresenter.addPropertyChangeListener("items", new AudiosChangeListener(this, audiosPresenter));

        // Added as a child binder alongside the click binders.
        add(new AudiosPlayerBinder(this));

        add(new ClickBinder(mPreview, new PreviousClickListener(this)));
        add(new ClickBinder(mNext, new NextClickListener(this)));

        audiosPresenter.audioPresenter.addPropertyChangeListener("count",
                new ListenerInfoBinder(this, audiosPresenter, root));

        add(new ClickBinder(mDelete, new MoreMenuClickListener(this, fragment)));

        audiosPresenter.audioPresenter.addPropertyChangeListener("deleteSuccess",
                new AudioRemoveListener(this, audiosPresenter, fragment, root));

        add(new ClickBinder(mListenerContainer,
                new AudioUsersClickListener(this, audiosPresenter)));
    }
}
