/*
 * Creates a new post from text and attached pictures, uploading the pictures first when they are
 * not yet uploaded. The public send starts with isPicAlreadyUploaded false. If a thumb exists, the
 * text is held in pendingContent and the "ready" listener of MultiPicHolderPresenter calls the
 * private send again once the uploads finish. On success the pictures are cleared, a PostSentEvent
 * carrying the new post is posted on the default EventBus, an analytics event "postCreated" is
 * logged and success is set.
 */
package com.cyrenex.music.post.presenter;

import android.text.TextUtils;

import com.cyrenex.common.presenter.LoadingPresenter;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.event.PostSentEvent;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.MultiPicHolderPresenter;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import io.reactivex.functions.Consumer;

public class PostEditPresenter extends LoadingPresenter
{
	@Inject
	PostApi postService;
	public MultiPicHolderPresenter picHolderPresenter = new MultiPicHolderPresenter();
	/**
	 * Non-null only between the start of an upload and the send that follows it.
	 */
	private String pendingContent;

	public PostEditPresenter()
	{
		Dagger.INSTANCE.injectPostEditPresenter(this);
		picHolderPresenter.addPropertyChangeListener("ready", new PropertyListener()
		{

			@Override
			public void propertyChanged()
			{
				if (picHolderPresenter.getReady())
				{
					// Loading is left true during the upload, so it is cleared here so the resend
					// can pass the loading check.
					setLoading(false);
					if (pendingContent != null)
					{
						send(pendingContent, true);
					}
				}
			}
		});
		picHolderPresenter.addPropertyChangeListener("error", new PropertyListener()
		{

			@Override
			public void propertyChanged()
			{
				// An upload error ends loading; the pending text stays, so a later ready event can
				// still send it.
				setLoading(false);
			}
		});
	}

	public void send(final String content)
	{
		send(content, false);
	}

	private void send(final String content, boolean isPicAlreadyUploaded)
	{
		if (getLoading())
		{
			return;
		}
		setLoading(true);
		// An empty thumb is treated as no pictures, so the post is created without an upload.
		if (isPicAlreadyUploaded || TextUtils.isEmpty(picHolderPresenter.getThumb()))
		{
			pendingContent = null;
			postService.createPostFromImages(content, picHolderPresenter.getUploadedImages()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<ModelWrap<Post>>()

			{

				@Override
				public void accept(ModelWrap<Post> result) throws Exception
				{
					setLoading(false);
					if (result.code == 0)
					{
						picHolderPresenter.clearPics();
						org.greenrobot.eventbus.EventBus.getDefault().post(new PostSentEvent(result.model));
						MobclickAgent.onEvent(Application.getInstance(), "postCreated");
						setSuccess(true);
					} else
					{
						setError(result.message);
						setSuccess(false);
					}
				}
			}, new Consumer<Throwable>()

			{

				@Override
				public void accept(Throwable error) throws Exception
				{
					// A thrown error sets a null message and fails the send; the pictures are not
					// cleared, so they remain for another attempt.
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
}
