/*
 * Declares the post, mail, comment and question requests. Single items come back in a ModelWrap,
 * lists in a ContainerModelWrap paged by an int limit and a String cursor, and calls with no
 * payload in a BaseModelWrap. Every paged call takes the limit before the cursor except
 * getPostFollowedUsers, which takes them the other way round.
 */
package com.cyrenex.music.api;

import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.Comment;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.Image;
import com.cyrenex.music.model.MessageResult;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.QuestionCategory;
import com.cyrenex.music.model.QuestionCategoryGroup;
import com.cyrenex.music.model.QuestionPost;
import com.cyrenex.music.model.RecommendSwapPosts;
import com.cyrenex.music.model.StarPostResult;
import com.cyrenex.music.model.StarResult;
import com.cyrenex.music.model.User;

import io.reactivex.Observable;

import java.util.List;

/**
 * Post, comment and question requests. Every method returns an Observable, so each outcome can be observed.
 */
public interface PostApi {
    /**
     * Feeds page by an int limit and a String scrollId cursor.
     */
    Observable<ContainerModelWrap<Post>> getPublicPosts(int limit, String scrollId);

    /**
     * Same shape as getPublicPosts, but the cursor parameter is named beforeScrollId.
     */
    Observable<ContainerModelWrap<Post>> getPublicBeforePosts(int limit, String beforeScrollId);

    Observable<ContainerModelWrap<Post>> getMailGroups(int limit, String scrollId);

    /**
     * Answers the question refPostId with text and an image list; to is an int, shared with
     * answerQuestionWithAudio.
     */
    Observable<ModelWrap<Post>> answerQuestion(String refPostId, String text, List<Image> imageList, int to);

    Observable<ContainerModelWrap<Post>> getUserPosts(String userId, int limit, String scrollId);

    /**
     * Adds a boolean incoming to the usual limit and cursor; getSentMailPosts takes the pair
     * alone.
     */
    Observable<ContainerModelWrap<Post>> getMailPosts(int limit, String scrollId, boolean incoming);

    Observable<ContainerModelWrap<Post>> getSentMailPosts(int limit, String scrollId);

    /**
     * Unlike answerQuestion, this takes no reference post and no int to.
     */
    Observable<ModelWrap<Post>> createPostFromImages(String text, List<Image> imageList);

    /**
     * clickCount is sent only when positive; no other bound is checked.
     */
    Observable<ModelWrap<StarResult>> followPost(String postId, int clickCount);

    /**
     * Returns a StarPostResult, while likePost and followPost return a StarResult.
     */
    Observable<ModelWrap<StarPostResult>> toggleStarPost(String postId);

    Observable<ModelWrap<StarResult>> likePost(String postId);

    Observable<ModelWrap<MessageResult>> reportPost(String postId, int type);

    Observable<ModelWrap<Post>> getPost(String postId);

    Observable<BaseModelWrap> updateAudioTitle(String postId, String newTitle);

    /**
     * Pinning takes an int status, while setAnswerNoticeEnabled and collectQuestion take booleans.
     */
    Observable<BaseModelWrap> toggleToppingPost(String postId, int status);

    Observable<BaseModelWrap> removePost(String postId);

    Observable<BaseModelWrap> setAnswerNoticeEnabled(String postId, boolean enableAnswerNotice);

    Observable<BaseModelWrap> removeMail(String postId);

    /**
     * type is an int passed after the paging pair.
     */
    Observable<ContainerModelWrap<Post>> getHotCollectedPosts(int limit, String scrollId, int type);

    Observable<ContainerModelWrap<User>> getPostFollowedUsers(String postId, String scrollId, int limit);

    Observable<BaseModelWrap> blockQuestion(String postId);

    /**
     * Takes a single Image, where posts and mails take a List.
     */
    Observable<ModelWrap<Comment>> addComment(String refPostId, String text, Image image);

    Observable<ContainerModelWrap<Comment>> getComments(String postId, int limit, String scrollId);

    /**
     * userId comes last, after the paging pair, unlike getUserPosts, where it comes first.
     */
    Observable<ContainerModelWrap<Comment>> getUserComments(String postId, int limit, String scrollId, String userId);

    Observable<BaseModelWrap> collectQuestion(String postId, boolean needCancel);

    /**
     * One subscribe flag applies to every id in postIds.
     */
    Observable<BaseModelWrap> subscribeMailGroups(List<String> postIds, boolean subscribe);

    /**
     * Voice mail to a user: the target here is userId, but refPostId in sendVoiceMail; both carry
     * an audioKey and an anonymous flag.
     */
    Observable<ModelWrap<Post>> sendVoiceMailToUser(String userId, String audioKey, boolean anonymous);

    /**
     * Text counterpart of sendVoiceMailToUser, with an image list in place of the audio key.
     */
    Observable<ModelWrap<Post>> sendMailToUser(String userId, String text, List<Image> imageList, boolean anonymous);

    Observable<ModelWrap<Post>> sendVoiceMail(String refPostId, String audioKey, boolean anonymous);

    /**
     * Carries the audio by key plus a separate musicUrl string, with the same int to as
     * answerQuestion.
     */
    Observable<ModelWrap<Post>> answerQuestionWithAudio(String refPostId, String audioKey, String musicUrl, int to);

    Observable<ModelWrap<Post>> sendMail(String refPostId, String text, List<Image> imageList, boolean anonymous);

    Observable<ContainerModelWrap<Comment>> getStaredComments(String postId, int limit, String scrollId);

    Observable<ContainerModelWrap<Post>> getUserAudioPosts(String userId, int limit, String scrollId);

    Observable<ContainerModelWrap<QuestionCategoryGroup>> getQuestionCategoryGroups();

    Observable<ContainerModelWrap<QuestionPost>> getUserQuestions(String userId, int limit, String scrollId);

    Observable<ContainerModelWrap<QuestionPost>> getFavoriteQuestions(int limit, String scrollId);

    /**
     * Category ids are Strings here, while getQuestionCategories takes an int postSubcategory.
     */
    Observable<ContainerModelWrap<QuestionPost>> getCategoryQuestions(String categoryId, int limit, String scrollId);

    Observable<ModelWrap<RecommendSwapPosts>> getRecommendSwapQuestions();

    /**
     * submissionType is a String, not an int like the type argument of reportPost.
     */
    Observable<BaseModelWrap> askQuestion(String text, String submissionType);

    Observable<ContainerModelWrap<QuestionPost>> getPosts(int limit, String scrollId);

    Observable<ContainerModelWrap<QuestionCategory>> getQuestionCategories(int postSubcategory);

    /**
     * Publishes a post that replies to postId; like a comment it carries at most one image.
     */
    Observable<ModelWrap<Post>> replyPost(String postId, String text, Image image);
}
