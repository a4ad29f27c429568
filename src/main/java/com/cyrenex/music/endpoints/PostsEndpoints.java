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

import io.reactivex.k;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service for posts, questions, comments and mail groups. Several methods share one path
 * and differ only in the query keys or the body they send.
 */
public interface PostsEndpoints {


    @GET("/post/getSubmissionTypeList")
    k<ContainerModelWrap<QuestionCategory>> getRecommendPostTypes(@Query("postCategory") int postCategory, @Query("postSubcategory") int postSubcategory);

    @GET("/post/getPostList4FriendsV4")
    k<ContainerModelWrap<QuestionPost>> getPosts(@Query("limit") int limit, @Query("scrollId") String scrollId);


    @GET("/post/getQuestionListBox")
    k<ContainerModelWrap<QuestionPost>> getMailboxQuestions(@Query("limit") int limit, @Query("scrollId") String scrollId);

    /**
     * Takes both cursors as query values. Pass null for the one not in use, since Retrofit drops
     * null values from the query.
     */
    @GET("/post/getQuestionListV2")
    k<ContainerModelWrap<QuestionPost>> getQuestions(@Query("limit") int limit, @Query("scrollId") String scrollId, @Query("beforeScrollId") String lastId);

    @GET("/activity/getExchangeSignalList")
    k<ModelWrap<RecommendSwapPosts>> getRecommendSwapQuestions();


    /**
     * getPublicPosts and getPublicBeforePosts share this path. The paging direction depends only
     * on whether scrollId or beforeScrollId is sent.
     */
    @GET("/post/searchPostSignalsV2")
    k<ContainerModelWrap<Post>> getPublicPosts(@Query("limit") int limit, @Query("scrollId") String scrollId);

    @GET("/post/searchPostSignalsV2")
    k<ContainerModelWrap<Post>> getPublicBeforePosts(@Query("limit") int limit, @Query("beforeScrollId") String scrollId);
    // 获取用户回答过的问题列表
    @GET("/post/getUserAnsweredQuestionListV2")
    k<ContainerModelWrap<QuestionPost>> getUserQuestions(@Query("userId") String userId, @Query("limit") int limit, @Query("scrollId") String scrollId);


    @GET("/post/getMyLatestPostSignalList")
    k<ContainerModelWrap<Post>> getMineLatestPost();

    @GET("/post/getQuestionCollection")
    k<ContainerModelWrap<QuestionPost>> getFavoriteQuestions(@Query("limit") int limit, @Query("scrollId") String scrollId);

    @GET("/post/getPostList4PersonalV4")
    k<ContainerModelWrap<Post>> getUserPosts(@Query("userId") String userId, @Query("limit") int limit, @Query("scrollId") String scrollId);



    /**
     * Overloaded with the three-argument getAudioPosts below, which goes to a different path. The
     * items here are typed only as Object.
     */
    @GET("/audioSignal/getAudioSignalListOfFriends")
    k<ContainerModelWrap<Object>> getAudioPosts(@Query("limit") int limit, @Query("scrollId") String scrollId);

    @GET("/discover/getAudioSignalList")
    k<ContainerModelWrap<Post>> getRecommendAudioPost(@Query("limit") int limit, @Query("scrollId") String scrollId);

    /**
     * The Java parameter category is sent under the query key "type".
     */
    @GET("/discover/getDiscoverList")
    k<ContainerModelWrap<QuestionCategoryGroup>> getDiscoverCategoryQuestions(@Query("type") int category);

    @GET("/post/getAudioPostList")
    k<ContainerModelWrap<Post>> getAudioPosts(@Query("category") int category, @Query("limit") int limit, @Query("scrollId") String scrollId);

    @GET("/discover/getPostList")
    k<ContainerModelWrap<QuestionPost>> getCategoryQuestions(@Query("id") String id, @Query("limit") int limit, @Query("scrollId") String scrollId);

    @GET("/post/getUserAnswerListOfQuestion")
    k<ContainerModelWrap<Comment>> getUserComments(@Query("postId") String postId, @Query("limit") int limit, @Query("scrollId") String scrollId, @Query("userId") String userId);


    @GET("/post/getCommentByPostId")
    k<ContainerModelWrap<Comment>> getComments(@Query("postId") String postId, @Query("limit") int limit, @Query("scrollId") String scrollId);

    /**
     * Same path as getComments with sortType added. The hot value is sent as a raw int.
     */
    @GET("/post/getCommentByPostId")
    k<ContainerModelWrap<Comment>> getStaredComments(@Query("postId") String postId, @Query("limit") int limit, @Query("scrollId") String scrollId, @Query("sortType") int hot);


