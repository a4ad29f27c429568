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

import io.reactivex.k;

import java.util.List;

/**
 * Post, comment and question requests. Every method returns a k, so each outcome can be observed.
 */
public interface PostApi {
    /**
     * Feeds page by an int pivot or lastId. Question queries take skip as a String or int,
     * depending on the method.
     */
    k<ContainerModelWrap<Post>> getPublicPosts(int pivot, String brandId);

    k<ContainerModelWrap<Post>> getPublicBeforePosts(int pivot, String allCount);

    k<ContainerModelWrap<Post>> getMailGroups(int pivot, String userId);

    k<ModelWrap<Post>> createPost(String message, String userId, List<Image> pictures, int postType);

    k<ContainerModelWrap<Post>> getUserPosts(String userId, int lastId, String brandId);

    k<ContainerModelWrap<Post>> getMailPosts(int pivot, String groupId, boolean visitor);

    k<ContainerModelWrap<Post>> getSentMailPosts(int pivot, String userId);

    k<ModelWrap<Post>> createPostFromImages(String message, List<Image> pictures);

    /**
     * count is sent as given, and no bound is checked here.
     */
    k<ModelWrap<StarResult>> starPost(String id, int count);

    k<ModelWrap<StarPostResult>> getStarPostResult(String id);

    k<ModelWrap<StarResult>> starUser(String toUserId);

    k<ModelWrap<MessageResult>> getPostMessageResult(String userId, int messageId);

    k<ModelWrap<Post>> getPost(String id);

    k<BaseModelWrap> reportPost2(String userId, String postId);

    /**
     * Liking takes an int state, while setPostHidden and setPostPublic take booleans.
     */
    k<BaseModelWrap> likePost2(String postId, int state);

    k<BaseModelWrap> hidePost(String postId);

    k<BaseModelWrap> setPostHidden(String postId, boolean hide);

    k<BaseModelWrap> dismissPost(String messageGroupId);

    k<ContainerModelWrap<Post>> getRecentPosts(int pivot, String brandId, int repeat);

    k<ContainerModelWrap<User>> getPostLikers(String postId, String include, int skip);

    k<BaseModelWrap> deletePost(String id);

    /**
     * A comment carries at most one image.
     */
    k<ModelWrap<Comment>> addComment(String message, String postId, Image image);

    k<ContainerModelWrap<Comment>> getComments(String postId, int skip, String notify);

    /**
     * commentIds is a single String, not a list.
     */
    k<ContainerModelWrap<Comment>> getCommentReplies(String toActionId, int skip, String postId, String commentIds);

    k<BaseModelWrap> setPostPublic(String postId, boolean open);

    /**
     * Batch form of setPostPublic: one open flag applies to every id in postIds.
     */
    k<BaseModelWrap> setPostsPublic(List<String> postIds, boolean open);

    k<ModelWrap<Post>> updatePost(String postId, String brandId, boolean open);

    /**
     * openAllImages sets visibility for the whole image list at once.
     */
    k<ModelWrap<Post>> updatePostWithImages(String postId, String brandId, List<Image> images, boolean openAllImages);

    k<ModelWrap<Post>> sharePost(String postId, String title, boolean includeSong);

    /**
     * hotFM is an int here but a boolean in createPostWithImages.
     */
    k<ModelWrap<Post>> createTextPost(String userId, String brandId, String roomId, int hotFM);

    k<ModelWrap<Post>> createPostWithImages(String userId, String brandId, List<Image> pictures, boolean hotFM);

    k<ContainerModelWrap<Comment>> getPostComments(String postId, int skip, String lastId);

    k<ContainerModelWrap<Post>> getUserAudioPosts(String condition, int pivot, String userId);

    k<ContainerModelWrap<QuestionCategoryGroup>> getQuestionCategoryGroups();

    /**
     * userId is an int here, while most post calls take a String userId.
     */
    k<ContainerModelWrap<QuestionPost>> getUserQuestions(String ref, int userId, String skip);

    k<ContainerModelWrap<QuestionPost>> getFavoriteQuestions(int skip, String userId);

    k<ContainerModelWrap<QuestionPost>> getCategoryQuestions(String skip, int categoryId, String ref);

    k<ModelWrap<RecommendSwapPosts>> getRecommendSwapQuestions();

    k<BaseModelWrap> replyToPost(String postId, String content);

    k<ContainerModelWrap<QuestionPost>> getPosts(int lastId, String brandId);

    k<ContainerModelWrap<QuestionCategory>> getQuestionCategories(int v);
}
