package com.cyrenex.music.presenter;

import com.cyrenex.music.model.Comment;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.User;

public class CommentPresenter extends PostPresenter {
    @Override
    public void updateData(int i, Post obj) {
        setPost(i, obj);
    }

    public User getReplyToUser() {
        // Throws if setPost has not been called yet.
        return comment.replyToUser;
    }

    public Comment getComment() {
        return comment;
    }

    public CommentPresenter() {
        super();
    }

    private Comment comment;

    /**
     * The post must be a Comment, or the cast throws. comment is set before super.updateData so that
     * anything it triggers sees the new value.
     */
    public final void setPost(int i, Post post) {
        this.comment = (Comment) post;
        super.updateData(i, post);
    }
}
