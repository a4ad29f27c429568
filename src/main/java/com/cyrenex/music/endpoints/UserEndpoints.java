/*
 * Lists the user, account, social, upload-token and settings calls of the backend as a Retrofit
 * interface, each returning an RxJava Observable of a response wrapper. POST calls carry a
 * caller-built okhttp RequestBody, except logoff, which sends none. GET calls pass plain query
 * parameters, and paged lists take a scrollId cursor with a limit. Several calls share one server
 * path and differ only in the parameters or result type they declare.
 */
package com.cyrenex.music.endpoints;

import com.cyrenex.music.model.AppSettingConfig;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.model.InviteCode;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.Region;
import com.cyrenex.music.model.ResponseData;
import com.cyrenex.music.model.ResponseStatus;
import com.cyrenex.music.model.StarUserResult;
import com.cyrenex.music.model.UpdateInfo;
import com.cyrenex.music.model.UploadModel;
import com.cyrenex.music.model.User;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserEndpoints {
    /**
     * login and qqLogin post to separate paths but both decode a User, so a caller can handle the
     * result of either the same way.
     */
    @POST("/login/wxLogin")
    Observable<ModelWrap<User>> login(@Body RequestBody requestBody);

    @POST("/login/qqLogin")
    Observable<ModelWrap<User>> qqLogin(@Body RequestBody requestBody);

    /**
     * Retrofit leaves out a query parameter whose String value is null, so a caller may pass null
     * for any of these three it lacks.
     */
    @GET("/user/getBriefByUserIdV3")
    Observable<ModelWrap<User>> getUser(@Query("userId") String userId, @Query("identifier") String identifier, @Query("spaceId") String spaceId);

    /**
     * The same path as getUser, typed for the api2 envelope. A null cacheControl sends no header.
     */
    @GET("/user/getBriefByUserIdV3")
    Observable<ResponseData<User>> getMineInfo(@Query("userId") String userId, @Header("Cache-Control") String cacheControl);

    /**
     * The three phone-number calls decode into ResponseStatus instead of the BaseModelWrap used by
     * most other write calls here.
     */
    @POST("/user/sendVerifyCode")
    Observable<ResponseStatus> sendVerifyCode(@Body RequestBody requestBody);

    @POST("/user/bindPhoneNumber")
    Observable<ResponseStatus> bindPhoneNumber(@Body RequestBody requestBody);

    @POST("/user/unbindPhoneNumber")
    Observable<ResponseStatus> unbindPhoneNumber(@Body RequestBody requestBody);

    /**
     * The only POST in this interface without a body parameter.
     */
    @POST("/user/logoff")
    Observable<BaseModelWrap> logoff();

    @POST("/user/updateProfile")
    Observable<ModelWrap<User>> updateProfile(@Body RequestBody requestBody);

    /**
     * Sends a version name and an integer version code as query parameters and decodes an
     * UpdateInfo.
     */
    @GET("/system/checkUpdateV2")
    Observable<ModelWrap<UpdateInfo>> checkUpdate(@Query("versionName") String versionName, @Query("versionCode") int versionCode);

    @POST("/system/setAndroidNewVersionInfo")
    Observable<BaseModelWrap> updateAppUpdateLog(@Body RequestBody requestBody);

    /**
     * Declared with Object as the payload type, like getMineInviteCodeInfo and getMineConfig, so
     * callers receive an untyped value and must inspect it themselves.
     */
    @GET("/user/getInvitationCodeCategoryOptions")
    Observable<ContainerModelWrap<Object>> getInviteCodeBackgrounds();

    @POST("/user/customizeInvitationCode")
    Observable<ModelWrap<InviteCode>> createInviteCode(@Body RequestBody requestBody);

    @GET("/user/getInvitationCodeStats")
    Observable<ModelWrap<Object>> getMineInviteCodeInfo();

    /**
     * Unlike the song lists, the paged user calls put scrollId before limit, so positional
     * arguments must follow each declaration.
     */
    @GET("/user/getInvitationCodeListWithOperation")
    Observable<ContainerModelWrap<InviteCode>> getInviteCodes(@Query("scrollId") String scrollId, @Query("limit") int limit);

    @GET("/user/getLoginInfo")
    Observable<ModelWrap<User>> loginNickname(@Query("nickname") String nickname);

    /**
     * The three upload-token calls post the same kind of body and decode a list of UploadModel;
     * they differ only in server path, so the caller picks the variant by the method it invokes.
     */
    @POST("/file/getUploadToken")
    Observable<ContainerModelWrap<UploadModel>> getUploadToken(@Body RequestBody requestBody);

    @POST("/file/getUploadTokenKeepSuffix")
    Observable<ContainerModelWrap<UploadModel>> getUploadTokenKeepSuffix(@Body RequestBody requestBody);

    @POST("/file/getUploadToken4Amr2Mp3")
    Observable<ContainerModelWrap<UploadModel>> getUploadTokenForAmrToMp3(@Body RequestBody requestBody);

    @GET("/system/getSystemSettings")
    Observable<ModelWrap<AppSettingConfig>> getAppSettingConfig();

    @GET("/music/getRecentAudience")
    Observable<ContainerModelWrap<User>> getListenedMe(@Query("scrollId") String scrollId, @Query("limit") int limit);

    /**
     * Takes a parentId on top of the usual scrollId and limit paging.
     */
    @GET("/region/getRegionList")
    Observable<ContainerModelWrap<Region>> getRegions(@Query("parentId") String parentId, @Query("scrollId") String scrollId, @Query("limit") int limit);

    @POST("/user/blockUser")
    Observable<BaseModelWrap> blockUser(@Body RequestBody requestBody);

    @POST("/user/unblockUser")
    Observable<BaseModelWrap> unblockUser(@Body RequestBody requestBody);

    @POST("/post/followAnchor")
    Observable<BaseModelWrap> followUser(@Body RequestBody requestBody);

    @POST("/post/reportPostUploadFailed")
    Observable<BaseModelWrap> reportQiNiuUploadError(@Body RequestBody requestBody);

    @POST("/post/unfollowAnchor")
    Observable<BaseModelWrap> unfollowUser(@Body RequestBody requestBody);

    @GET("/post/getMyFanList")
    Observable<ContainerModelWrap<User>> getFans(@Query("scrollId") String scrollId, @Query("limit") int limit);

    @GET("/post/getMyFollowList")
    Observable<ContainerModelWrap<User>> getFollowedUser(@Query("scrollId") String scrollId, @Query("limit") int limit);

    @GET("/user/getMyBlockList")
    Observable<ContainerModelWrap<User>> getBlockList(@Query("scrollId") String scrollId, @Query("limit") int limit);

    @POST("/feedback/complainUser")
    Observable<BaseModelWrap> reportUser(@Body RequestBody requestBody);

    @POST("/feedback/complainImage")
    Observable<BaseModelWrap> reportUserWallPhoto(@Body RequestBody requestBody);

    @POST("/user/makeFriends")
    Observable<BaseModelWrap> sayHi(@Body RequestBody requestBody);

    /**
     * checkFMRoom and checkFMRoomById hit the same path; one sends a content query, the other a
     * studioId, and both decode an FMRoom.
     */
    @GET("/RoamMatch/getStudioInfo")
    Observable<ModelWrap<FMRoom>> checkFMRoom(@Query("content") String content);

    @POST("/RoamMatch/giftStarLight")
    Observable<BaseModelWrap> sendLight(@Body RequestBody requestBody);

    @GET("/RoamMatch/getStudioInfo")
    Observable<ModelWrap<FMRoom>> checkFMRoomById(@Query("studioId") String studioId);

    /**
     * Returns a StarUserResult payload, unlike followUser and blockUser, which return only the
     * base wrapper.
     */
    @POST("/user/doLikeProfile")
    Observable<ModelWrap<StarUserResult>> starUser(@Body RequestBody requestBody);

    @GET("/user/getStarBackgroundList")
    Observable<ContainerModelWrap<Picture>> getStarPictures(@Query("scrollId") String scrollId, @Query("limit") int limit);

    @GET("/post/getPostImageList")
    Observable<ContainerModelWrap<Picture>> getHistoryPostPic(@Query("scrollId") String scrollId, @Query("limit") int limit);

    @POST("/user/updateAudioMailSettings")
    Observable<BaseModelWrap> setAudioMailStatus(@Body RequestBody requestBody);

    @GET("/user/getSettings")
    Observable<ModelWrap<Object>> getMineConfig();

    @POST("/user/settings")
    Observable<BaseModelWrap> setMineConfig(@Body RequestBody requestBody);

    @GET("/user/followEachOtherList")
    Observable<ContainerModelWrap<User>> getFollowEachOtherUser(@Query("scrollId") String scrollId, @Query("limit") int limit);

    @POST("/recorder/reportData")
    Observable<BaseModelWrap> reportData(@Body RequestBody requestBody);

    @POST("/recorder/useApp")
    Observable<BaseModelWrap> reportUseAppTime(@Body RequestBody requestBody);
}
