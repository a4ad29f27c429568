/*
 * Assigns the avatar, name, question and time views from a root view to a QuestionReceivedBinder's
 * fields, and clears them when unbound.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class QuestionReceivedBinder_ViewBinding implements Unbinder {
    private QuestionReceivedBinder target;

    /**
     * The avatar must be a SimpleDraweeView and the others TextViews; a missing or mismatched view
     * throws here.
     */
    public QuestionReceivedBinder_ViewBinding(QuestionReceivedBinder questionReceivedBinder, View view) {
        this.target = questionReceivedBinder;
        questionReceivedBinder.avatar = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
        questionReceivedBinder.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        questionReceivedBinder.question = Utils.findRequiredViewAsType(view, R.id.question, "field 'question'", TextView.class);
        questionReceivedBinder.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
    }

    @Override
    public void unbind() {
        QuestionReceivedBinder target = this.target;
        // The first unbind nulls target, so later calls return early.
        if (target == null) {
            return;
        }
        this.target = null;
        target.avatar = null;
        target.name = null;
        target.question = null;
        target.time = null;
    }
}
