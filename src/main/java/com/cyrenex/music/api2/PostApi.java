package com.cyrenex.music.api2;

import com.cyrenex.music.model.Comment;
import com.cyrenex.music.model.ContainerResponse;
import com.cyrenex.music.model.ChatShare;
import com.cyrenex.music.model.ImageSpec;
import com.cyrenex.music.model.LikeResponse;
import com.cyrenex.music.model.MessageBody;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.QuestionCategory;
import com.cyrenex.music.model.QuestionGroup;
import com.cyrenex.music.model.QuestionPost;
import com.cyrenex.music.model.RecommendSwapPosts;
import com.cyrenex.music.model.ResponseData;
import com.cyrenex.music.model.ResponseStatus;
import com.cyrenex.music.model.User;

import io.reactivex.k;

import java.util.List;

/**
 * Two paging styles appear: a page number, or a fetchSize with a lastId cursor. Pass the kind each
 * method takes.
 */
public interface PostApi {

    k<ResponseData<Post>> getPost(String postId);

    k<ResponseStatus> cancelPost(String postId);

    k<ResponseStatus> likePost2(
            String postId,
            int type);

    k<ContainerResponse<Comment>> getCommentList(
            String postId,
            int page,
            String filterType,
            String sort);

    k<ResponseData<MessageBody>> getPostStatus(String postId,
                                               int postIdType);

    k<ContainerResponse<User>> getPostLikers(
            String postId,
            String filterType,
            int page);

    k<ResponseData<Comment>> addComment(
            String postId,
            String comment,
            ImageSpec imageSpec);

    k<ContainerResponse<Post>> getPostList(
            int page,
            String filterType,
            int fetchSize);

    /**
     * createPost takes media as one String, while createPostWithMedia, createPostPrivately and
     * createPostDraft take a List<ImageSpec>.
     */
    k<ResponseData<Post>> createPost(
            String genre,
            String content,
            String media,
            int visible);

    k<ResponseData<Post>> createPostWithMedia(
            String genre,
            String content,
            List<ImageSpec> medias,
            int visible);

    k<ResponseData<Post>> createPostPrivately(
            String genre,
            String content,
            List<ImageSpec> medias,
            boolean draft);

    k<ResponseData<Post>> createPostWithFlag(
            String genre,
            String content,
            boolean draft);

    k<ResponseData<Post>> createPostDraft(
            String genre,
            List<ImageSpec> medias);

    k<ResponseData<Post>> updatePost(
            String postId,
            String content,
            List<ImageSpec> media,
            boolean draft);

    k<ResponseData<Post>> updatePostFlag(
            String postId,
            String genre,
            boolean draft);

    k<ResponseStatus> hidePost(String postId);

    k<ResponseStatus> setPostVisibility(
            String postId,
            boolean isPrivate);

    /**
     * Batch form of setPostVisibility: the one isPrivate value applies to every id in the list.
     */
    k<ResponseStatus> setPostsVisibility(
            List<String> postIds,
            boolean isPrivate);

    /**
     * setPostLiked sets either state through its boolean. unlikePost below takes only the post id.
     */
    k<ResponseStatus> setPostLiked(
            String postId,
            boolean fLike);

    k<ResponseStatus> deleteComment(
            String postId,
            String commentId);

    k<ContainerResponse<Comment>> getReplies(
            String commentId,
            int page,
            String filterType);

    k<ResponseData<LikeResponse>> getPostMeta(String postId);

    /**
     * tagType selects which tags come back for the post.
     */
    k<ResponseData<LikeResponse>> getPostTags(String postId,
                                              int tagType);

    k<ResponseStatus> followQuestion(String questionId,
                                     String userId);

    k<ContainerResponse<QuestionGroup>> getQuestionCategories();

    k<ContainerResponse<QuestionCategory>> getCategories(int type);

    k<ContainerResponse<QuestionPost>> getCategoryQuestions(
            String categoryId,
            int fetchSize,
            String lastId);

    k<ResponseData<ChatShare>> getSwapPost(String id);

    k<ResponseData<RecommendSwapPosts>> getRecommendSwapQuestions();

    k<ContainerResponse<QuestionPost>> getPosts(
            int fetchSize,
            String followerId);

    k<ContainerResponse<QuestionPost>> getUserQuestions(
            String userId,
            int fetchSize,
            String filterType);

    k<ContainerResponse<QuestionPost>> getFavoriteQuestions(
            int fetchSize,
            String followerId);

    k<ContainerResponse<Comment>> getComments(
            String questionId,
            int page,
            String filterType);

    k<ContainerResponse<Post>> getPublicPosts(
            int page,
            String userId);

    k<ContainerResponse<Post>> getPublicBeforePosts(
            int page,
            String userId);

    /**
     * Cursor paging: fetchSize items after lastId.
     */
    k<ContainerResponse<Post>> getSentMailPosts(
            int fetchSize,
            String lastId);

    /**
     * Takes the same cursor as getSentMailPosts, plus isUnread to narrow the result.
     */
    k<ContainerResponse<Post>> getMailPosts(
            int fetchSize,
            String lastId,
            boolean isUnread);

    k<ContainerResponse<Post>> getMailGroups(
            int fetchSize,
            String lastId);

    k<ContainerResponse<Post>> getUserPosts(
            String userId,
            int fetchSize,
            String lastId);

    k<ContainerResponse<Post>> getUserAudioPosts(
            String userId,
            int fetchSize,
            String lastId);

    k<ResponseStatus> unlikePost(String postId);
}
