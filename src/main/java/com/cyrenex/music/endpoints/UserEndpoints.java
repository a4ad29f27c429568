package com.cyrenex.music.endpoints;

import com.cyrenex.music.model.AppSettingConfig;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.model.InviteCode;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.Region;
import com.cyrenex.music.model.StarUserResult;
import com.cyrenex.music.model.UpdateInfo;
import com.cyrenex.music.model.UploadModel;
import com.cyrenex.music.model.User;

import io.reactivex.k;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths start with "/", so Retrofit resolves them from the host root. Paged calls here take
 * scrollId before limit, the reverse of SongEndpoints. getRegions puts parentId first. Callers
 * passing arguments by position must follow each signature exactly.
 */
public interface UserEndpoints {
    @POST("/login/wxLogin")
    k<ModelWrap<User>> login(@Body RequestBody requestBody);

    @POST("/login/qqLogin")
    k<ModelWrap<User>> qqLogin(@Body RequestBody requestBody);

    /**
     * Retrofit leaves out a query parameter whose value is null, so any of these three ids can be
     * skipped by passing null.
     */
    @GET("/user/getBriefByUserIdV3")
    k<ModelWrap<User>> getUser(@Query("userId") String userId, @Query("identifier") String identifier, @Query("spaceId") String spaceId);

    @POST("/user/updateProfile")
    k<ModelWrap<User>> updateProfile(@Body RequestBody requestBody);

    /**
     * versionCode is an int, so it is always sent, even when it is 0.
     */
    @GET("/system/checkUpdateV2")
    k<ModelWrap<UpdateInfo>> checkUpdate(@Query("versionName") String versionName, @Query("versionCode") int versionCode);

    @POST("/system/setAndroidNewVersionInfo")
    k<BaseModelWrap> updateAppUpdateLog(@Body RequestBody requestBody);

    /**
     * Results typed as Object carry no model class, so callers must read the returned structure
     * themselves.
     */
    @GET("/user/getInvitationCodeCategoryOptions")
    k<ContainerModelWrap<Object>> getInviteCodeBackgrounds();

    @POST("/user/customizeInvitationCode")
    k<ModelWrap<InviteCode>> createInviteCode(@Body RequestBody requestBody);

    @GET("/user/getInvitationCodeStats")
    k<ModelWrap<Object>> getMineInviteCodeInfo();

    @GET("/user/getInvitationCodeListWithOperation")
    k<ContainerModelWrap<InviteCode>> getInviteCodes(@Query("scrollId") String scrollId, @Query("limit") int limit);

    @GET("/user/getLoginInfo")
    k<ModelWrap<User>> loginNickname(@Query("nickname") String nickname);

    /**
     * The three upload-token calls differ only by path. Each returns a list wrapper rather than a
     * single model.
     */
    @POST("/file/getUploadToken")
    k<ContainerModelWrap<UploadModel>> getUploadToken(@Body RequestBody requestBody);

    @POST("/file/getUploadTokenKeepSuffix")
    k<ContainerModelWrap<UploadModel>> getUploadTokenKeepSuffix(@Body RequestBody requestBody);

    @POST("/file/getUploadToken4Amr2Mp3")
    k<ContainerModelWrap<UploadModel>> getUploadTokenForAmrToMp3(@Body RequestBody requestBody);

    @GET("/system/getSystemSettings")
    k<ModelWrap<AppSettingConfig>> getAppSettingConfig();

    @GET("/music/getRecentAudience")
    k<ContainerModelWrap<User>> getListenedMe(@Query("scrollId") String scrollId, @Query("limit") int limit);

    @GET("/region/getRegionList")
    k<ContainerModelWrap<Region>> getRegions(@Query("parentId") String parentId, @Query("scrollId") String scrollId, @Query("limit") int limit);

    @POST("/user/blockUser")
    k<BaseModelWrap> blockUser(@Body RequestBody requestBody);

    @POST("/user/unblockUser")
    k<BaseModelWrap> unblockUser(@Body RequestBody requestBody);

    @POST("/post/followAnchor")
    k<BaseModelWrap> followUser(@Body RequestBody requestBody);

    @POST("/post/reportPostUploadFailed")
    k<BaseModelWrap> reportQiNiuUploadError(@Body RequestBody requestBody);

    @POST("/post/unfollowAnchor")
    k<BaseModelWrap> unfollowUser(@Body RequestBody requestBody);

    @GET("/post/getMyFanList")
    k<ContainerModelWrap<User>> getFans(@Query("scrollId") String scrollId, @Query("limit") int limit);

    @GET("/post/getMyFollowList")
    k<ContainerModelWrap<User>> getFollowedUser(@Query("scrollId") String scrollId, @Query("limit") int limit);

    @GET("/user/getMyBlockList")
    k<ContainerModelWrap<User>> getBlockList(@Query("scrollId") String scrollId, @Query("limit") int limit);

    @POST("/feedback/complainUser")
    k<BaseModelWrap> reportUser(@Body RequestBody requestBody);

    @POST("/feedback/complainImage")
    k<BaseModelWrap> reportUserWallPhoto(@Body RequestBody requestBody);

    @POST("/user/makeFriends")
    k<BaseModelWrap> sayHi(@Body RequestBody requestBody);

    /**
     * Shares its path with checkFMRoomById. The server gets content from this call and studioId
     * from that one, never both.
     */
    @GET("/RoamMatch/getStudioInfo")
    k<ModelWrap<FMRoom>> checkFMRoom(@Query("content") String content);

    @POST("/RoamMatch/giftStarLight")
    k<BaseModelWrap> sendLight(@Body RequestBody requestBody);

    @GET("/RoamMatch/getStudioInfo")
    k<ModelWrap<FMRoom>> checkFMRoomById(@Query("studioId") String studioId);

    @POST("/user/doLikeProfile")
    k<ModelWrap<StarUserResult>> starUser(@Body RequestBody requestBody);

    @GET("/user/getStarBackgroundList")
    k<ContainerModelWrap<Picture>> getStarPictures(@Query("scrollId") String scrollId, @Query("limit") int limit);

    @GET("/post/getPostImageList")
    k<ContainerModelWrap<Picture>> getHistoryPostPic(@Query("scrollId") String scrollId, @Query("limit") int limit);

    @POST("/user/updateAudioMailSettings")
    k<BaseModelWrap> setAudioMailStatus(@Body RequestBody requestBody);

    @GET("/user/getSettings")
    k<ModelWrap<Object>> getMineConfig();

    @POST("/user/settings")
    k<BaseModelWrap> setMineConfig(@Body RequestBody requestBody);

    @GET("/user/followEachOtherList")
    k<ContainerModelWrap<User>> getFollowEachOtherUser(@Query("scrollId") String scrollId, @Query("limit") int limit);

    @POST("/recorder/reportData")
    k<BaseModelWrap> reportData(@Body RequestBody requestBody);

    @POST("/recorder/useApp")
    k<BaseModelWrap> reportUseAppTime(@Body RequestBody requestBody);
}
