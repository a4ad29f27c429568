/*
 * Binds one picture tile in a star-picture picker. When the picture presenter's "url" property
 * changes, the tile loads the image, sets the description and marks itself selected if the star
 * presenter reports this picture's id as selected. Tapping the tile passes that id to the star
 * presenter. This listener refreshes the selected state only on url changes.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.post.presenter.StarPicturesPresenter;
import com.cyrenex.music.report.presenter.PicturePresenter;

public class StarImageBinder extends CompositeBinder {
    @BindView(R.id.image)
    SimpleDraweeView image;
    @BindView(R.id.desc)
    TextView desc;

    public StarImageBinder(View itemView, final StarPicturesPresenter starPicturesPresenter, final PicturePresenter picturePresenter) {
        ButterKnife.bind(this, itemView);
        picturePresenter.addPropertyChangeListener("url", new PropertyListener() {
            @Override
            public void propertyChanged() {
                image.setImageURI(picturePresenter.getUrl());
                desc.setText(picturePresenter.getDesc());
                // The selected state is read by id from the shared star presenter, so tiles with
                // the same id show the same state.
                itemView.setSelected(starPicturesPresenter.isSelected(picturePresenter.getId()));
            }
        });
        add(new ClickBinder(itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                starPicturesPresenter.selectPicture(picturePresenter.getId());
            }
        }));
    }
}
