/*
 * Looks up the list, the finish and title text views and the back image of MineSongsBinder by id
 * in the source view. Each is checked against its expected type and stored in the binder's field,
 * and a missing or mistyped view makes the lookup fail.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class MineSongsBinder_ViewBinding implements Unbinder {
    @UiThread
    public MineSongsBinder_ViewBinding(MineSongsBinder target, View source) {
        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
        target.mFinish = Utils.findRequiredViewAsType(source, R.id.finish, "field 'mFinish'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    }

    public void unbind() {
    }

}
