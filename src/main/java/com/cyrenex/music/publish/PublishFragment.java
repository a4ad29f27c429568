/*
 * Lets the user add a mood note to a song and publish it through SongApi.addSong. prepareBinder
 * binds the views, requests injection, shows the song's name and singer, and wires up the back and
 * publish buttons. Publishing sends the song's sharedUrl with the typed mood and handles the reply
 * on the main thread. On success it refreshes SongRepository and closes the screen; a failure code
 * or an error re-enables the button and shows a toast.
 */
package com.cyrenex.music.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.api.SongApi;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.binder.BackButtonBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.songs2.SongRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PublishFragment extends BindingFragment {
    @BindView(R.id.publish)
    TextView mPublish;

    @BindView(R.id.back)
    ImageView mBack;

    @BindView(R.id.edit)
    EditText mEdit;

    @BindView(R.id.name)
    TextView mSongName;

    @BindView(R.id.singer)
    TextView mSingerName;

    @Inject
    SongApi mSongClients;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_publish;
    }

    @Override
    protected void updatePresenters() {

    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        ButterKnife.bind(this, view);
        // The publish handler below relies on mSongClients, which this injection request fills.
        Dagger.INSTANCE.injectPublishFragment(this);

        // The song is final so the click lambda can capture it, and the handler writes the mood
        // into this same object.
        final Song song = getArguments().getParcelable("song");
        mSongName.setText(getString(R.string.placeholder_song, song.name));
        mSingerName.setText(getString(R.string.placeholder_singer, song.singer));

        binder.add(new BackButtonBinder(this, mBack));
        binder.add(new ClickBinder(mPublish, v -> {
            // The button is disabled at once so repeated taps cannot send the song twice while a
            // request is pending; both failure paths turn it back on.
            mPublish.setEnabled(false);
            final String mood = mEdit.getText().toString();
            song.mood = mood;
            mSongClients.addSong(song.sharedUrl, mood)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(modelWrap -> {
                        // Only a code of 0 counts as success; any other code leaves the screen
                        // open so the user can retry.
                        if (modelWrap.code == 0) {
                            // The mood and a default time are set on the returned song, not on the
                            // one passed in.
                            final Song addedSong = modelWrap.model;
                            addedSong.mood = mood;
                            // An addTime of 0 is treated as unset and replaced with the local
                            // clock in milliseconds.
                            if (addedSong.addTime == 0) {
                                addedSong.addTime = System.currentTimeMillis();
                            }
                            SongRepository.instance.prefetchSongs();
                            // The reply arrives later, and by then the fragment may be detached,
                            // so the activity is checked before it is closed or used for a toast.
                            if (getActivity() != null) {
                                getActivity().onBackPressed();
                                ToastUtils.show(Application.getInstance(), "发布成功");
                            }
                        } else {
                            if (mPublish != null) {
                                mPublish.setEnabled(true);
                            }
                            if (getActivity() != null) {
                                ToastUtils.show(Application.getInstance(), "发布失败,稍后重试");
                            }
                        }
                    }, throwable -> {
                        // A network or parsing error ends here; the button is re-enabled and the
                        // throwable itself is shown as a toast.
                        if (mPublish != null) {
                            mPublish.setEnabled(true);
                        }

                        if (getActivity() != null) {
                            ToastUtils.show(Application.getInstance(), throwable);
                        }
                    });
        }));
    }
}
