/*
 * View binding for QuestionAudioPostBinder that extends the PostBinder binding. The superclass
 * constructor runs first with the same binder and source view, and then the question id is looked
 * up as a required TextView.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class QuestionAudioPostBinder_ViewBinding extends PostBinder_ViewBinding {

    @UiThread
    public QuestionAudioPostBinder_ViewBinding(QuestionAudioPostBinder QuestionAudioPostBinder, View source) {
        super(QuestionAudioPostBinder, source);
        TextView question = Utils.findRequiredViewAsType(source, R.id.question, "field 'mQuestion'", TextView.class);
        throw null;
    }
}
