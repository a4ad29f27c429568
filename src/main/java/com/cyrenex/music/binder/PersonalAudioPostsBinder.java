/*
 * Extends the posts list binder with a toolbar binder and its own adapter builder. The builder
 * supplies the row mapping used for this list.
 */
package com.cyrenex.music.binder;

import android.view.View;

import butterknife.BindView;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.mapper.PersonalAudioMusicPostMapper;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.profile.presenter.PersonalAudioPostsPresenter;
import com.cyrenex.music.recycler.RecyclerListAdapter;

public class PersonalAudioPostsBinder extends PostsBinder {
    @BindView(R.id.toolbar)
    WToolbar mWToolbar;

    public PersonalAudioPostsBinder(BaseFragment baseFragment, PersonalAudioPostsPresenter postsPresenter, View rootView) {
        super(postsPresenter, rootView, null);
        add(new ToolbarBinder(baseFragment, mWToolbar));
    }

    /**
     * Only Post.ITEM_TYPE[7] is registered here, and it is mapped to PersonalAudioMusicPostMapper.
     * Rows of any other type get no mapper from this builder.
     */
    @Override
    protected RecyclerListAdapter.Builder builder() {
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder<>();
        builder.add(Post.ITEM_TYPE[7], new PersonalAudioMusicPostMapper());
        return builder;
    }
}
