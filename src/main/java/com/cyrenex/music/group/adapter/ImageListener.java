/*
 * Reacts to a change of the pictures property by showing or hiding the message's image content
 * through the binder's view holder.
 */
package com.cyrenex.music.group.adapter;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.model.Picture;

import java.util.List;

import app.util.CommonUtils;

class ImageListener implements PropertyListener {
    final ImageBinder binder;

    ImageListener(ImageBinder imageBinder) {
        this.binder = imageBinder;
    }

    @Override
    public void propertyChanged() {
        List<Picture> pictures = this.binder.presenter.getPictures();
        // When CommonUtils.isEmpty is true for the list, the content is hidden and nothing is loaded.
        if (CommonUtils.isEmpty(pictures)) {
            this.binder.holder.contentContainer.setVisibility(View.GONE);
            return;
        }
        this.binder.holder.contentContainer.setVisibility(View.VISIBLE);
        // The multi marker shows only when more than one picture exists: three pictures show it,
        // and one picture hides it.
        this.binder.holder.contentContainer.findViewById(R.id.multi).setVisibility(pictures.size() > 1 ? View.VISIBLE : View.GONE);
        // Only the first picture is loaded into the image view, whatever the list size.
        CommonUtils.loadPictureFit((SimpleDraweeView) this.binder.holder.contentContainer.findViewById(R.id.image), pictures.get(0), 0.6F);
    }
}
