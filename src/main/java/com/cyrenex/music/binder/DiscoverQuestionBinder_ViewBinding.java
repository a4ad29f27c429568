package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class DiscoverQuestionBinder_ViewBinding implements Unbinder {
    @UiThread
    public DiscoverQuestionBinder_ViewBinding(DiscoverQuestionBinder target, View source
    ) {
        // All five views are required. image must be a SimpleDraweeView or the lookup fails with a
        // cast error.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
        target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
        target.countSummary = Utils.findRequiredViewAsType(source, R.id.count_summary, "field 'countSummary'", TextView.class);
        target.newQuestion = Utils.findRequiredView(source, R.id.new_question, "field 'newQuestion'");
    }

    @Override
    public void unbind() {
    }
}
