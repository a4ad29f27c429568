/*
 * Assigns QuestionBinder's avatar, question and name fields from the item view. Each uses a
 * required typed lookup that fails with an exception naming the field when the id is missing or
 * the class differs.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class QuestionBinder_ViewBinding implements Unbinder {
    @UiThread
    public QuestionBinder_ViewBinding(QuestionBinder target, View source) {
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
        target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
