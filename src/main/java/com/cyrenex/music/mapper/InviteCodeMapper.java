/*
 * Builds invite-code rows whose binder receives both the list-level presenter and its own row
 * presenter. createPresenter gives each row an InviteCodePresenter, and createBinder casts the
 * list to InviteCodesPresenter and the row presenter to InviteCodePresenter before passing both to
 * an InviteCodeBinder.
 */
package com.cyrenex.music.mapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.util.CommonUtils;
import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.invitecode.binder.InviteCodeBinder;
import com.cyrenex.music.invitecode.presenter.InviteCodePresenter;
import com.cyrenex.music.invitecode.presenter.InviteCodesPresenter;
import com.cyrenex.music.model.InviteCode;

public class InviteCodeMapper extends ItemAdapter<InviteCode> {

    @Override
    public View createView(int dataType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_invite_code, parent, false);
    }

    @Override
    public Bindable createBinder(int dataType, View view, @Nullable ObservableItemList<InviteCode> list, DataUpdatable<InviteCode> presenter) {
        // The list is marked nullable, yet it is cast to InviteCodesPresenter. A null list passes
        // the cast as null, while a list of any other type throws ClassCastException. The
        // presenter cast expects the InviteCodePresenter from createPresenter.
        return new InviteCodeBinder((InviteCodesPresenter) list, (InviteCodePresenter) presenter, view);
    }

    @Override
    public DataUpdatable<InviteCode> createPresenter(@Nullable ObservableItemList<InviteCode> list) {
        return new InviteCodePresenter();
    }
}
