/*
 * Looks up the title TextView and the list RecyclerView in the group's view and assigns them to
 * QuestionCategoryGroupBinder. If either id is missing or the view has the wrong class, binding
 * stops with an exception.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class QuestionCategoryGroupBinder_ViewBinding implements Unbinder {

    @UiThread
    public QuestionCategoryGroupBinder_ViewBinding(QuestionCategoryGroupBinder binder, View source) {
        binder.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        binder.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
