/*
 * Builds the profile-feed card for one post by binding its views and composing child binders for
 * created time, pictures, topping date, text and liked state. The list presenter is used only by
 * the topping binder. A tap anywhere on the card opens the post's detail screen. A successful
 * delete is posted on the default EventBus so that list owners can drop the item.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.detail.DetailActivity;
import com.cyrenex.music.event.PostDeletedEvent;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.presenter.PostsPresenter;

import org.greenrobot.eventbus.EventBus;

public class PostProfileBinder extends CompositeBinder {

  @BindView(R.id.pic_container) View mPicContainer;
  @BindView(R.id.day) TextView mDay;
  @BindView(R.id.month) TextView mMonth;
  @BindView(R.id.time) TextView mTime;
  @BindView(R.id.content) TextView mContent;
  @BindView(R.id.topping) TextView mTopping;
  @BindView(R.id.liked) ImageView mLiked;


  public PostProfileBinder(final PostsPresenter parentPresenter, final PostPresenter postPresenter,
      final View view) {
    // The fields must be filled before any child binder is created, because each child receives
    // one of them.
    ButterKnife.bind(this, view);
    add(new PostCreatedTimeBinder(postPresenter, mTime));
    add(new PostImageBinder(mPicContainer, postPresenter));
    add(new PostToppingTimeBinder(parentPresenter, postPresenter, mDay, mMonth, mTopping));
    add(new PostTextBinder(postPresenter, mContent, 8, view));
    add(new LikedBinder(postPresenter, mLiked));

    add(new ClickBinder(view, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DetailActivity.startWithPost(v.getContext(), postPresenter.getPost());
      }
    }));

    postPresenter.addPropertyChangeListener("deleteSuccess", new PropertyListener() {
      @Override
      public void propertyChanged() {
        // The event is posted only when the flag reads true, so a change of deleteSuccess to false
        // does nothing.
        if(postPresenter.getDeleteSuccess()) {
          EventBus.getDefault().post(new PostDeletedEvent(postPresenter.getPost()));
        }
      }
    });
  }

}
