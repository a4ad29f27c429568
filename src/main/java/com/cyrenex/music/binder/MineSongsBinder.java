/*
 * Sets up the song picker screen inside a fragment: a back button, an optional title and button
 * label from the fragment arguments, and a list whose rows MineSongSelectMapper maps from the
 * choose presenter. The finish button is enabled only while a song id is selected. Tapping it puts
 * the selected song in a result intent under "song" and leaves the screen through onBackPressed.
 */
package com.cyrenex.music.binder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.mapper.MineSongSelectMapper;
import com.cyrenex.music.presenter.MineSongsChoosePresenter;
import com.cyrenex.music.recycler.RecyclerListAdapter;

public class MineSongsBinder extends CompositeBinder {

    public MineSongsBinder(final BaseFragment fragment,
                           final MineSongsChoosePresenter presenter,
                           View view) {


        ButterKnife.bind(this, view);

        add(new BackButtonBinder(fragment, mBack));

        // "title" and "buttonText" are string resource ids, with -1 meaning absent, in which case
        // the layout's own text stays; with no arguments at all, both texts stay.
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            int title =
                    arguments.getInt("title", -1);
            int buttonText = arguments.getInt("buttonText", -1);

            if (title != -1) {
                mTitle.setText(title);
            }
            if (buttonText != -1) {
                mFinish.setText(buttonText);
            }
        }

        add(new ClickBinder(mFinish, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The result is set before leaving, so it is in place when the screen closes.
                Intent intent = new Intent();
                intent.putExtra("song", presenter.getSelectedSong());
                fragment.getActivity().
                        setResult(0, intent);
                fragment.getActivity().onBackPressed();
            }
        }));

        presenter.addPropertyChangeListener("selectedSongId", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // A null or empty id disables the button, e.g. after the checked row is tapped
                // again.
                mFinish.setEnabled(!TextUtils.isEmpty(presenter.getSelectedSongId()));
            }
        });

        mList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder();
        // The mapper gets the presenter so each row can read and change the shared selection.
        builder.add("song", new MineSongSelectMapper(presenter));
        mList.setAdapter(builder.build(presenter));

    }

    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.finish)
    TextView mFinish;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.back)
    ImageView mBack;


}
