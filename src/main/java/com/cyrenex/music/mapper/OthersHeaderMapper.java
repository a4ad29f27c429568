/*
 * Maps the User row to the header of another user's profile, inflated from
 * item_header_others_wapper. Both the ProfilePresenter from the constructor and its shared
 * userPresenter go to ProfileOthersBinder, and the same userPresenter is returned as the row's
 * presenter.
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
import com.cyrenex.music.binder.ProfileOthersBinder;
import com.cyrenex.music.model.User;
import com.cyrenex.music.profile.presenter.ProfilePresenter;

import app.util.CommonUtils;

public class OthersHeaderMapper extends ItemAdapter<User> {
    private ProfilePresenter profilePresenter;

    public OthersHeaderMapper(ProfilePresenter profilePresenter) {
        this.profilePresenter = profilePresenter;
    }

    @Override
    public Bindable createBinder(int i, View view, @Nullable ObservableItemList<User> observableItemList, DataUpdatable<User> dataUpdatable) {
        // The ProfilePresenter comes first here, the reverse of ProfileMineBinder's argument
        // order; the dataUpdatable argument is not used.
        return new ProfileOthersBinder(this.profilePresenter, this.profilePresenter.userPresenter, view);
    }

    @Override
    public DataUpdatable<User> createPresenter(@Nullable ObservableItemList<User> observableItemList) {
        // Shared presenter, not a new instance per row.
        return this.profilePresenter.userPresenter;
    }

    @Override
    public View createView(int i, ViewGroup viewGroup) {
        return CommonUtils.inflate(viewGroup, R.layout.item_header_others_wapper, viewGroup, false);
    }
}
