/*
 * Client for posts, questions, comments, mail and likes, holding no fields of its own. Paging
 * reads pass their arguments through, sometimes reordered or with a fixed extra value appended.
 * Single-field writes wrap a postId and optional flags. Bodies carrying image lists are built as
 * model objects and serialized with GsonProvider.get(). Several public methods share one endpoint:
 * answerQuestion serves text answers, audio answers and voice mail, and sendAudioMail serves both
 * user-mail methods, so only the body keys tell those calls apart.
 */
package com.cyrenex.music.client;

import com.cyrenex.common.json.GsonProvider;
import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.endpoints.PostsEndpoints;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.Comment;
import com.cyrenex.music.model.CommentServerModel;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.CreateServerModel;
import com.cyrenex.music.model.Image;
import com.cyrenex.music.model.MailGroupSubscribeServerModel;
import com.cyrenex.music.model.MailServerModel;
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

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method forwards to this.service and returns with subscribeOn(Schedulers.io()), so nothing is sent
 * until the caller subscribes. Some bodies are built with org.json and go through jsonRequestBody;
 * others are Gson-serialized models that go through toRequestBody.
 */
public class PostsServiceImpl extends BaseApiService<PostsEndpoints> implements PostApi {
    @Override
    public Observable<ContainerModelWrap<Post>> getHotCollectedPosts(int limit, String scrollId, int type) {
        // The endpoint takes type first, then limit and scrollId.
        return this.service.getHotCollectedPosts(type, limit, scrollId).subscribeOn(Schedulers.io());
    }

