/*
 * Binds the audio bubble of a post. The duration view gets a width binder and the voice icon a
 * play status binder, both fed by the post's audio presenter. A tap on the bubble first follows
 * the post if needed, then starts playback through the shared AudioMediaPlayer instance.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.channel.binder.AudioMessageWidthBinder;
import com.cyrenex.music.model.AudioFeed;
import com.cyrenex.music.model.AudioFeedType;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;

public class AudioPostAudioBinder extends CompositeBinder {
    @BindView(R.id.audio_voice)
    ImageView mAudioVoice;
    @BindView(R.id.duration)
    TextView mDuration;

    public AudioPostAudioBinder(View view, final PostPresenter postPresenter, final AudioFeedType audioFeedType) {
        ButterKnife.bind(this, view);
        add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap also follows the post, when not yet followed, before any
                // playback.
                if (!postPresenter.getFollowed()) {
                    postPresenter.followPost();
                }
                Post post = postPresenter.getPost();
                // Example: with AudioQuestion and a null parentPost, the tap only follows the
                // post. With any other feed type, a non-null post is enough to play.
                if (post != null && (audioFeedType != AudioFeedType.AudioQuestion || post.parentPost != null)) {
                    AudioFeed audioFeed = new AudioFeed(post.owner, post.audio);
                    // actionPage is always set to the AudioQuestion value, whatever feed type was
                    // passed, while actionParam records this post's item id.
                    audioFeed.actionPage = AudioFeedType.AudioQuestion.value;
                    audioFeed.actionParam = post.getItemId();
                    // The fourth argument is the parent post's item id for AudioQuestion feeds and
                    // the owner id otherwise. The check above guarantees that parentPost is
                    // non-null on the AudioQuestion path.
                    com.cyrenex.music.AudioMediaPlayer.getInstance().playFeed(audioFeed, audioFeedType.value, audioFeedType == AudioFeedType.AudioQuestion ? post.parentPost.getItemId() : post.owner.id, post.getItemId(), String.valueOf(postPresenter.getId()), postPresenter.audioPresenter.getAudio());
                }
            }
        }));
        add(new AudioMessageWidthBinder(this.mDuration, postPresenter.audioPresenter));
        add(new AudioPlayStatusBinder(this.mAudioVoice, postPresenter.audioPresenter));
    }
}
