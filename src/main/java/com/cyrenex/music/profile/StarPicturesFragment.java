/*
 * Hosts a fragment that shows star pictures. prepareBinder creates a fresh StarPicturesPresenter
 * and hands it, with the content view, to a StarPicturesBinder, and updatePresenters asks that
 * presenter to load.
 */
package com.cyrenex.music.profile;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.post.presenter.StarPicturesPresenter;
import com.cyrenex.music.profile.binder.StarPicturesBinder;

public class StarPicturesFragment extends BindingFragment {

    StarPicturesPresenter presenter;

    @Override
    protected void prepareBinder(View contentView, CompositeBinder compositeBinder) {
        this.presenter = new StarPicturesPresenter();
        compositeBinder.add(new StarPicturesBinder(this, contentView, presenter));
    }

    @Override
    protected void updatePresenters() {
        // presenter is assigned only in prepareBinder, so this call depends on prepareBinder
        // having already run for this fragment.
        presenter.load();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_star_pictures;
    }
}
