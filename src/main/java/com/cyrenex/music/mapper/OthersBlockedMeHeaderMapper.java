/*
 * Maps the User row to the item_header_others_blocked_me header, binding
 * ProfileOthersBlockedMeBinder to the userPresenter owned by the ProfilePresenter given at
 * construction.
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
import com.cyrenex.music.binder.ProfileOthersBlockedMeBinder;
import com.cyrenex.music.model.User;
import com.cyrenex.music.profile.presenter.ProfilePresenter;

import app.util.CommonUtils;

public class OthersBlockedMeHeaderMapper extends ItemAdapter<User> {
    /**
     * Only its userPresenter is used, by both createPresenter and createBinder.
     */
    private ProfilePresenter profilePresenter;

    public OthersBlockedMeHeaderMapper(ProfilePresenter profilePresenter) {
        this.profilePresenter = profilePresenter;
    }

    @Override
    public Bindable createBinder(int i, View view, @Nullable ObservableItemList<User> observableItemList, DataUpdatable<User> dataUpdatable) {
        // The dataUpdatable argument is ignored in favour of the stored userPresenter.
        return new ProfileOthersBlockedMeBinder(this.profilePresenter.userPresenter, view);
    }

    @Override
    public DataUpdatable<User> createPresenter(@Nullable ObservableItemList<User> observableItemList) {
        // Returns the shared presenter instead of a new one, so every row from this mapper updates
        // that one object.
        return this.profilePresenter.userPresenter;
    }

    @Override
    public View createView(int i, ViewGroup viewGroup) {
        return CommonUtils.inflate(viewGroup, R.layout.item_header_others_blocked_me, viewGroup, false);
    }
}
