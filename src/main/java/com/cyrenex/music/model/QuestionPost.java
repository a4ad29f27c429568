/*
 * Post subtype adding answer counts, a question status and a latest post. getItemId follows
 * latestPost's id when it is set and otherwise uses postId.
 */
package com.cyrenex.music.model;

import com.google.gson.annotations.SerializedName;

public class QuestionPost extends Post {

    public int answerCount;

    public int userAnswerCount;

    public int questionStatus;

    public Post latestPost;

	@SerializedName("newAnswerCount")
	public int newReplyCount;

    @Override
    public String getItemId() {
        if (latestPost != null) {
            return latestPost.getItemId();
        } else {
            return postId;
        }
    }
}
