/*
 * Builds the selectable reason rows of a finish-too-soon list. Each row's TextView gets a
 * composite binder: FinishTooSoonReasonBinder shows the reason and its selected state, and a click
 * binder writes the tapped reason into the song presenter that backs the list. Selection is held
 * as that song presenter's selected text, not stored per row.
 */
package com.cyrenex.music.mapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.model.FinishSoonModel;
import com.cyrenex.music.roam.presenter.FinishTooSoonPresenter;
import com.cyrenex.music.roam.presenter.RoamSongFinishTooSoonPresenter;

import app.util.CommonUtils;

public class FinishTooSoonMapper extends ItemAdapter<FinishSoonModel> {
    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_finish_too_soon, parent, false);
    }

    @Override
    public Bindable createBinder(int viewType, View view, @Nullable ObservableItemList<FinishSoonModel> itemList, DataUpdatable<FinishSoonModel> presenter) {
        FinishTooSoonPresenter finishTooSoonPresenter = (FinishTooSoonPresenter) presenter;
        // The item list must be a RoamSongFinishTooSoonPresenter, and the inflated root view must
        // be a TextView; otherwise these casts throw ClassCastException.
        RoamSongFinishTooSoonPresenter songPresenter = (RoamSongFinishTooSoonPresenter) itemList;
        CompositeBinder binder = new CompositeBinder();
        TextView textView = (TextView) view;
        binder.add(new FinishTooSoonReasonBinder(this, finishTooSoonPresenter, textView, view, songPresenter));
        binder.add(new ClickBinder(textView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row that is already selected ignores the tap, so tapping the chosen reason
                // again does not set the same text a second time.
                if (view.isSelected()) {
                    return;
                }
                // The reason is read from the displayed text, so the stored selection is whatever
                // the TextView currently shows.
                String reason = ((TextView) view).getText().toString();
                songPresenter.setSelectedText(reason);
            }
        }));
        return binder;
    }

    @Override
    public DataUpdatable<FinishSoonModel> createPresenter(@Nullable ObservableItemList<FinishSoonModel> itemList) {
        return new FinishTooSoonPresenter();
    }


}
