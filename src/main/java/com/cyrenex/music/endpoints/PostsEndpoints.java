/*
 * Declares Retrofit calls for posts, questions and answers, comments, audio posts, discovery lists
 * and mail groups, each returned as an RxJava Observable. Several methods share one path and
 * differ only in their query names or reply type, so the method chosen decides which parameters
 * are sent. Lists page by a limit with a scrollId or beforeScrollId cursor. Retrofit leaves out a
 * null String value but always sends int and boolean values.
 */
package com.cyrenex.music.endpoints;

import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.Comment;
import com.cyrenex.music.model.ContainerModelWrap;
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

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PostsEndpoints {


    /**
     * Both ints are always sent, so category and subcategory must be set on every call.
     */
    @GET("/post/getSubmissionTypeList")
    Observable<ContainerModelWrap<QuestionCategory>> getRecommendPostTypes(@Query("postCategory") int postCategory, @Query("postSubcategory") int postSubcategory);

    @GET("/post/getPostList4FriendsV4")
    Observable<ContainerModelWrap<QuestionPost>> getPosts(@Query("limit") int limit, @Query("scrollId") String scrollId);


    @GET("/post/getQuestionListBox")
    Observable<ContainerModelWrap<QuestionPost>> getMailboxQuestions(@Query("limit") int limit, @Query("scrollId") String scrollId);

    /**
     * Sends both a scrollId and a beforeScrollId; either may be null, in which case Retrofit
     * leaves it out.
     */
    @GET("/post/getQuestionListV2")
    Observable<ContainerModelWrap<QuestionPost>> getQuestions(@Query("limit") int limit, @Query("scrollId") String scrollId, @Query("beforeScrollId") String lastId);

    /**
     * Yields one RecommendSwapPosts object rather than a page.
     */
    @GET("/activity/getExchangeSignalList")
    Observable<ModelWrap<RecommendSwapPosts>> getRecommendSwapQuestions();


    /**
     * Shares its path with getPublicBeforePosts; this one sends its cursor as scrollId.
     */
    @GET("/post/searchPostSignalsV2")
    Observable<ContainerModelWrap<Post>> getPublicPosts(@Query("limit") int limit, @Query("scrollId") String scrollId);

    /**
     * Its argument is named scrollId but goes out as beforeScrollId.
     */
    @GET("/post/searchPostSignalsV2")
    Observable<ContainerModelWrap<Post>> getPublicBeforePosts(@Query("limit") int limit, @Query("beforeScrollId") String scrollId);
    // 获取用户回答过的问题列表
    @GET("/post/getUserAnsweredQuestionListV2")
    Observable<ContainerModelWrap<QuestionPost>> getUserQuestions(@Query("userId") String userId, @Query("limit") int limit, @Query("scrollId") String scrollId);


    @GET("/post/getMyLatestPostSignalList")
    Observable<ContainerModelWrap<Post>> getMineLatestPost();

    @GET("/post/getQuestionCollection")
    Observable<ContainerModelWrap<QuestionPost>> getFavoriteQuestions(@Query("limit") int limit, @Query("scrollId") String scrollId);

    @GET("/post/getPostList4PersonalV4")
    Observable<ContainerModelWrap<Post>> getUserPosts(@Query("userId") String userId, @Query("limit") int limit, @Query("scrollId") String scrollId);



    /**
     * Overloads getAudioPosts with a different path and with items typed Object, so callers must
     * check each item's type. The other overload takes a category first.
     */
    @GET("/audioSignal/getAudioSignalListOfFriends")
    Observable<ContainerModelWrap<Object>> getAudioPosts(@Query("limit") int limit, @Query("scrollId") String scrollId);

    @GET("/discover/getAudioSignalList")
    Observable<ContainerModelWrap<Post>> getRecommendAudioPost(@Query("limit") int limit, @Query("scrollId") String scrollId);

    /**
     * The category argument is sent under the query name type.
     */
    @GET("/discover/getDiscoverList")
    Observable<ContainerModelWrap<QuestionCategoryGroup>> getDiscoverCategoryQuestions(@Query("type") int category);

    @GET("/post/getAudioPostList")
    Observable<ContainerModelWrap<Post>> getAudioPosts(@Query("category") int category, @Query("limit") int limit, @Query("scrollId") String scrollId);

    /**
     * The same list as getAudioPosts, narrowed to one user's audio posts.
     */
    @GET("/post/getAudioPostList")
    Observable<ContainerModelWrap<Post>> getUserAudioPosts(@Query("userId") String userId, @Query("limit") int limit, @Query("scrollId") String scrollId);

    @GET("/discover/getPostList")
    Observable<ContainerModelWrap<QuestionPost>> getCategoryQuestions(@Query("id") String id, @Query("limit") int limit, @Query("scrollId") String scrollId);

    /**
     * Adds a userId to the postId, limit and cursor used by getComments, but calls a different
     * path.
     */
    @GET("/post/getUserAnswerListOfQuestion")
    Observable<ContainerModelWrap<Comment>> getUserComments(@Query("postId") String postId, @Query("limit") int limit, @Query("scrollId") String scrollId, @Query("userId") String userId);


    @GET("/post/getCommentByPostId")
    Observable<ContainerModelWrap<Comment>> getComments(@Query("postId") String postId, @Query("limit") int limit, @Query("scrollId") String scrollId);

    /**
     * Uses the same path as getComments, plus a sortType query taken from hot.
     */
    @GET("/post/getCommentByPostId")
    Observable<ContainerModelWrap<Comment>> getStaredComments(@Query("postId") String postId, @Query("limit") int limit, @Query("scrollId") String scrollId, @Query("sortType") int hot);


    @GET("/post/getRepliedPostListByPostId")
    Observable<ContainerModelWrap<Post>> getReplyPosts(@Query("postId") String postId, @Query("limit") int limit, @Query("scrollId") String scrollId);


    /**
     * sendMail and answerQuestion post to the same path and parse the same reply, so they cannot
     * be told apart at the HTTP level.
     */
    @POST("/post/answerQuestion")
    Observable<ModelWrap<Post>> sendMail(@Body RequestBody body);

    @POST("/post/answerQuestion")
    Observable<ModelWrap<Post>> answerQuestion(@Body RequestBody body);

    @POST("/post/askQuestion")
    Observable<BaseModelWrap> askQuestion(@Body RequestBody body);


    @POST("/post/blockAnswerByQuestion")
    Observable<BaseModelWrap> blockQuestion(@Body RequestBody body);

    /**
     * Posts to /post/updateQuestionSettings, a different route from blockQuestion.
     */
    @POST("/post/updateQuestionSettings")
    Observable<BaseModelWrap> blockQuestionNotice(@Body RequestBody body);

    @POST("/post/sendMessageToAudioMail")
    Observable<ModelWrap<Post>> sendAudioMail(@Body RequestBody body);

    /**
     * reply posts to /post/addComment and yields a Comment, while replyPost below goes to
     * /post/publishPost and yields a Post.
     */
    @POST("/post/addComment")
    Observable<ModelWrap<Comment>> reply(@Body RequestBody body);

    /**
     * Shares /post/publishPost with create, so both return a Post.
     */
    @POST("/post/publishPost")
    Observable<ModelWrap<Post>> replyPost(@Body RequestBody body);

    @POST("/post/collectQuestion")
    Observable<BaseModelWrap> favorite(@Body RequestBody body);

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than the host root; the type query carries category.
     */
    @GET("post/getStarredRankListV2")
    Observable<ContainerModelWrap<Post>> getHotCollectedPosts(@Query("type") int category, @Query("limit") int limit, @Query("scrollId") String scrollId);

    @POST("/post/publishPost")
    Observable<ModelWrap<Post>> create(@Body RequestBody body);

    /**
     * The only complaint call in this interface that parses a MessageResult payload.
     */
    @POST("/feedback/complainPost")
    Observable<ModelWrap<MessageResult>> reportPost(@Body RequestBody body);

    @POST("/post/doLikePost")
    Observable<ModelWrap<StarResult>> likePost(@Body RequestBody body);

    @POST("/post/switchStarPost")
    Observable<ModelWrap<StarPostResult>> toggleStarPost(@Body RequestBody body);

    @POST("/post/topPinnedPost")
    Observable<BaseModelWrap> toggleToppingPost(@Body RequestBody body);

    @GET("/post/getPostDetail2")
    Observable<ModelWrap<Post>> getPost(@Query("postId") String postId);


    @POST("/post/removePost")
    Observable<BaseModelWrap> removePost(@Body RequestBody body);

    @POST("/post/removeUserQuestion")
    Observable<BaseModelWrap> removeQuestion(@Body RequestBody body);

    /**
     * Posts to /post/receivePostSignal and yields a StarResult, the same reply type as likePost.
     */
    @POST("/post/receivePostSignal")
    Observable<ModelWrap<StarResult>> followPost(@Body RequestBody body);

    /**
     * Renames an audio signal under /audioSignal, although it is declared with the post calls.
     */
    @POST("/audioSignal/renameAudioSignalTitle")
    Observable<BaseModelWrap> updateAudioTitle(@Body RequestBody body);

    @GET("/post/getPostSignalReceiverListByPostId")
    Observable<ContainerModelWrap<User>> getPostFollowedUsers(@Query("postId") String postId, @Query("limit") int limit, @Query("scrollId") String scrollId);


    @GET("/mailGroup/getMailGroupList")
    Observable<ContainerModelWrap<Post>> getMailGroups(@Query("limit") int limit, @Query("scrollId") String scrollId);

    @POST("/mailGroup/subscribe")
    Observable<BaseModelWrap> subscribeMailGroups(@Body RequestBody body);

    @POST("/mailGroup/unsubscribe")
    Observable<BaseModelWrap> unsubscribe(@Body RequestBody body);

    /**
     * incoming is a primitive boolean, so it is always in the query string; sent mail has its own
     * route, getSentMailPosts.
     */
    @GET("/mailGroup/getMailList")
    Observable<ContainerModelWrap<Post>> getMailPosts(@Query("limit") int limit, @Query("scrollId") String scrollId, @Query("incoming") boolean incoming);

    @GET("/mailGroup/getSendList")
    Observable<ContainerModelWrap<Post>> getSentMailPosts(@Query("limit") int limit, @Query("scrollId") String scrollId);

    /**
     * Mail removal lives under /mailGroup, unlike removePost and removeQuestion, which live under
     * /post.
     */
    @POST("/mailGroup/deleteMail")
    Observable<BaseModelWrap> removeMail(@Body RequestBody body);

}
