/*
 * Looks up a row's two send-state child views by id and stores them on GroupMessageStatusBinder.
 * findRequiredView throws, naming the quoted field, when an id is absent.
 */
package com.cyrenex.music.group.binder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class GroupMessageStatusBinder_ViewBinding implements Unbinder {

    @UiThread
    public GroupMessageStatusBinder_ViewBinding(GroupMessageStatusBinder target, View source) {
        target.mSending = Utils.findRequiredView(source, R.id.sending, "field 'mSending'");
        target.mSendError = Utils.findRequiredView(source, R.id.sendError, "field 'mSendError'");
    }

    // The target is not retained, so there is nothing to release.
    @Override
    public void unbind() {
    }

}
