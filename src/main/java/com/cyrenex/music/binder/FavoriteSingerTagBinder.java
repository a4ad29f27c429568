/*
 * Shows a user's favorite singers in a FlowTagLayout. One SingerTagAdapter, using item_singer_tag
 * for each tag, is attached when the binder is built. Each "favoriteSingers" change passes the
 * presenter's current list to that adapter.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.model.Singer;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.widget.FlowTagLayout;
import com.cyrenex.music.widget.SingerTagAdapter;

import java.util.List;

public class FavoriteSingerTagBinder extends CompositeBinder {
    public FavoriteSingerTagBinder(final UserPresenter presenter, FlowTagLayout tagLayout) {
        final SingerTagAdapter adapter = new SingerTagAdapter(tagLayout.getContext(), R.layout.item_singer_tag);
        tagLayout.setAdapter(adapter);

        presenter.addPropertyChangeListener("favoriteSingers", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // The whole current list is passed each time; the adapter gets no partial updates.
                List<Singer> singers = presenter.getFavoriteSingers();
                adapter.setSingers(singers);
            }
        });
    }
}
