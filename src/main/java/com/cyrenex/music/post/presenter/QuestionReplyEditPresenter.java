/*
 * Drives the answer editor for a question post. It holds the parent post, optional pictures and a
 * reply type, and submits the answer through PostApi. When pictures are picked, submission takes
 * two passes: submit stores the text and starts the upload, and the picture presenter's "ready"
 * listener calls submit again with force set. A single loading flag spans both passes and rejects
 * overlapping submits.
 */
package com.cyrenex.music.post.presenter;

import android.text.TextUtils;

import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.LoadingPresenter;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.ChannelApi;
import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.event.OpenQuestionEvent;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.MultiPicHolderPresenter;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.service.UserService;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class QuestionReplyEditPresenter extends LoadingPresenter
		implements DataUpdatable {
	public MultiPicHolderPresenter picturePresenter = new MultiPicHolderPresenter();
	public PostPresenter postPresenter = new PostPresenter();
	private Post parentPost;
	/**
	 * Defaults to 1; a successful answer sends the owner notice and the OpenQuestionEvent only
	 * when this is 1.
	 */
	private int replyType = 1;
	/**
	 * Text held while pictures upload. The "ready" listener resubmits it when set, and a submit
	 * that skips the upload branch clears it.
	 */
	private String pendingContent;

	@Inject
	PostApi postsClient;
	@Inject
	ChannelApi channelClient;
	@Inject
	UserService userService;
	@Inject
	UserApi userClients;

	public QuestionReplyEditPresenter() {
		// Injection runs first so postsClient and the other injected fields are set before any
		// submit.
		Dagger.INSTANCE.injectQuestionReplyEditPresenter(this);
		picturePresenter.addPropertyChangeListener("ready",
				new PropertyListener() {
					@Override
					public void propertyChanged() {
						if (picturePresenter.getReady()) {
							// Loading must be cleared first because submit returns at once while
							// it is true. For example, submit("hi", false) with a thumb sets
							// loading and uploads; on ready, this reset lets submit("hi", true) go
							// through.
							setLoading(false);
							if (pendingContent != null) {
								submit(pendingContent, true);
							}
						}
					}
				});

		picturePresenter.addPropertyChangeListener("error",
				new PropertyListener() {
					@Override
					public void propertyChanged() {
						// An upload error ends the loading state so the user can submit again.
						setLoading(false);
					}
				});
	}

	public String getParentPostId() {
		// Returns null until setPost or updateData supplies a parent post.
		return parentPost == null ? null : parentPost.postId;
	}

	@Override
	public void updateData(int position, Object data) {
		Post post = (Post) data;
		this.parentPost = post;
		this.postPresenter.updateData(position, post);
	}

	public void submit(String content, boolean force) {
		if (getLoading()) {
			return;
		}
		// Set before the picture branch so a second tap during the upload is ignored as well.
		setLoading(true);
		// Pictures are still pending: upload them first, the "ready" listener resubmits.
		if (!force && !TextUtils.isEmpty(picturePresenter.getThumb())) {
			this.pendingContent = content;
			picturePresenter.uploadPics();
			return;
		}
		this.pendingContent = null;
		postsClient
				.answerQuestion(parentPost.postId, content,
						picturePresenter.getUploadedImages(), replyType)
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
					@Override
					public void accept(Object arg0) throws Exception {
						ModelWrap<Post> result = (ModelWrap<Post>) arg0;
						setLoading(false);

						if (result.code != 0) {
							if (!TextUtils.isEmpty(result.message)) {
								ToastUtils.show(Application.getInstance(),
										result.message);
							}
							setError(result.message);
							setSuccess(false);
						} else {
							// Pictures are cleared only on success, so after a failure they stay
							// for a retry.
							picturePresenter.clearPics();
							if(replyType == 1){
								Post parentPost = result.model.parentPost;
								// The notice goes out only when the parent post returned with the
								// answer enables answer notices and the logged-in user does not
								// own the locally held parent post. An owner answering their own
								// question therefore sends none.
								if(parentPost != null && parentPost.enableAnswerNotice && !userService.getLoginUser().id.equals(QuestionReplyEditPresenter.this.parentPost.owner.id)){
									AtTextBinderHelper.sendPostEchoMessage(userClients, userService.getLoginUser().name, QuestionReplyEditPresenter.this.parentPost.owner.identifier, result.model);
								}
								
								EventBus.getDefault().post(new OpenQuestionEvent(
										QuestionReplyEditPresenter.this.parentPost));
							}
							if (!TextUtils.isEmpty(result.message)) {
								ToastUtils.show(Application.getInstance(),
										result.message);
							}
							setSuccess(true);
						}
					}
				}, new Consumer() {
					@Override
					public void accept(Object arg) throws Exception {
						// A network or parsing failure clears the error text to null rather than
						// setting it, and marks failure.
						setError(null);
						setLoading(false);
						setSuccess(false);
					}
				});
	}

	/**
	 * Same effect as updateData, but with a typed Post argument.
	 */
	public void setPost(int position, Post post) {
		parentPost = post;
		postPresenter.updateData(position, post);
	}
	
	public void setReplyType(int type){
		this.replyType = type;
	}
}
