package com.cyrenex.music.question.binder;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class QuestionDetailPostsBinder_ViewBinding implements Unbinder {
    @UiThread
    public QuestionDetailPostsBinder_ViewBinding(QuestionDetailPostsBinder questionDetailPostsBinder, View view) {
        // Fails with IllegalStateException when the layout has no view with id list, before
        // anything else runs.
        RecyclerView list = Utils.findRequiredViewAsType(view, R.id.list, "field 'mList'", RecyclerView.class);
        // QuestionDetailPostsBinder has no field to receive the list view.
        throw null;
    }

    @Override
    public void unbind() {
        // The bound views are left in place.
    }
}
