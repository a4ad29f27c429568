/*
 * Binds one comment row. Name, reply text, avatar, time and images each get a child binder driven
 * by the comment's PostPresenter. A long press opens a menu through CommentLongPressBinding, and
 * clicks either open the author's profile or set a reply target. The DetailPresenter is passed in,
 * not built here, and holds the reply target and the delete and report actions.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.detail.presenter.DetailPresenter;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.profile.ProfileActivity;

public class CommentBinder extends CompositeBinder {
  @BindView(R.id.name) TextView mName;
  @BindView(R.id.text) TextView mText;
  @BindView(R.id.avatar) SimpleDraweeView mAvatar;
  @BindView(R.id.pic_container) View mPicContainer;
  @BindView(R.id.time) TextView mTime;

  public CommentBinder(final PostPresenter presenter, View view,
      final DetailPresenter detailPresenter) {
    ButterKnife.bind(this, view);
    add(new UserNameBinder(presenter.userPresenter, mName));
    add(new ReplyHintBinder(presenter, mText));
    add(new AvatarBinder(presenter.userPresenter, mAvatar, false, false));
    add(new PostCreatedTimeBinder(presenter, mTime));
    add(new PostImageBinder(mPicContainer, presenter));
    add(new CommentLongPressBinding(this, view, presenter, detailPresenter));
    // Avatar and name share one listener, which fetches the user at click time, so it follows the
    // presenter's current user.
    add(new MultiClickBinder(new View.OnClickListener() {
      @Override public void onClick(View view) {
        ProfileActivity.start(view.getContext(), presenter.userPresenter.getUser());
      }
    }, mAvatar, mName));
    // A tap on the row sets this comment's post as the reply target on the detail presenter.
    add(new ClickBinder(view, new View.OnClickListener() {
      @Override public void onClick(View view) {
        detailPresenter.setReplyToComment(presenter.getPost());
      }
    }));
  }
}
