/*
 * Binds one post row. The song name, the poster's name and avatar, the mood and the creation time
 * are shown through child binders, and the row handles taps. When hasNameAvatarClick is set,
 * tapping the avatar or the name opens the poster's profile. Tapping the row switches to the
 * post's song on the viewer's own post, and starts FM for the post's owner otherwise.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.event.SongSelectedEvent;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.profile.ProfileActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SongPostBinder extends CompositeBinder {
    @BindView(R.id.avatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.song_name)
    TextView mSongName;
    @BindView(R.id.mood)
    TextView mMood;

    public SongPostBinder(View itemView, final PostPresenter postPresenter, boolean hasNameAvatarClick) {
        ButterKnife.bind(this, itemView);
        add(new SongNameBinder(postPresenter.songPresenter, mSongName));
        add(new UserNameBinder(postPresenter.userPresenter, mName));
        add(new SongMoodBinder(postPresenter.songPresenter, mMood, true));
        add(new AvatarBinder(postPresenter.userPresenter, mAvatar, false, false));
        add(new PostCreatedTimeBinder(postPresenter, mTime));
        // One listener serves both the avatar and the name. Without the flag, no profile click is
        // added.
        if (hasNameAvatarClick) {
            add(new MultiClickBinder(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProfileActivity.start(v.getContext(), postPresenter.userPresenter.getUser());
                }
            }, mAvatar, mName));
        }
        add(new ClickBinder(itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the viewer's own post, a SongSelectedEvent carries the post's music to its
                // subscribers, followed by a "song switched" toast, and FM is not started here. On
                // another user's post, FM starts with an anchor holding just that song.
                if (postPresenter.getIsMinePost()){
                    EventBus.getDefault().post(new SongSelectedEvent(postPresenter.getPost().music));
                    ToastUtils.show(Application.getInstance(),"歌曲已切换");
                }else {
                    CommonUtils.switchToFm(
                            new Anchor(postPresenter.getOwner(), new ArrayList<Song>(){
                                {
                                    add(postPresenter.getPost().music);
                                }
                            }), true);
                }
            }
        }));

    }
}
