/*
 * Declares the post, comment, question and mail calls as RxJava Observables. Three response shapes
 * recur: ResponseData wraps one item, ContainerModelWrap wraps a list page, and ResponseStatus
 * carries only a status for actions. List calls page in one of two ways, either by an int page
 * number or by a fetchSize plus a lastId string. A method accepts only the style its signature
 * shows.
 */
package com.cyrenex.music.api2;

import com.cyrenex.music.model.Comment;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.ChatShare;
import com.cyrenex.music.model.ImageSpec;
import com.cyrenex.music.model.LikeResponse;
import com.cyrenex.music.model.MessageBody;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.QuestionCategory;
import com.cyrenex.music.model.QuestionCategoryGroup;
import com.cyrenex.music.model.QuestionPost;
import com.cyrenex.music.model.RecommendSwapPosts;
import com.cyrenex.music.model.ResponseData;
import com.cyrenex.music.model.ResponseStatus;
import com.cyrenex.music.model.User;

import io.reactivex.Observable;

import java.util.List;

public interface PostApi {

    Observable<ResponseData<Post>> getPost(String postId);

    Observable<ResponseStatus> cancelPost(String postId);

    /**
     * Takes an int type with the post id, while setPostLiked takes a boolean and unlikePost takes
     * only the id; each is its own call.
     */
    Observable<ResponseStatus> likePost2(
            String postId,
            int type);

    /**
     * Takes both filterType and sort as strings; getReplies and getComments take only filterType.
     */
    Observable<ContainerModelWrap<Comment>> getCommentList(
            String postId,
            int page,
            String filterType,
            String sort);

    /**
     * Answers with a MessageBody rather than the Post, and an int postIdType is passed with the
     * id.
     */
    Observable<ResponseData<MessageBody>> getPostStatus(String postId,
                                               int postIdType);

    Observable<ContainerModelWrap<User>> getPostLikers(
            String postId,
            String filterType,
            int page);

    Observable<ResponseData<Comment>> addComment(
            String postId,
            String comment,
            ImageSpec imageSpec);

    /**
     * Mixes both paging styles, taking a page number and a fetchSize together.
     */
    Observable<ContainerModelWrap<Post>> getPostList(
            int page,
            String filterType,
            int fetchSize);

    /**
     * The create variants differ in how media and visibility are passed: one media string with an
     * int visible here, an ImageSpec list with int visible in createPostWithMedia, and a boolean
     * draft in createPostPrivately, createPostWithFlag and updatePost.
     */
    Observable<ResponseData<Post>> createPost(
            String genre,
            String content,
            String media,
            int visible);

    Observable<ResponseData<Post>> createPostWithMedia(
            String genre,
            String content,
            List<ImageSpec> medias,
            int visible);

    Observable<ResponseData<Post>> createPostPrivately(
            String genre,
            String content,
            List<ImageSpec> medias,
            boolean draft);

    Observable<ResponseData<Post>> createPostWithFlag(
            String genre,
            String content,
            boolean draft);

    /**
     * Takes no content, only a genre and the media list.
     */
    Observable<ResponseData<Post>> createPostDraft(
            String genre,
            List<ImageSpec> medias);

    Observable<ResponseData<Post>> updatePost(
            String postId,
            String content,
            List<ImageSpec> media,
            boolean draft);

    Observable<ResponseData<Post>> updatePostFlag(
            String postId,
            String genre,
            boolean draft);

    Observable<ResponseStatus> hidePost(String postId);

    Observable<ResponseStatus> setPostVisibility(
            String postId,
            boolean isPrivate);

    /**
     * Applies one isPrivate value to a whole list of ids in a single call, where setPostVisibility
     * covers one post.
     */
    Observable<ResponseStatus> setPostsVisibility(
            List<String> postIds,
            boolean isPrivate);

    Observable<ResponseStatus> setPostLiked(
            String postId,
            boolean fLike);

    Observable<ResponseStatus> deleteComment(
            String postId,
            String commentId);

    Observable<ContainerModelWrap<Comment>> getReplies(
            String commentId,
            int page,
            String filterType);

    /**
     * getPostMeta and getPostTags share the LikeResponse payload; getPostTags adds an int tagType.
     */
    Observable<ResponseData<LikeResponse>> getPostMeta(String postId);

    Observable<ResponseData<LikeResponse>> getPostTags(String postId,
                                              int tagType);

    Observable<ResponseStatus> followQuestion(String questionId,
                                     String userId);

    Observable<ContainerModelWrap<QuestionCategoryGroup>> getQuestionCategories();

    Observable<ContainerModelWrap<QuestionCategory>> getCategories(int type);

    /**
     * Pages by fetchSize and a lastId, while getPosts and getFavoriteQuestions take a followerId
     * in place of a cursor.
     */
    Observable<ContainerModelWrap<QuestionPost>> getCategoryQuestions(
            String categoryId,
            int fetchSize,
            String lastId);

    Observable<ResponseData<ChatShare>> getSwapPost(String id);

    Observable<ResponseData<RecommendSwapPosts>> getRecommendSwapQuestions();

    Observable<ContainerModelWrap<QuestionPost>> getPosts(
            int fetchSize,
            String followerId);

    Observable<ContainerModelWrap<QuestionPost>> getUserQuestions(
            String userId,
            int fetchSize,
            String filterType);

    Observable<ContainerModelWrap<QuestionPost>> getFavoriteQuestions(
            int fetchSize,
            String followerId);

    Observable<ContainerModelWrap<Comment>> getComments(
            String questionId,
            int page,
            String filterType);

    /**
     * getPublicPosts and getPublicBeforePosts share one signature and page by number.
     */
    Observable<ContainerModelWrap<Post>> getPublicPosts(
            int page,
            String userId);

    Observable<ContainerModelWrap<Post>> getPublicBeforePosts(
            int page,
            String userId);

    Observable<ContainerModelWrap<Post>> getSentMailPosts(
            int fetchSize,
            String lastId);

    /**
     * Only the inbox call takes an isUnread flag; the sent and group calls take just fetchSize and
     * lastId.
     */
    Observable<ContainerModelWrap<Post>> getMailPosts(
            int fetchSize,
            String lastId,
            boolean isUnread);

    Observable<ContainerModelWrap<Post>> getMailGroups(
            int fetchSize,
            String lastId);

    Observable<ContainerModelWrap<Post>> getUserPosts(
            String userId,
            int fetchSize,
            String lastId);

    Observable<ContainerModelWrap<Post>> getUserAudioPosts(
            String userId,
            int fetchSize,
            String lastId);

    Observable<ResponseStatus> unlikePost(String postId);
}
