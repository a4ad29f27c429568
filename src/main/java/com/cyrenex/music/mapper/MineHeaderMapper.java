/*
 * Maps the User row to the header on the user's own profile. All three steps read the
 * ProfilePresenter given at construction: createPresenter returns its shared userPresenter, and
 * createBinder hands ProfileMineBinder both that userPresenter and the ProfilePresenter itself.
 */
package com.cyrenex.music.mapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ProfileMineBinder;
import com.cyrenex.music.model.User;
import com.cyrenex.music.profile.presenter.ProfilePresenter;

import app.util.CommonUtils;

public class MineHeaderMapper extends ItemAdapter<User> {
    private ProfilePresenter profilePresenter;

    public MineHeaderMapper(ProfilePresenter profilePresenter) {
        this.profilePresenter = profilePresenter;
    }

    @Override
    public Bindable createBinder(int i, View view, @Nullable ObservableItemList<User> observableItemList, DataUpdatable<User> dataUpdatable) {
        // Uses the stored userPresenter, not the dataUpdatable argument; the full ProfilePresenter
        // is passed too, unlike the banned and blocked headers.
        return new ProfileMineBinder(this.profilePresenter.userPresenter, view, this.profilePresenter);
    }

    @Override
    public DataUpdatable<User> createPresenter(@Nullable ObservableItemList<User> observableItemList) {
        // Shared, not new: every row built by this mapper updates the same userPresenter.
        return this.profilePresenter.userPresenter;
    }

    @Override
    public View createView(int i, ViewGroup viewGroup) {
        return CommonUtils.inflate(viewGroup, R.layout.item_header_mine_wapper, viewGroup, false);
    }
}
