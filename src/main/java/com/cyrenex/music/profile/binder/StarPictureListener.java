/*
 * Updates the star picture block from the presenter's star picture, showing its thumbnail and
 * description, or hiding the block when there is none.
 */
package com.cyrenex.music.profile.binder;

import android.view.View;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.model.Picture;

class StarPictureListener implements PropertyListener {
    final UserInfoBinder userInfoBinder;

    StarPictureListener(UserInfoBinder userInfoBinder) {
        this.userInfoBinder = userInfoBinder;
    }

    @Override
    public void propertyChanged() {
        Picture picture = userInfoBinder.presenter.getStarPicture();
        if (picture != null) {
            userInfoBinder.binder.mStar.setImageURI(picture.thumb);
            userInfoBinder.binder.mStarDesc.setText(picture.desc);
            userInfoBinder.binder.mStarSetting.setVisibility(View.VISIBLE);
        } else {
            // Once hidden, the old thumbnail and description stay in the views and are replaced
            // only when a non-null picture arrives.
            userInfoBinder.binder.mStarSetting.setVisibility(View.GONE);
        }
    }
}
