/*
 * Binds AccountSettingBinder's views: the constructor looks up each annotated view in the source
 * hierarchy by its id and assigns it to the matching target field, casting it where a specific
 * view type is required.
 */
package com.cyrenex.music.profile.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

public class AccountSettingBinder_ViewBinding implements Unbinder {
    @UiThread
    public AccountSettingBinder_ViewBinding(AccountSettingBinder target, View source) {
        // Every lookup is required: ButterKnife's Utils fails with an error naming the field when
        // the id is absent from the source layout or the view has the wrong type.
        target.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
        target.mRecommend = Utils.findRequiredView(source, R.id.recommend, "field 'mRecommend'");
        target.mLogOff = Utils.findRequiredView(source, R.id.log_off, "field 'mLogOff'");
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'mPhoneNumber'", TextView.class);
        target.mEditPhoneNumber = Utils.findRequiredView(source, R.id.edit_phone_number, "field 'mEditPhoneNumber'");
    }

    @Override
    public void unbind() {
        // nothing is held here, so there is nothing to release
    }
}
