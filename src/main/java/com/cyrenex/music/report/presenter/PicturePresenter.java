/*
 * Exposes one Picture to a list cell: updateData stores the item and its position, then fires a
 * change for every property so the bound views read the getters again. Each getter allows a null
 * picture.
 */
package com.cyrenex.music.report.presenter;

import com.cyrenex.common.presenter.BasePresenter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.SendStatus;

public class PicturePresenter extends BasePresenter implements DataUpdatable {
    private int index;
    private Picture picture;

    public String getDesc() {
        return picture == null ? null : picture.desc;
    }

    public String getId() {
        return picture == null ? null : picture.id;
    }

    public int getIndex() {
        return index;
    }

    public Picture getPicture() {
        return picture;
    }

    public SendStatus getStatus() {
        // A missing picture or a null status counts as successfully sent.
        return picture == null || picture.status == null ? SendStatus.SendSucc : picture.status;
    }

    public String getThumb() {
        // The thumbnail falls back to the full URL, and getUrl falls back to the thumbnail, so
        // either field alone is enough to show the image.
        return picture == null ? null : (picture.thumb == null ? picture.url : picture.thumb);
    }

    public String getUrl() {
        return picture == null ? null : (picture.url == null ? picture.thumb : picture.url);
    }

    @Override
    public void updateData(int index, Object data) {
        this.picture = (Picture)data;
        this.index = index;
        fireChangeAll();
    }
}
