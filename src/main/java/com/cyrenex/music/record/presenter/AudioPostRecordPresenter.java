/*
 * Answers a post with a recorded audio, optionally over background music. The post arrives through
 * setPost or updateData and fires a post change. The list getters wrap the post's audio, its music
 * and the chosen song as SongInfo lists for playback. upload sends the file, then submit answers
 * the post with the returned key, the resolved music id and the source type.
 */
package com.cyrenex.music.record.presenter;

import javax.inject.Inject;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.LoadingPresenter;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.Audio;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.presenter.AudioPostAudioUploadPresenter;
import com.cyrenex.music.service.UserService;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AudioPostRecordPresenter extends LoadingPresenter implements DataUpdatable {
    @Inject PostApi api;
    @Inject UserService userService;
    @Inject UserApi userApi;

    /**
     * This must be set before the list getters or submit run, because they read post.audio and
     * post.postId without a null check.
     */
    public Post post;
    public Song selectedSong;
    /**
     * Passed unchanged to answerQuestionWithAudio; defaults to 1.
     */
    int sourceType = 1;

    public AudioPostRecordPresenter() {
        super();
        Dagger.INSTANCE.injectAudioPostRecordPresenter(this);
    }

    /**
     * Returns zero or one item: the post's own audio, if it has one.
     */
    public List<SongInfo> getAudios() {
        List<SongInfo> list = new ArrayList<>();
        Audio audio = post.audio;
        if (audio != null) {
            list.add(audio.toSongInfo());
        }
        return list;
    }

    public List<SongInfo> getBackgroundMusic() {
        List<SongInfo> list = new ArrayList<>();
        Audio audio = post.audio;
        // Holds the background music of the post's audio, or nothing when there is no audio or no
        // music.
        Song music = audio != null ? audio.music : null;
        if (music != null) {
            list.add(music.toSongInfo());
        }
        return list;
    }

    public Post getPost() {
        return post;
    }

    public Song getSelectedSong() {
        return selectedSong;
    }

    /**
     * Returns an empty list when no song is chosen, otherwise the chosen song alone.
     */
    public List<SongInfo> getSelectedSongList() {
        List<SongInfo> list = new ArrayList<>();
        if (selectedSong != null) {
            list.add(selectedSong.toSongInfo());
        }
        return list;
    }

    public void setPost(Post post) {
        this.post = post;
        firePropertyChange("post");
    }

    @Override
    public void updateData(int i, Object o) {
        // The index is ignored, and the data is cast directly to Post.
        setPost((Post) o);
    }

    public void upload(String path) {
        if (getLoading()) return;
        // Guards against overlapping uploads; the upload error path below clears it.
        setLoading(true);

        final AudioPostAudioUploadPresenter uploader = new AudioPostAudioUploadPresenter(path);
        uploader.addPropertyChangeListener("key", new PropertyListener() {
            @Override
            public void propertyChanged() {
                submit(AudioPostRecordPresenter.this, uploader.getKey());
            }
        });
        uploader.addPropertyChangeListener("error", new PropertyListener() {
            @Override
            public void propertyChanged() {
                setLoading(false);
                setSuccess(false);
            }
        });
        uploader.upload();
    }

    static void submit(AudioPostRecordPresenter presenter, String key) {
        // A chosen song wins over the post's own music: chosen song url A gives A; with no chosen
        // song, a post audio with music url B gives B; otherwise the id is null.
        String musicId = presenter.selectedSong != null ? presenter.selectedSong.sharedUrl : presenter.post.audio != null && presenter.post.audio.music != null ? presenter.post.audio.music.sharedUrl : null;
            // Runs after the upload key arrives, and results are observed on the main thread.
            presenter.api.answerQuestionWithAudio(presenter.post.postId, key, musicId, presenter.sourceType).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PostRecordResultConsumer(presenter), new PostRecordErrorConsumer(presenter));
    }

    public void setSourceType(int source) {
        sourceType = source;
    }
}