    @GET("/post/getRepliedPostListByPostId")
    k<ContainerModelWrap<Post>> getReplyPosts(@Query("postId") String postId, @Query("limit") int limit, @Query("scrollId") String scrollId);


    /**
     * sendMail and answerQuestion post to the same path and return the same type, so only the body
     * tells them apart.
     */
    @POST("/post/answerQuestion")
    k<ModelWrap<Post>> sendMail(@Body RequestBody body);

    @POST("/post/answerQuestion")
    k<ModelWrap<Post>> answerQuestion(@Body RequestBody body);

    @POST("/post/askQuestion")
    k<BaseModelWrap> askQuestion(@Body RequestBody body);


    @POST("/post/blockAnswerByQuestion")
    k<BaseModelWrap> blockQuestion(@Body RequestBody body);

    /**
     * Despite its name, this posts to /post/updateQuestionSettings.
     */
    @POST("/post/updateQuestionSettings")
    k<BaseModelWrap> blockQuestionNotice(@Body RequestBody body);

    @POST("/post/sendMessageToAudioMail")
    k<ModelWrap<Post>> sendAudioMail(@Body RequestBody body);

    @POST("/post/addComment")
    k<ModelWrap<Comment>> reply(@Body RequestBody body);

    /**
     * replyPost and create both post to /post/publishPost with the same return type.
     */
    @POST("/post/publishPost")
    k<ModelWrap<Post>> replyPost(@Body RequestBody body);

    @POST("/post/collectQuestion")
    k<BaseModelWrap> favorite(@Body RequestBody body);

    /**
     * Unlike the other paths, this one has no leading slash, so Retrofit resolves it against the
     * base URL's path rather than the host root. The two agree only when the base URL has no path.
     */
    @GET("post/getStarredRankListV2")
    k<ContainerModelWrap<Post>> getHotCollectedPosts(@Query("type") int category, @Query("limit") int limit, @Query("scrollId") String scrollId);

    @POST("/post/publishPost")
    k<ModelWrap<Post>> create(@Body RequestBody body);

    @POST("/feedback/complainPost")
    k<ModelWrap<MessageResult>> reportPost(@Body RequestBody body);

    @POST("/post/doLikePost")
    k<ModelWrap<StarResult>> likePost(@Body RequestBody body);

    @POST("/post/switchStarPost")
    k<ModelWrap<StarPostResult>> toggleStarPost(@Body RequestBody body);

    @POST("/post/topPinnedPost")
    k<BaseModelWrap> toggleToppingPost(@Body RequestBody body);

    @GET("/post/getPostDetail2")
    k<ModelWrap<Post>> getPost(@Query("postId") String postId);


    @POST("/post/removePost")
    k<BaseModelWrap> removePost(@Body RequestBody body);

    @POST("/post/removeUserQuestion")
    k<BaseModelWrap> removeQuestion(@Body RequestBody body);

    @POST("/post/receivePostSignal")
    k<ModelWrap<StarResult>> followPost(@Body RequestBody body);

    @POST("/audioSignal/renameAudioSignalTitle")
    k<BaseModelWrap> updateAudioTitle(@Body RequestBody body);

    @GET("/post/getPostSignalReceiverListByPostId")
    k<ContainerModelWrap<User>> getPostFollowedUsers(@Query("postId") String postId, @Query("limit") int limit, @Query("scrollId") String scrollId);


    @GET("/mailGroup/getMailGroupList")
    k<ContainerModelWrap<Post>> getMailGroups(@Query("limit") int limit, @Query("scrollId") String scrollId);

    @POST("/mailGroup/subscribe")
    k<BaseModelWrap> subscribeMailGroups(@Body RequestBody body);

    @POST("/mailGroup/unsubscribe")
    k<BaseModelWrap> unsubscribe(@Body RequestBody body);

    /**
     * Retrofit sends incoming as the text "true" or "false".
     */
    @GET("/mailGroup/getMailList")
    k<ContainerModelWrap<Post>> getMailPosts(@Query("limit") int limit, @Query("scrollId") String scrollId, @Query("incoming") boolean incoming);

    @GET("/mailGroup/getSendList")
    k<ContainerModelWrap<Post>> getSentMailPosts(@Query("limit") int limit, @Query("scrollId") String scrollId);

    @POST("/mailGroup/deleteMail")
    k<BaseModelWrap> removeMail(@Body RequestBody body);

}
