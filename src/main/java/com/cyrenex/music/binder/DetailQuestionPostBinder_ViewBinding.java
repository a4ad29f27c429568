/*
 * Fills the fields declared by the parent binder through the superclass constructor first. It then
 * binds mReplies to the all_reply view, which must exist in source.
 */
package com.cyrenex.music.binder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class DetailQuestionPostBinder_ViewBinding extends QuestionPostBinder_ViewBinding {
    @UiThread
    public DetailQuestionPostBinder_ViewBinding(DetailQuestionPostBinder target, View source) {
        super(target, source);

        target.mReplies = Utils.findRequiredView(source, R.id.all_reply, "field 'mReplies'");
    }
}
