/*
 * Opens a picture menu dialog when a photo-wall view is clicked, routing item choices to a
 * MenuItemClickListener that reads the binder and presenters stored here.
 */
package com.cyrenex.music.profile.binder;

import android.view.View;

import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.profile.presenter.PhotosWithAddPresenter;
import com.cyrenex.music.report.presenter.PicturePresenter;

class MenuClickListener implements View.OnClickListener {
    /**
     * Package-visible so MenuItemClickListener can reach the binder's view and the presenters
     * directly.
     */
    final PhotoWallEditBinder binder;
    final PhotosWithAddPresenter presenter;
    final PicturePresenter picturePresenter;

    MenuClickListener(PhotoWallEditBinder binder, PhotosWithAddPresenter presenter, PicturePresenter picturePresenter) {
        this.binder = binder;
        this.presenter = presenter;
        this.picturePresenter = picturePresenter;
    }

    @Override
    public void onClick(View v) {
        AtTextBinderHelper.createPictureMenuDialog(v.getContext(), new MenuItemClickListener(this)).show();
    }
}
