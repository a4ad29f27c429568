/*
 * When the star picture changes, loads its thumbnail URI into mStar and its description into
 * mStarDesc, or hides the star setting when no picture is set.
 */
package com.cyrenex.music.profile.binder;

import android.view.View;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.model.Picture;

class StarPictureChangeListener implements PropertyListener {
    final UserInfoBinder userInfo;

    StarPictureChangeListener(UserInfoBinder userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public void propertyChanged() {
        Picture starPicture = userInfo.presenter.getStarPicture();
        if (starPicture != null) {
            userInfo.binder.mStar.setImageURI(starPicture.thumb);
            userInfo.binder.mStarDesc.setText(starPicture.desc);
        } else {
            // This listener only hides mStarSetting; it is made visible in SongNameListener. The
            // previous thumbnail and description stay set.
            userInfo.binder.mStarSetting.setVisibility(View.GONE);
        }
    }
}
