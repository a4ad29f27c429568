/*
 * Inflates one item_singer_tag row for each singer in the "singers" argument into a container.
 * Tapping the back view, or the root view itself, closes the screen through the activity's back
 * handling. With no arguments it backs out at once without binding anything. There is no
 * presenter, so updatePresenters does nothing.
 */
package com.cyrenex.music.songs;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.model.Singer;

import java.util.ArrayList;

public class SingersChooseListFragment extends BindingFragment {

    /**
     * Raw list taken from the arguments; each element is cast to Singer when the rows are built.
     */
    private ArrayList singers;

    @BindView(R.id.text_container)
    LinearLayout mContentContainer;

    @BindView(R.id.back)
    View back;

    @Override
    protected void prepareBinder(View fragmentView, CompositeBinder binder) {
        ButterKnife.bind(this, fragmentView);
        Bundle bundle = getArguments();
        // Without arguments there is nothing to show, so the screen backs out before any click
        // binder is added.
        if (bundle == null) {
            getActivity().onBackPressed();
            return;
        }
        singers = (ArrayList) bundle.getSerializable("singers");
        binder.add(new ClickBinder(back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        }));
        // The root view also works as a back button, so a tap on it that no child consumes closes
        // the screen.
        binder.add(new ClickBinder(fragmentView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        }));
        for (Singer singer : (ArrayList<Singer>) singers) {
            // attachToRoot is false, so inflate returns the row itself, which is added explicitly
            // next. Each row shows one singer's name.
            View childView = getLayoutInflater().inflate(R.layout.item_singer_tag, mContentContainer, false);
            ((TextView) childView.findViewById(R.id.tag)).setText(singer.name);
            mContentContainer.addView(childView);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_choose_list_singers;
    }

    @Override
    protected void updatePresenters() {

    }

}
