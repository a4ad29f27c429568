/*
 * Binds a titled section of group items. The container LinearLayout gets an adapter over the
 * presenter, the presenter's "items" and "title" property events refresh the rows and the title
 * text, and the "more" link opens GroupsActivity for the presenter's category. The caller chooses
 * the orientation, so subclasses can reuse the layout.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.binder.LinearLayoutAdapterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.roam.GroupsActivity;
import com.cyrenex.music.roam.GroupsAdapter;
import com.cyrenex.music.roam.presenter.GroupsPresenter;

public class GroupSquareBinder extends CompositeBinder {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.more)
    TextView more;

    @BindView(R.id.container)
    LinearLayout container;

    public GroupSquareBinder(View v, GroupsPresenter presenter, int orientation) {
        ButterKnife.bind(this, v);

        container.setOrientation(orientation);

        GroupsAdapter adapter = new GroupsAdapter(presenter);
        add(new LinearLayoutAdapterBinder(container, adapter));

        // The container is redrawn only when the presenter announces a change to "items".
        presenter.addPropertyChangeListener("items", new PropertyListener() {
            @Override
            public void propertyChanged() {
                adapter.notifyDataSetChanged();
            }
        });

        presenter.addPropertyChangeListener("title", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // The title text is written only on a "title" change event, not during
                // construction.
                title.setText(presenter.getTitle());
            }
        });

        add(new ClickBinder(more, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while the category is zero or negative; only a positive
                // category opens GroupsActivity.
                if (presenter.getCategory() <= 0) return;
                GroupsActivity.start(v.getContext(), presenter.getTitle(), presenter.getCategory());
            }
        }));
    }
}
