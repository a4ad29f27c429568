/*
 * Fills the profile question answer binder's fields by finding each required view by id inside the
 * row view. The text and image views are cast to TextView or ImageView, and the audio container
 * stays a plain View.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class AudioQuestionPostProfileBinder_ViewBinding implements Unbinder {
    @UiThread
    public AudioQuestionPostProfileBinder_ViewBinding(AudioQuestionPostProfileBinder audioQuestionPostProfileBinder, View view) {
        audioQuestionPostProfileBinder.mQuestion = Utils.findRequiredViewAsType(view, R.id.question, "field 'mQuestion'", TextView.class);
        audioQuestionPostProfileBinder.mContainer = Utils.findRequiredView(view, R.id.audio_container, "field 'mContainer'");
        audioQuestionPostProfileBinder.mDay = Utils.findRequiredViewAsType(view, R.id.day, "field 'mDay'", TextView.class);
        audioQuestionPostProfileBinder.mMonth = Utils.findRequiredViewAsType(view, R.id.month, "field 'mMonth'", TextView.class);
        audioQuestionPostProfileBinder.mTime = Utils.findRequiredViewAsType(view, R.id.time, "field 'mTime'", TextView.class);
        audioQuestionPostProfileBinder.mLiked = Utils.findRequiredViewAsType(view, R.id.liked, "field 'mLiked'", ImageView.class);
        // topping is required like the day and month views, so every layout used with this binder
        // must contain all three.
        audioQuestionPostProfileBinder.mTopping = Utils.findRequiredViewAsType(view, R.id.topping, "field 'mTopping'", TextView.class);
    }

    @Override
    public void unbind() {
        // The bound views are left in place.
    }
}
