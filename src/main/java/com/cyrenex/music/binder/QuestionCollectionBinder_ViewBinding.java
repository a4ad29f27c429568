/*
 * Assigns the reply badge, reply count, question text and notify icon of a
 * QuestionCollectionBinder from a root view to its fields, and sets them back to null on unbind.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class QuestionCollectionBinder_ViewBinding implements Unbinder {
    private QuestionCollectionBinder target;

    /**
     * Each field is looked up as a required view of the stated class; a missing id or a view of
     * the wrong type throws here.
     */
    public QuestionCollectionBinder_ViewBinding(QuestionCollectionBinder questionCollectionBinder, View view) {
        this.target = questionCollectionBinder;
        questionCollectionBinder.newReplyCount = Utils.findRequiredViewAsType(view, R.id.new_reply_count, "field 'newReplyCount'", TextView.class);
        questionCollectionBinder.replyCount = Utils.findRequiredViewAsType(view, R.id.reply_count, "field 'replyCount'", TextView.class);
        questionCollectionBinder.question = Utils.findRequiredViewAsType(view, R.id.question, "field 'question'", TextView.class);
        questionCollectionBinder.grayNotify = Utils.findRequiredViewAsType(view, R.id.gray_notify, "field 'grayNotify'", ImageView.class);
    }

    @Override
    public void unbind() {
        QuestionCollectionBinder target = this.target;
        // After the first unbind target is null, so further calls return here.
        if (target == null) {
            return;
        }
        this.target = null;
        target.newReplyCount = null;
        target.replyCount = null;
        target.question = null;
        target.grayNotify = null;
    }
}
