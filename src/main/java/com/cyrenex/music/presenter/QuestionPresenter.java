/*
 * Adds question-specific views to PostPresenter: counts, read state and a summary of the latest
 * post, shown as its first picture, or as its text when it has none. The getters cast post to
 * QuestionPost, so they expect that type once a post is set.
 */
package com.cyrenex.music.presenter;

import app.util.CommonUtils;
import com.cyrenex.music.model.Audio;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.QuestionPost;

public class QuestionPresenter extends PostPresenter {
    public int getAnswerCount() {
        return this.post == null ? 0 : ((QuestionPost) this.post).answerCount;
    }

    public Audio getAudioSummary() {
        Post p = this.post == null ? null : ((QuestionPost) this.post).latestPost;
        return p == null ? null : p.audio;
    }

    /**
     * questionStatus drives two flags: -1 reads as unread and new, 0 as read and not new, and any
     * other value as read but still new.
     */
    public boolean getIsNewQuestion() {
        return this.post == null ? false : ((QuestionPost) this.post).questionStatus != 0;
    }

    public int getNewReplyCount() {
        return this.post == null ? 0 : ((QuestionPost) this.post).newReplyCount;
    }

    public Picture getPictureSummary() {
        Post p = this.post == null ? null : ((QuestionPost) this.post).latestPost;
        if (p == null || CommonUtils.isEmpty(p.imageList)) {
            return null;
        }
        return p.imageList.get(0);
    }

    @Override
    public boolean getRead() {
        return this.post == null ? true : ((QuestionPost) this.post).questionStatus != -1;
    }

    /**
     * Returns the latest post's text only when getPictureSummary finds no first image, so a post
     * with both shows the picture alone.
     */
    public String getTextSummary() {
        if (this.post == null) {
            return null;
        }
        Post p = this.post == null ? null : ((QuestionPost) this.post).latestPost;
        if (p == null) {
            return null;
        }
        Picture pic = getPictureSummary();
        if (pic == null) {
            return p.text;
        }
        return null;
    }

    /**
     * Marks the question read on this device; the server is not told.
     */
    public void markRead() {
        // Setting 0 turns getRead true and getIsNewQuestion false at once, hence both events.
        if (this.post instanceof QuestionPost) {
            ((QuestionPost) this.post).questionStatus = 0;
            firePropertyChange("read");
            firePropertyChange("isNewQuestion");
        }
    }

    /**
     * Clears the new-reply count on this device; the server is not told.
     */
    public void markRepliesRead() {
        if (this.post instanceof QuestionPost) {
            ((QuestionPost) this.post).newReplyCount = 0;
            firePropertyChange("newReplyCount");
        }
    }

    /**
     * The reminder time picked for this question, in minutes since midnight, or -1 when none.
     * It is only kept here; nothing schedules a reminder from it.
     */
    private int remindTime = -1;

    public int getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(int remindTime) {
        this.remindTime = remindTime;
        firePropertyChange("remindTime");
    }

    public int getUserAnswerCount() {
        return this.post == null ? 0 : ((QuestionPost) this.post).userAnswerCount;
    }

    @Override
    public void updateData(int position, Post post) {
        this.position = position;
        this.post = post;
        if (post.isEmpty()) {
            firePropertyChange("isEmpty");
            load();
        } else {
            if (this.post instanceof QuestionPost) {
                Post p = this.post == null ? null : ((QuestionPost) this.post).latestPost;
                if (p != null) {
                    this.userPresenter.updateData(0, p.owner);
                    this.audioPresenter.setAudioAt(0, ((QuestionPost) post).latestPost.audio);
                } else {
                    this.userPresenter.updateData(0, post.owner);
                }
            }
            fireChangeAll();
        }
    }
}
