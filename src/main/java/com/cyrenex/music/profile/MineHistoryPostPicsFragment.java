/*
 * Lists pictures from past posts for selection. prepareBinder reads the selection limit from the
 * arguments into the presenter and binds the view; updatePresenters loads the pictures.
 */
package com.cyrenex.music.profile;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.profile.binder.MineHistoryPostPicsBinder;
import com.cyrenex.music.profile.presenter.PostPicturesPresenter;

public class MineHistoryPostPicsFragment extends BindingFragment {

    private PostPicturesPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_mine_history_post_pic;
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        // getInt returns 0 when the argument is missing, so callers must set maxSelectableCount.
        int maxSelectableCount = getArguments().getInt("maxSelectableCount");
        presenter = new PostPicturesPresenter(maxSelectableCount);
        binder.add(new MineHistoryPostPicsBinder(this, view, presenter));
    }

    @Override
    protected void updatePresenters() {
        presenter.load();
    }

}
