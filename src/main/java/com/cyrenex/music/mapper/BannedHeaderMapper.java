/*
 * Maps a User row to the banned-profile header: createView inflates item_header_banned,
 * createPresenter hands back the userPresenter owned by the given ProfilePresenter, and
 * createBinder wires a ProfileBannedBinder to that same presenter, so the header and its presenter
 * are one shared object rather than a new one per row.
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
import com.cyrenex.music.binder.ProfileBannedBinder;
import com.cyrenex.music.model.User;
import com.cyrenex.music.profile.presenter.ProfilePresenter;

import app.util.CommonUtils;

public class BannedHeaderMapper extends ItemAdapter<User> {
    /**
     * Held only for its userPresenter, which both createPresenter and createBinder read; it is
     * assigned once, in the constructor.
     */
    private ProfilePresenter profilePresenter;

    public BannedHeaderMapper(ProfilePresenter profilePresenter) {
        this.profilePresenter = profilePresenter;
    }

    @Override
    public Bindable createBinder(int i, View view, @Nullable ObservableItemList<User> observableItemList, DataUpdatable<User> dataUpdatable) {
        return new ProfileBannedBinder(this.profilePresenter.userPresenter, view);
    }

    @Override
    public DataUpdatable<User> createPresenter(@Nullable ObservableItemList<User> observableItemList) {
        return this.profilePresenter.userPresenter;
    }

    @Override
    public View createView(int i, ViewGroup viewGroup) {
        return CommonUtils.inflate(viewGroup, R.layout.item_header_banned, viewGroup, false);
    }
}
