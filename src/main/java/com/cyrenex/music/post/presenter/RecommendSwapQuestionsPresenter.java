/*
 * Presents a recommended batch of question posts. setSwapPosts, or updateData, stores the batch
 * and notifies all listeners through fireChangeAll. getQuestionPosts exposes at most the first
 * four posts of the batch.
 */
package com.cyrenex.music.post.presenter;

import app.util.CommonUtils;
import com.cyrenex.common.presenter.BasePresenter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.RecommendSwapPosts;

import java.util.ArrayList;
import java.util.List;

public class RecommendSwapQuestionsPresenter extends BasePresenter implements
		DataUpdatable {
	RecommendSwapPosts swapPosts;

	public void setSwapPosts(RecommendSwapPosts swapPost) {
		this.swapPosts = swapPost;
		this.fireChangeAll();
	}
	
	public List<Post> getQuestionPosts(){
		// Returns null rather than an empty list when no batch or no posts are set, so callers
		// must check for null.
		if(this.swapPosts == null || CommonUtils.isEmpty(this.swapPosts.list)){
			return null;
		}
		// Caps the copy at four: a batch of 6 yields posts 0 to 3, and a batch of 2 yields both.
		int max = Math.min(this.swapPosts.list.size(), 4);
		ArrayList<Post> questions = new ArrayList<Post>(max);
		for(int i = 0; i < max; i++){
			questions.add(this.swapPosts.list.get(i));
		}
		return questions;
	}

	@Override
	public void updateData(int position, Object data) {
		setSwapPosts((RecommendSwapPosts) data);
	}
}
