/*
 * Inflates fg_mine_song_menu, adds one MineSongMenuBinder tied to a presenter made with the
 * fragment, and reloads that presenter each time updatePresenters is called.
 */
package com.cyrenex.music.songs;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.binder.MineSongMenuBinder;
import com.cyrenex.music.presenter.MineSongsMenuPresenter;

public class MineSongMenuFragment extends BindingFragment {

    MineSongsMenuPresenter presenter;

    /**
     * Creating the presenter in the constructor means it already exists before prepareBinder and
     * updatePresenters run, and it lasts as long as this fragment instance.
     */
    public MineSongMenuFragment() {
        presenter = new MineSongsMenuPresenter();
    }

    @Override
    protected void prepareBinder(View fragmentView, CompositeBinder binder) {
        binder.add(new MineSongMenuBinder(this, presenter, fragmentView));
    }

    @Override
    protected void updatePresenters() {
        presenter.load();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_mine_song_menu;
    }
}
