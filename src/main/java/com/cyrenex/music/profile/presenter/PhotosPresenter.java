/*
 * Base list of pictures, which the view renders with the single "picture" item type.
 */
package com.cyrenex.music.profile.presenter;

import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.music.model.Picture;

public class PhotosPresenter extends ListPresenter<Picture> {
    @Override
    public String[] getFeedItemTypes() {
        return new String[]{"picture"};
    }
}
