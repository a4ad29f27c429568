/*
 * Wires the result screen shown when a roaming song and audio call ends. It fills both avatars,
 * closes through the activity's back handling, shows the match result and opens the report flow.
 * It also drives one button that follows the peer and then likes them. Clicks and avatars go
 * through ClickBinder and AvatarBinder children added to the composite. The result, like count and
 * follow state reach the views through property listeners registered directly on the two
 * presenters. ButterKnife.bind has to run first, because every later step reads the bound view
 * fields.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseActivity;
import com.cyrenex.music.binder.AvatarBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.model.RoamCallResult;
import com.cyrenex.music.roam.presenter.RoamSongFinishPresenter;

public class RoamSongsWithAudioCallFinishBinder  extends CompositeBinder{

    @BindView(R.id.mine_avatar)
    SimpleDraweeView mineAvatar;
    @BindView(R.id.avatar)
    SimpleDraweeView avatar;
    @BindView(R.id.like)
    View like;
    @BindView(R.id.close)
    View mClose;
    @BindView(R.id.report)
    View mReport;

    @BindView(R.id.emoji)
    SimpleDraweeView emoji;
    @BindView(R.id.percent)
    TextView mScore;
    @BindView(R.id.desc)
    TextView mDesc;
    @BindView(R.id.like_text)
    TextView likeText;
    public RoamSongsWithAudioCallFinishBinder(final BaseActivity activity, final RoamSongFinishPresenter presenter, View rootView) {
        ButterKnife.bind(this,rootView);
        add(new AvatarBinder(presenter.peerPresenter, avatar, false, false));
        add(new AvatarBinder(presenter.selfPresenter, mineAvatar, false, false));
        add(new ClickBinder(mClose, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        }));
        presenter.addPropertyChangeListener("result", new PropertyListener() {
            @Override
            public void propertyChanged() {
                RoamCallResult result = presenter.getResult();
                // A null result is ignored, so the views keep whatever they already show.
                if(result!=null){
                    emoji.setImageURI(result.emojiUrl);
                    // The degree is shown with a percent sign appended; for example, 87 becomes
                    // "87%".
                    mScore.setText(result.musicTacitDegree+"%");
                    mDesc.setText(result.desc);
                }
            }
        });
        add(new ClickBinder(mReport, new ReportClickListener(this,activity,presenter)));

        // Follow the peer first; once followed, the same button likes them once
        add(new ClickBinder(like, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace: when not followed, follow() is called; when followed with 0 likes,
                // toggleLike(1,false) is called; when followed with 1 or more likes, nothing
                // happens.
                if (presenter.peerPresenter.getFollowed()) {
                    if (presenter.peerPresenter.getMeLikedCount() > 0)
                        return;
                    presenter.peerPresenter.toggleLike(1,false);
                } else {
                    presenter.peerPresenter.follow();
                }
            }
        }));
        presenter.peerPresenter.addPropertyChangeListener("meLikedCount", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Once any like exists, the button is disabled and the label switches to the liked
                // text with the filled star. There is no branch for a count of zero, so the
                // button's state is left as it was.
                if(presenter.peerPresenter.getMeLikedCount()>0){
                    like.setEnabled(false);
                    likeText.setText("已赞");
                    likeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_starred_roam, 0,0, 0);
                }
            }
        });

        presenter.peerPresenter.addPropertyChangeListener("followed", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // When unfollowed, only the label changes and the icon is left alone. When
                // followed with zero likes, the label and the empty star are set. When followed
                // and already liked, the view is left to the meLikedCount listener.
                if (!presenter.peerPresenter.getFollowed()) {
                    likeText.setText("关注TA");
                } else {
                    if (presenter.peerPresenter.getMeLikedCount() == 0) {
                        likeText.setText("点赞");
                        likeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_roam, 0
                                ,0, 0);
                    }
                }
            }
        });
    }
}