    /**
     * Takes no arguments and wraps a single RecommendSwapPosts rather than a paged container.
     */
    @Override
    public Observable<ModelWrap<RecommendSwapPosts>> getRecommendSwapQuestions() {
        return this.service.getRecommendSwapQuestions().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<QuestionCategory>> getQuestionCategories(int postSubcategory) {
        // The first argument is always 10; only postSubcategory comes from the caller.
        return this.service.getRecommendPostTypes(10, postSubcategory).subscribeOn(Schedulers.io());
    }

    /**
     * Always passes the fixed value 1 to getDiscoverCategoryQuestions; callers have no way to
     * change it.
     */
    @Override
    public Observable<ContainerModelWrap<QuestionCategoryGroup>> getQuestionCategoryGroups() {
        return this.service.getDiscoverCategoryQuestions(1).subscribeOn(Schedulers.io());
    }

    /**
     * Pages questions in one category; categoryId, limit and scrollId keep their order.
     */
    @Override
    public Observable<ContainerModelWrap<QuestionPost>> getCategoryQuestions(String categoryId, int limit, String scrollId) {
        return this.service.getCategoryQuestions(categoryId, limit, scrollId).subscribeOn(Schedulers.io());
    }

    /**
     * Same paging shape as getCategoryQuestions, keyed by userId instead.
     */
    @Override
    public Observable<ContainerModelWrap<QuestionPost>> getUserQuestions(String userId, int limit, String scrollId) {
        return this.service.getUserQuestions(userId, limit, scrollId).subscribeOn(Schedulers.io());
    }

    /**
     * Pages the current favorites with only a limit and a scroll id; no user id is sent.
     */
    @Override
    public Observable<ContainerModelWrap<QuestionPost>> getFavoriteQuestions(int limit, String scrollId) {
        return this.service.getFavoriteQuestions(limit, scrollId).subscribeOn(Schedulers.io());
    }

    /**
     * submissionType is a String passed through as given; nothing here validates it.
     */
    @Override
    public Observable<BaseModelWrap> askQuestion(String text, String submissionType) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("text", text);
            jSONObject.put("submissionType", submissionType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.askQuestion(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    /**
     * beforeScrollId takes the scroll position in the same slot other pagers use for scrollId.
     */
    @Override
    public Observable<ContainerModelWrap<Post>> getPublicBeforePosts(int limit, String beforeScrollId) {
        return this.service.getPublicBeforePosts(limit, beforeScrollId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<Post>> getMailGroups(int limit, String scrollId) {
        return this.service.getMailGroups(limit, scrollId).subscribeOn(Schedulers.io());
    }

    /**
     * incoming is forwarded as the third argument; getSentMailPosts is a separate endpoint rather
     * than this call with another flag.
     */
    @Override
    public Observable<ContainerModelWrap<Post>> getMailPosts(int limit, String scrollId, boolean incoming) {
        return this.service.getMailPosts(limit, scrollId, incoming).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<Post>> getSentMailPosts(int limit, String scrollId) {
        return this.service.getSentMailPosts(limit, scrollId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<Post>> getUserAudioPosts(String userId, int limit, String scrollId) {
        return this.service.getUserAudioPosts(userId, limit, scrollId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<Post>> getUserPosts(String userId, int limit, String scrollId) {
        return this.service.getUserPosts(userId, limit, scrollId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<Post>> getPublicPosts(int limit, String scrollId) {
        return this.service.getPublicPosts(limit, scrollId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<QuestionPost>> getPosts(int limit, String scrollId) {
        return this.service.getPosts(limit, scrollId).subscribeOn(Schedulers.io());
    }

    /**
     * The body is {"postId": ...}, the same as in likePost, toggleStarPost, removeMail and
     * blockQuestion; only the endpoint differs.
     */
    @Override
    public Observable<BaseModelWrap> removePost(String postId) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("postId", postId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.removePost(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    /**
     * Returns a StarResult, while toggleStarPost, with the same body, returns a StarPostResult.
     */
    @Override
    public Observable<ModelWrap<StarResult>> likePost(String postId) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("postId", postId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.likePost(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<StarPostResult>> toggleStarPost(String postId) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("postId", postId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.toggleStarPost(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    /**
     * Unlike most writes here, the reply is typed as MessageResult; type is forwarded as an int
     * without mapping.
     */
    @Override
    public Observable<ModelWrap<MessageResult>> reportPost(String postId, int type) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("postId", postId);
            jSONObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.reportPost(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    /**
     * Both fields are sent as given, so a null newTitle drops that key from the body.
     */
    @Override
    public Observable<BaseModelWrap> updateAudioTitle(String postId, String newTitle) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("postId", postId);
            jSONObject.put("newTitle", newTitle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.updateAudioTitle(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> removeMail(String postId) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("postId", postId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.removeMail(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> setAnswerNoticeEnabled(String postId, boolean enableAnswerNotice) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("postId", postId);
            // enableAnswerNotice is sent to blockQuestionNotice, so true asks for answer
            // notices to stay on.
            jSONObject.put("enableAnswerNotice", enableAnswerNotice);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.blockQuestionNotice(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> blockQuestion(String postId) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("postId", postId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.blockQuestion(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    /**
     * Sends the whole id list and one flag in a single request, so every listed postId gets the
     * same subscribe value; an empty list is passed on unchecked.
     */
    @Override
    public Observable<BaseModelWrap> subscribeMailGroups(List<String> postIds, boolean subscribe) {
        return this.service.subscribeMailGroups(toRequestBody(GsonProvider.get().toJson(new MailGroupSubscribeServerModel(postIds, subscribe)))).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> collectQuestion(String postId, boolean needCancel) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("postId", postId);
            // needCancel is sent to favorite, so true asks for the favorite to be removed.
            jSONObject.put("needCancel", needCancel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.favorite(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> toggleToppingPost(String postId, int status) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("postId", postId);
            // status is forwarded unchanged.
            jSONObject.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.toggleToppingPost(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<User>> getPostFollowedUsers(String postId, String scrollId, int limit) {
        // The endpoint takes limit before scrollId, the reverse of this signature.
        return this.service.getPostFollowedUsers(postId, limit, scrollId).subscribeOn(Schedulers.io());
    }

    /**
     * Pages a post's comments with postId, limit and scrollId in signature order.
     */
    @Override
    public Observable<ContainerModelWrap<Comment>> getComments(String postId, int limit, String scrollId) {
        return this.service.getComments(postId, limit, scrollId).subscribeOn(Schedulers.io());
    }

    /**
     * Appends the fixed value 5 as a fourth argument after the caller's paging values.
     */
    @Override
    public Observable<ContainerModelWrap<Comment>> getStaredComments(String postId, int limit, String scrollId) {
        return this.service.getStaredComments(postId, limit, scrollId, 5).subscribeOn(Schedulers.io());
    }

    /**
     * userId moves to the last position, matching the endpoint's parameter order.
     */
    @Override
    public Observable<ContainerModelWrap<Comment>> getUserComments(String postId, int limit, String scrollId, String userId) {
        return this.service.getUserComments(postId, limit, scrollId, userId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<Post>> answerQuestion(String refPostId, String text, List<Image> imageList, int to) {
        // Goes to answerQuestion with a list of images and the caller's "to" as the last argument.
        return this.service.answerQuestion(toRequestBody(GsonProvider.get().toJson(new CommentServerModel(refPostId, text, imageList, to)))).subscribeOn(Schedulers.io());
    }

    /**
     * Builds a CommentServerModel from a single Image with the fixed last value 1 and sends it to
     * reply; replyPost builds the same body for a different endpoint.
     */
    @Override
    public Observable<ModelWrap<Comment>> addComment(String refPostId, String text, Image image) {
        return this.service.reply(toRequestBody(GsonProvider.get().toJson(new CommentServerModel(refPostId, text, image, 1)))).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<Post>> sendMail(String refPostId, String text, List<Image> imageList, boolean anonymous) {
        // The first slot of MailServerModel is null and refPostId fills the second. sendMailToUser
        // swaps these, so keep the slot order when editing either method.
        return this.service.sendMail(toRequestBody(GsonProvider.get().toJson(new MailServerModel(null, refPostId, text, imageList, anonymous)))).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<Post>> sendMailToUser(String userId, String text, List<Image> imageList, boolean anonymous) {
        // userId fills the first slot and the second is null; the send goes to sendAudioMail.
        return this.service.sendAudioMail(toRequestBody(GsonProvider.get().toJson(new MailServerModel(userId, null, text, imageList, anonymous)))).subscribeOn(Schedulers.io());
    }

    /**
     * Only text and the image list go into CreateServerModel; no reference post is involved.
     */
    @Override
    public Observable<ModelWrap<Post>> createPostFromImages(String text, List<Image> imageList) {
        return this.service.create(toRequestBody(GsonProvider.get().toJson(new CreateServerModel(text, imageList)))).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<Post>> answerQuestionWithAudio(String refPostId, String audioKey, String musicUrl, int to) {
        // Shares the endpoint with answerQuestion and sendVoiceMail. This variant sends an audio key,
        // the referenced post, a music URL and the "to" value.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("audioKey", audioKey);
            jSONObject.put("refPostId", refPostId);
            jSONObject.put("musicUrl", musicUrl);
            jSONObject.put("to", to);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.answerQuestion(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    /**
     * Posts a JSON body to sendAudioMail, the same endpoint sendMailToUser reaches with a Gson
     * body, with userId in place of refPostId.
     */
    @Override
    public Observable<ModelWrap<Post>> sendVoiceMailToUser(String userId, String audioKey, boolean anonymous) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("audioKey", audioKey);
            jSONObject.put("userId", userId);
            jSONObject.put("anonymous", anonymous);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.sendAudioMail(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<Post>> sendVoiceMail(String refPostId, String audioKey, boolean anonymous) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("audioKey", audioKey);
            jSONObject.put("refPostId", refPostId);
            // Same keys as answerQuestionWithAudio except "anonymous", which replaces musicUrl and to.
            jSONObject.put("anonymous", anonymous);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.answerQuestion(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<StarResult>> followPost(String postId, int clickCount) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("postId", postId);
            // clickCount is added only when positive, e.g. 3 sends "clickCount":3, while 0 or -2
            // leaves the key out entirely.
            if (clickCount > 0) {
                jSONObject.put("clickCount", clickCount);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.followPost(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    /**
     * postId is passed as a direct argument; the reply wraps a single Post.
     */
    @Override
    public Observable<ModelWrap<Post>> getPost(String postId) {
        return this.service.getPost(postId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<Post>> replyPost(String postId, String text, Image image) {
        // The same body as addComment, sent to replyPost (publishPost).
        return this.service.replyPost(toRequestBody(GsonProvider.get().toJson(new CommentServerModel(postId, text, image, 1)))).subscribeOn(Schedulers.io());
    }
}
