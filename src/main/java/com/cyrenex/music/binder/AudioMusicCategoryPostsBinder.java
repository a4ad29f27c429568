/*
 * Sets up a posts list screen for one audio music category. The parent posts binder drives the
 * list, a toolbar binder is added for the fragment, and the toolbar shows the given title. The
 * adapter builder maps one post item type to audio category rows and the postType key to a
 * question header.
 */
package com.cyrenex.music.binder;

import android.view.View;

import butterknife.BindView;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.mapper.AudioMusicCategoryPostMapper;
import com.cyrenex.music.mapper.CategoryQuestionHeaderMapper;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.profile.presenter.RecommendAudioPostsPresenter;
import com.cyrenex.music.recycler.RecyclerListAdapter;

public class AudioMusicCategoryPostsBinder extends PostsBinder {
    @BindView(R.id.toolbar)
    WToolbar mWToolbar;

    public AudioMusicCategoryPostsBinder(BaseFragment baseFragment, RecommendAudioPostsPresenter recommendAudioPostsPresenter, View view,
                                         String title) {
        super(recommendAudioPostsPresenter, view, null);
        // mWToolbar is read only after super returns, so the parent construction must already have
        // bound this field by then.
        add(new ToolbarBinder(baseFragment, mWToolbar));
        mWToolbar.setHeaderTitle(title);
    }

    @Override
    protected RecyclerListAdapter.Builder builder() {
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder<>();
        builder.register(Post.ITEM_TYPE[7], new AudioMusicCategoryPostMapper());
        builder.register("postType", new CategoryQuestionHeaderMapper());
        return builder;
    }
}
