/*
 * Binds one row of a single-choice song picker. Name and mood come from the SongPresenter, the
 * order is shown 1-based, and a check box shows whether this song is the one selected in the
 * shared MineSongsChoosePresenter. Tapping the row toggles the selection, and each other row
 * updates itself through the presenter's "selectedSongId" property.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.presenter.MineSongsChoosePresenter;
import com.cyrenex.music.presenter.SongPresenter;

public class MineSongSelectBinder extends CompositeBinder {

    public MineSongSelectBinder(final MineSongsChoosePresenter choosePresenter,
                                final SongPresenter song,
                                View view) {

        ButterKnife.bind(this, view);

        add(new SongMoodBinder(song, mMood, true));
        add(new SongNameWithSingerBinder(song, mSongName));

        // The row shows checked only for the song whose id equals selectedSongId, so a row bound
        // to a new song drops a stale check, and a row loses its check when another is selected.
        PropertyListener checkListener = new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (song.getSongId().equals(choosePresenter.selectedSongId)) {
                    mCheckBox.setChecked(true);
                } else {
                    mCheckBox.setChecked(false);
                }
            }
        };
        song.addPropertyChangeListener("songId", checkListener);
        // The selection listener is registered through a PresenterBinder added to this composite,
        // while the song listeners are added on the song directly.
        PresenterBinder<MineSongsChoosePresenter> selection = new PresenterBinder<>(choosePresenter);
        selection.add("selectedSongId", checkListener);
        add(selection);

        song.addPropertyChangeListener("order", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // The order is zero-based, e.g. order 2 shows "3".
                mOrder.setText(String.valueOf(song.getOrder() + 1));
            }
        });

        add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a checked row clears the selection to null, and tapping an unchecked one
                // selects this song. Only one id is held, so the previously checked row unchecks
                // itself through checkListener.
                if (mCheckBox.isChecked()) {
                    mCheckBox.setChecked(false);
                    choosePresenter.setSelectedSongId(null);
                } else {
                    mCheckBox.setChecked(true);
                    choosePresenter.setSelectedSongId(song.getSongId());
                }
            }
        }));
    }

    @BindView(R.id.song_name)
    TextView mSongName;
    @BindView(R.id.order)
    TextView mOrder;
    @BindView(R.id.mood)
    TextView mMood;
    @BindView(R.id.checked)
    CheckBox mCheckBox;
}
