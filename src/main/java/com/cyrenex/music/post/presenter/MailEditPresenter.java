/*
 * Composes and sends a mail, either into a parent post's thread or straight to a user, with
 * optional pictures and an anonymous flag. send posts at once when no thumb is set or the pictures
 * are already uploaded. Otherwise it keeps the text, starts the upload through
 * MultiPicHolderPresenter, and the "ready" listener calls send again with isPicAlreadyUploaded
 * true. Results arrive on the main thread and set loading, error and success. A successful reply
 * to a category-17 parent post with a known owner also sends an echo message to that owner.
 */
package com.cyrenex.music.post.presenter;

import android.text.TextUtils;

import com.cyrenex.common.presenter.LoadingPresenter;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.PostMessagingMessage;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.MultiPicHolderPresenter;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.service.UserService;

import javax.inject.Inject;

import io.reactivex.functions.Consumer;

public class MailEditPresenter extends LoadingPresenter
{
	@Inject
	UserService accountService;
	@Inject
	PostApi postService;

	@Inject
	UserApi userApi;

	public MultiPicHolderPresenter picHolderPresenter = new MultiPicHolderPresenter();

	/**
	 * Text waiting for the picture upload; null when nothing waits, and cleared once the send
	 * request goes out.
	 */
	private String pendingContent;
	private Post parentPost;
	private User targetUser;
	/**
	 * Used only when no target user is set: it makes the title name the parent post's owner
	 * instead of using the post text.
	 */
	private boolean useOwnerAsTarget;
	private boolean anonymous;

	public MailEditPresenter(User targetUser, Post parentPost, boolean useOwnerAsTarget)
	{
		new PostPresenter();
		Dagger.INSTANCE.injectMailEditPresenter(this);
		this.parentPost = parentPost;
		this.targetUser = targetUser;
		this.useOwnerAsTarget = useOwnerAsTarget;
		// Loading stays true through the upload, so it must be cleared here before send is called
		// again, or send would return at its loading check.
		picHolderPresenter.addPropertyChangeListener("ready", new PropertyListener()
		{

			@Override
			public void propertyChanged()
			{
				if (picHolderPresenter.getReady())
				{
					setLoading(false);
					if (pendingContent != null)
					{
						send(pendingContent, true);
					}
				}
			}
		});
		// An upload error clears loading but keeps pendingContent, so a later ready event still
		// sends it.
		picHolderPresenter.addPropertyChangeListener("error", new PropertyListener()
		{

			@Override
			public void propertyChanged()
			{
				setLoading(false);
			}
		});
	}

	public String getParentPostId()
	{
		if (parentPost == null)
		{
			return null;
		}
		return parentPost.postId;
	}

	public String getTitle()
	{
		// Null when neither a target user nor a parent post is set.
		if (targetUser == null && parentPost == null)
		{
			return null;
		}
		// A target user wins over the parent post: with both set, the title names the target user.
		if (targetUser != null)
		{
			return Application.getInstance().getString(R.string.send_to_user_audio_mail, targetUser.name);
		} else
		{
			return useOwnerAsTarget && parentPost.owner != null ? Application.getInstance().getString(R.string.send_to_user_audio_mail, parentPost.owner.name)
					: Application.getInstance().getString(R.string.send_to_mail_group, (parentPost.text));
		}
	}

	public User getUser()
	{
		return targetUser;
	}

	public void send(final String content, boolean isPicAlreadyUploaded)
	{
		if (getLoading())
		{
			return;
		}
		setLoading(true);
		// An empty thumb is taken to mean no pictures, so the mail goes out without an upload.
		if (isPicAlreadyUploaded || TextUtils.isEmpty(picHolderPresenter.getThumb()))
		{
			// Clears the pending text so a later ready event cannot send it twice; a parent post
			// selects sendMail, otherwise the mail goes to targetUser, which must then be
			// non-null.
			pendingContent = null;
			(parentPost != null
					? postService.sendMail(parentPost.postId, content, picHolderPresenter.getUploadedImages(), anonymous)
					: postService.sendMailToUser(targetUser.id, content, picHolderPresenter.getUploadedImages(), anonymous))
					.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<ModelWrap<Post>>()

			{

				@Override
				public void accept(ModelWrap<Post> result) throws Exception
				{
					setLoading(false);
					if (result.code == 0)
					{
						picHolderPresenter.clearPics();
						// The echo goes only for replies whose parent post has category 17 and a
						// non-null owner; the fixed tag string is passed unchanged.
						if (result.model != null
								&& result.model.parentPost != null
								&& result.model.parentPost.postCategory == 17
								&& result.model.parentPost.owner != null)
						{
							// Reads the logged-in user's name, so a user must be logged in when
							// such a reply succeeds.
							AtTextBinderHelper.sendEchoMessage(
									userApi,
									accountService.getLoginUser().name,
									result.model.parentPost.owner.identifier,
									new PostMessagingMessage(result.model.parentPost, content),
									"[\u56de\u590d\u4e86\u4f60]");
						}
						if (!TextUtils.isEmpty(result.message))
						{
							ToastUtils.show(Application.getInstance(), result.message);
						}
						setSuccess(true);
					} else
					{
						if (!TextUtils.isEmpty(result.message))
						{
							ToastUtils.show(Application.getInstance(), result.message);
						}
						setError(result.message);
						setSuccess(false);
					}
				}
			}, new Consumer<Throwable>()

			{

				@Override
				public void accept(Throwable error) throws Exception
				{
					// A thrown error sets a null error message and shows no toast, unlike a
					// non-zero result code.
					setError(null);
					setLoading(false);
					setSuccess(false);
				}
			});
		} else
		{
			// Pictures are uploaded first; sending resumes once they are ready.
			pendingContent = content;
			picHolderPresenter.uploadPics();
		}
	}

	/**
	 * Read when the request is built, so a change made during a picture upload applies to the mail
	 * that follows.
	 */
	public void setAnonymous(boolean isAnonymous)
	{
		anonymous = isAnonymous;

	}
}
