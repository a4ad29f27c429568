/*
 * Edits the logged-in user's photo wall. load shows the cached user and then refreshes it.
 * saveCard sends the keys of the uploaded images, but only once every pending upload has finished.
 * Each change of the "uploading" flag is fired so the view can show progress, and setSuccess
 * reports how the save ended.
 */
package com.cyrenex.music.profile.presenter;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.presenter.UserPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class MineCardEditPresenter extends UserPresenter {
    /**
     * Guards saveCard against re-entry while a save request is still in flight.
     */
    boolean uploading = false;

    @Override
    public PhotosPresenter createPhotosPresenter() {
        // saveCard casts photosPresenter to this type, so this override must keep returning a
        // PhotosWithAddPresenter.
        return new PhotosWithAddPresenter();
    }

    public void saveCard() {
        if (uploading) {
            return;
        }
        uploading = true;
        firePropertyChange("uploading");
        PhotosWithAddPresenter presenter = (PhotosWithAddPresenter) photosPresenter;
        // When any upload is still pending or has failed, the flag is reset at once and nothing is
        // sent.
        if (presenter.getReady()) {
            userService.updatePhotoWall(presenter.getUploadedImages())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(modelWrap -> {
                        uploading = false;
                        firePropertyChange("uploading");
                        if (modelWrap.code == 0) {
                            ToastUtils.show(Application.getInstance(), "保存成功");
                            setSuccess(true);
                        } else {
                            ToastUtils.show(Application.getInstance(), modelWrap.message);
                            setSuccess(false);
                        }
                    }, throwable -> {
                        ToastUtils.show(Application.getInstance(), throwable);
                        uploading = false;
                        firePropertyChange("uploading");
                        setSuccess(false);

                    });
        } else {
            uploading = false;
            firePropertyChange("uploading");
        }
    }

    public boolean getUploading() {
        return uploading;
    }

    @Override
    public void load() {
        // The cached user is shown right away, before refresh fetches a newer copy.
        updateData(0, userService.getCachedUser());
        refresh();
    }
}
