/*
 * Renders the post being answered. It builds a question line with a leading icon, then chooses
 * which playable rows to show. With no audio it shows the user's own song area. With audio it
 * shows the owner's voice row with a playing icon, and adds a music row with its own icon when the
 * audio carries music. Each icon binder is added to AudioPostRecordBinder's composite and replaced
 * on the next change.
 */
package com.cyrenex.music.record.binder;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.AudioPlayingIconBinder;
import com.cyrenex.music.binder.PlayingStatusIconBinder;
import com.cyrenex.music.model.Audio;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.widget.CenteredImageSpan;
import app.util.CommonUtils;

class PostContentListener implements PropertyListener {
    final AudioPostRecordBinder binder;
    /**
     * Icon binder for the post's own voice; it is kept so the next change can detach it.
     */
    private CompositeBinder audioPlayingIconBinder;

    PostContentListener(AudioPostRecordBinder audioPostRecordBinder) {
        this.binder = audioPostRecordBinder;
    }

    @Override // com.cyrenex.common.presenter.PropertyListener
    public void propertyChanged() {
        Post post = this.binder.presenter.getPost();
        // Without a post nothing is drawn, and the views keep their previous state.
        if (post == null) {
            return;
        }
        String str = post.text;
        if (post.postCategory == 11 && post.parentPost != null) {
            str = post.parentPost.text;
        }
        // The two leading spaces give the span a character to stand on: the icon covers index 0 to
        // 1, the first space, and the second space keeps a gap before the text.
        SpannableString spannableString = new SpannableString(CommonUtils.concat("  ", str));
        Drawable drawable = this.binder.mQuestion.getResources().getDrawable(R.drawable.ic_audio_question_small);
        // setBounds gives the drawable its minimum size, since an image span draws the drawable
        // within its bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        spannableString.setSpan(new CenteredImageSpan(drawable), 0, 1, 1);
        this.binder.mQuestion.setText(spannableString);

        Audio audio = post.audio;
        // With no audio, both playback rows are hidden and the own-song area shows its empty
        // placeholder.
        if (audio == null) {
            this.binder.audioSongStatusContainer.setVisibility(View.GONE);
            this.binder.musicSongStatusContainer.setVisibility(View.GONE);
            this.binder.mMineSongContainer.setVisibility(View.VISIBLE);
            this.binder.mNoneSong.setVisibility(View.VISIBLE);
            this.binder.mineSongStatusContainer.setVisibility(View.GONE);
            return;
        }
        this.binder.mMineSongContainer.setVisibility(View.GONE);
        this.binder.audioSongStatusContainer.setVisibility(View.VISIBLE);
        this.binder.mAudioSong.setText(post.owner.name + "的语音");
        if (this.audioPlayingIconBinder != null) {
            this.binder.remove(this.audioPlayingIconBinder);
            this.audioPlayingIconBinder.unbind();
        }
        // The icon is keyed by audio.id, the same id PostUnbinder compares to decide whether to
        // stop the service.
        this.audioPlayingIconBinder = new AudioPlayingIconBinder(this.binder.mMusicServiceManager, this.binder.audioSongPlayingStatus, audio.id);
        this.binder.add(this.audioPlayingIconBinder);
        this.audioPlayingIconBinder.bind();
        // Audio without music shows only the voice row.
        if (audio.music == null) {
            this.binder.musicSongStatusContainer.setVisibility(View.GONE);
            return;
        }
        this.binder.musicSongStatusContainer.setVisibility(View.VISIBLE);
        this.binder.mMusicSong.setText(audio.music.name);
        // The music icon reuses binder.playbackBinder, the field PostSongChangeListener also
        // replaces, so whichever listener ran last owns it.
        if (this.binder.playbackBinder != null) {
            this.binder.remove(this.binder.playbackBinder);
            this.binder.playbackBinder.unbind();
        }
        this.binder.playbackBinder = new PlayingStatusIconBinder(this.binder.mMusicServiceManager, this.binder.musicSongPlayingStatus, audio.music.sharedUrl);
        this.binder.add(this.binder.playbackBinder);
        this.binder.playbackBinder.bind();
    }
}
