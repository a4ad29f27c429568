/*
 * Binds one answer-type channel message row to its presenters. The view fields are filled first,
 * then child binders for time, long click, date info and avatar are added, and listeners on the
 * message presenter redraw the text, question and picture when those properties change. Tapping
 * the avatar opens the channel user's profile. Tapping the image opens an enlarged picture view
 * over the activity window, starting at this picture within the list presenter's picture list.
 */
package com.cyrenex.music.channel.binder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.AvatarBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.channel.presenter.ChannelMessagePresenter;
import com.cyrenex.music.channel.presenter.ChannelMessagesPresenter;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.profile.ProfileActivity;
import com.cyrenex.music.widget.CenteredImageSpan;
import com.cyrenex.music.widget.PicturesEnlargeView;

import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class AnswerMessageBinder extends CompositeBinder {
	@BindView(R.id.time)
	TextView mTime;

	@BindView(R.id.date)
	TextView mDate;
	@BindView(R.id.content)
	TextView content;
	@BindView(R.id.question)
	TextView question;

	@BindView(R.id.avatar)
	SimpleDraweeView mAvatar;
	@BindView(R.id.image)
	SimpleDraweeView mImage;

	public AnswerMessageBinder(final ChannelMessagesPresenter presenter, final ChannelMessagePresenter messagePresenter, View container) {
		// Must run before the add calls, since the child binders receive the bound view fields,
		// which are null until then.
		ButterKnife.bind(this, container);

		add(new ChannelMessageTimeBinder(messagePresenter, mTime));
		add(new MessageLongClickBinder(presenter, messagePresenter, container));
		add(new ChannelMessageInfoBinder(presenter, messagePresenter, mDate));
		add(new AvatarBinder(presenter.userPresenter, mAvatar, false, true));
		add(new ClickBinder(mAvatar, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ProfileActivity.start(v.getContext(), presenter.userPresenter.getUser());
			}
		}));

		messagePresenter.addPropertyChangeListener("text", new PropertyListener() {
			@Override
			public void propertyChanged() {
				// Null or empty text collapses the content view with GONE; the else branch makes
				// it visible again after an earlier empty value hid it.
				if (TextUtils.isEmpty(messagePresenter.getText())) {
					content.setVisibility(View.GONE);
				} else {
					content.setText(messagePresenter.getText());
					content.setVisibility(View.VISIBLE);
				}
			}
		});
		messagePresenter.addPropertyChangeListener("question", new PropertyListener() {
			@Override
			public void propertyChanged() {
				// Two spaces are prepended so the icon span can replace the first character while
				// the second stays as a gap; a question "Why?" becomes "  Why?" with the icon over
				// index 0.
				SpannableString spannableString = new SpannableString(new StringBuilder("  ").append(messagePresenter.getQuestion()).toString());
				Drawable img = question.getResources().getDrawable(R.drawable.ic_question_small);
				// A Drawable's bounds start empty, so without this the span would have no size to
				// draw.
				img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight()); //设置边界
				spannableString.setSpan(new CenteredImageSpan(img), 0, 1, 1);
				question.setText(spannableString);
			}
		});
		messagePresenter.addPropertyChangeListener("picture", new PropertyListener() {
			@Override
			public void propertyChanged() {
				CommonUtils.loadPictureFit(mImage, messagePresenter.getPicture(), 0.6f);
			}
		});
		add(new ClickBinder(mImage, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The cast requires the image to live in an Activity context; attaching to the
				// decor view lets the enlarged view cover the whole window.
				ViewGroup root = (ViewGroup)((Activity)mImage.getContext()).getWindow().getDecorView();
				Pair<ArrayList<Picture>,Integer> pair = presenter.getPictureListAndIndex(messagePresenter.getPicture());
				new PicturesEnlargeView(root.getContext(), root, pair.first, pair.second)
						.enlarge(mImage);
			}
		}));
	}

}
