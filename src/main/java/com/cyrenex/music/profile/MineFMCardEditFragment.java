/*
 * Editing page of the FM card. prepareBinder binds the views, injects, then builds the presenter
 * and the edit binder. The binder is kept in editBinder so MineFMCardActivity can consult it on
 * back. updatePresenters starts the presenter's load.
 */
package com.cyrenex.music.profile;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.profile.binder.MineFMCardEditBinder;
import com.cyrenex.music.profile.presenter.MineCardEditPresenter;

public class MineFMCardEditFragment extends BindingFragment {

    MineCardEditPresenter presenter;

    /**
     * Null until prepareBinder runs, which is why MineFMCardActivity checks it before use.
     */
    MineFMCardEditBinder editBinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_mine_fm_card_edit;
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        ButterKnife.bind(this, view);
        Dagger.INSTANCE.injectMineFMCardEditFragment(this);
        presenter = new MineCardEditPresenter();
        editBinder = new MineFMCardEditBinder(this, view, presenter);
        binder.add(editBinder);
    }

    @Override
    protected void updatePresenters() {
        presenter.load();
    }

}
