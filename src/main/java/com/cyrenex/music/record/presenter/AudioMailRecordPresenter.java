/*
 * Sends a recorded voice mail either to one user or to a post's mail group. upload first pushes
 * the audio file through an upload presenter. Once that reports a key, submit posts the key with
 * the anonymous flag, and the result consumers receive this presenter. The loading flag blocks a
 * second upload while one is in flight; the error path clears it and marks failure.
 */
package com.cyrenex.music.record.presenter;

import javax.inject.Inject;

import com.cyrenex.common.presenter.LoadingPresenter;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.AudioPostAudioUploadPresenter;
import com.cyrenex.music.service.UserService;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AudioMailRecordPresenter extends LoadingPresenter {
    @Inject PostApi api;
    @Inject UserService userService;

    /**
     * receiver and post choose the destination; either may be null, and when both are set submit
     * sends to the receiver.
     */
    private User receiver;
    private Post post;
    private Song selectedSong;
    /**
     * Sent with the request as the anonymous flag; defaults to true.
     */
    private boolean anonymous = true;

    public AudioMailRecordPresenter(User receiver, Post post) {
        super();
        Dagger.INSTANCE.injectAudioMailRecordPresenter(this);
        this.receiver = receiver;
        this.post = post;
    }

    public void upload(String path) {
        // Calls are ignored while an upload or send is still in progress.
        if (getLoading()) return;
        setLoading(true);

        final AudioPostAudioUploadPresenter uploader = new AudioPostAudioUploadPresenter(path);
        // Listeners are attached before upload() so a key or error reported during that call is
        // not missed.
        uploader.addPropertyChangeListener("key", new PropertyListener() {
            @Override
            public void propertyChanged() {
                submit(AudioMailRecordPresenter.this, uploader.getKey());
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

    public boolean getIsMine() {
        if (receiver == null) return false;
        User loginUser = userService.getLoginUser();
        if (loginUser == null) return false;
        // Compares ids only, and returns false when there is no receiver or no logged-in user.
        return loginUser.id.equals(receiver.id);
    }

    public Song getSelectedSong() {
        return selectedSong;
    }

    public boolean getSendToMailGroup() {
        // Returns true whenever a post is set, even if a receiver is also set and submit would
        // send to that user instead.
        return post != null;
    }

    public String getTitle() {
        // The title is null when there is no destination or when the receiver is the logged-in
        // user; otherwise the receiver's name or the post text fills a string resource.
        if (receiver == null && post == null) return null;
        if (receiver != null) {
            if (getIsMine()) return null;
            return Application.getInstance().getString(R.string.send_to_user_audio_mail, receiver.name);
        }
        else {
            return Application.getInstance().getString(R.string.send_to_mail_group, post.text);
        }
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    /**
     * The receiver wins: sendVoiceMailToUser with the receiver id, else sendVoiceMail with the post's item id.
     * With neither, no request is made. Results arrive on the main thread.
     */
    static void submit(AudioMailRecordPresenter presenter, String key) {
        if (presenter.receiver != null) {
            presenter.api.sendVoiceMailToUser(presenter.receiver.id, key, presenter.anonymous)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MailRecordEventConsumer(presenter), new MailRecordErrorConsumer(presenter));
        }
        else if (presenter.post != null) {
            presenter.api.sendVoiceMail(presenter.post.getItemId(), key, presenter.anonymous).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MailRecordResultConsumer(presenter), new MailRecordFailureConsumer(presenter));
        }
        else {
            // Clearing loading means the upload guard no longer blocks; no success value is set on
            // this path.
            presenter.setLoading(false);
        }
    }

    public void setSelectedSong(Song song) {
        selectedSong = song;
        // Fires even when the same song is set again, since there is no equality check.
        firePropertyChange("selectedSong");
    }
}
