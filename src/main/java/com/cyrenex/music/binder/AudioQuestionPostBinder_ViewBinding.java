/*
 * Fills the audio question row binder's fields by finding each required view by id inside the row
 * view. Each view is cast to the field's type, except the audio container, which stays a plain
 * View.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class AudioQuestionPostBinder_ViewBinding implements Unbinder {
    @UiThread
    public AudioQuestionPostBinder_ViewBinding(AudioQuestionPostBinder audioQuestionPostBinder, View view) {
        audioQuestionPostBinder.mQuestion = Utils.findRequiredViewAsType(view, R.id.question, "field 'mQuestion'", TextView.class);
        // audio_container is kept as a plain View because it is handed whole to the audio bubble
        // binder, which looks up its own views inside it.
        audioQuestionPostBinder.mContainer = Utils.findRequiredView(view, R.id.audio_container, "field 'mContainer'");
        audioQuestionPostBinder.mAvatar = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
        audioQuestionPostBinder.mTime = Utils.findRequiredViewAsType(view, R.id.time, "field 'mTime'", TextView.class);
        audioQuestionPostBinder.mName = Utils.findRequiredViewAsType(view, R.id.name, "field 'mName'", TextView.class);
        audioQuestionPostBinder.mLiked = Utils.findRequiredViewAsType(view, R.id.liked, "field 'mLiked'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The bound views are left in place.
    }
}
