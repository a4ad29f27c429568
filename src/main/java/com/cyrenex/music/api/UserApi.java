package com.cyrenex.music.api;

import com.cyrenex.music.model.AppSettingConfig;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.DataReport;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.model.Image;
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

import java.util.List;

/**
 * user service interface
 */
public interface UserApi {
    Observable<ModelWrap<User>> updatePhotoWall(List<Image> images);

    Observable<ModelWrap<User>> getUserProfile(String userId);


    /**
     * Sends the update log desc for versionCode; an empty desc is left out.
     */
    Observable<BaseModelWrap> updateAppUpdateLog(int versionCode, String desc);

    Observable<BaseModelWrap> sayHi(String anchorId);

    Observable<ModelWrap<User>> updateRegion(String parentRegionId, String regionId);


    Observable<ModelWrap<User>> loginNickname(String nickname);

    Observable<BaseModelWrap> unfollowUser(String anchorId);

    Observable<ModelWrap<User>> login(int type, String codeOrAccessToken, String openId);

    Observable<ModelWrap<User>> updateAvatar(String avatar);


    /**
     * Void, so the report gives no result to observe.
     */
    void reportQiNiuUploadError(String imageKey);

    Observable<BaseModelWrap> clearAudioResponse();

    Observable<ModelWrap<User>> updateSexual(int sexual);

    Observable<ModelWrap<AppSettingConfig>> getAppSettingConfig();

    Observable<ModelWrap<UpdateInfo>> checkUpdate(String versionName, int versionCode);


    /**
     * These list calls take the paging scrollId as a String and the page limit as an int.
     */
    Observable<ContainerModelWrap<User>> getBlockList(String scrollId, int limit);

    /**
     * Singer ids are Longs here, while user ids are Strings.
     */
    Observable<ModelWrap<User>> updateFavoriteSingers(List<Long> favoriteSingerIdList);

    Observable<ContainerModelWrap<Picture>> getHistoryPostPic(String scrollId, int limit);

    Observable<ContainerModelWrap<UploadModel>> getUploadTokens(int imageCount);

    /**
     * type and desc are sent alongside the reported user's id and the image list.
     */
    Observable<BaseModelWrap> reportUser(String userId, int type, String desc, List<Image> images);

    Observable<ContainerModelWrap<User>> getFollowEachOtherUser(String scrollId, int limit);

    Observable<BaseModelWrap> blockOrUnblockUser(User user);

    /**
     * imageKey is the key of the reported photo on the user's wall.
     */
    Observable<BaseModelWrap> reportUserWallPhoto(String userId, int type, String imageKey);

    Observable<BaseModelWrap> deactivateAudioMail();

    /**
     * Takes the same arguments as starUser and returns the same result type.
     */
    Observable<ModelWrap<StarUserResult>> unstarUser(String userId, int count);

    Observable<ContainerModelWrap<Picture>> getStarPictures(String scrollId, int limit);

    Observable<ModelWrap<StarUserResult>> starUser(String userId, int count);

    Observable<ModelWrap<FMRoom>> checkFMRoomById(String studioId);

    Observable<ModelWrap<FMRoom>> checkFMRoom(String content);

    Observable<ContainerModelWrap<User>> getFans(String scrollId, int limit);

    Observable<ContainerModelWrap<User>> getFollowedUser(String scrollId, int limit);

    Observable<ContainerModelWrap<InviteCode>> getInviteCodes(String scrollId, int limit);

    /**
     * Reports how long the app was in use, in milliseconds.
     */
    Observable<BaseModelWrap> reportUseAppTime(long durationTimeMillis);

    Observable<BaseModelWrap> followUser(String anchorId);

    Observable<ModelWrap<User>> getUserByIdentifier(String identifier);

    /**
     * Each update sends one profile field; getUserBySpaceId is a lookup. sex is an int,
     * birthdayMillis a long, and the rest Strings.
     */
    Observable<ModelWrap<User>> updateSex(int sex);

    Observable<ModelWrap<User>> updateStarBackground(String starBgImageId);

    Observable<ModelWrap<User>> updateNickname(String nickname);

    Observable<ModelWrap<User>> updateBirthday(long birthdayMillis);

    Observable<ModelWrap<User>> getUserBySpaceId(String spaceId);

    Observable<ModelWrap<User>> updateIntro(String intro);

    Observable<ContainerModelWrap<Region>> getRegions(String parentId, String scrollId, int limit);


    Observable<BaseModelWrap> activateAudioMail();


    /**
     * Void, so the report gives no result or error to observe.
     */
    void reportData(DataReport dataReport);

    /**
     * The signed-in user's own profile; fromCache false skips the HTTP cache.
     */
    Observable<ResponseData<User>> getMineInfo(boolean fromCache);

    /**
     * Asks for a verification code for the number; the country is the picker's ISO name code.
     */
    Observable<ResponseStatus> getSmsCode(String phoneNumber, String countryNameCode);

    /**
     * Binds the number, or replaces the bound one, when code is the one sent to it.
     */
    Observable<ResponseStatus> bindPhoneNumber(String phoneNumber, String code, String countryNameCode);

    /**
     * Removes the bound number when code is the one sent to it.
     */
    Observable<ResponseStatus> unbindPhoneNumber(String code);

    /**
     * Deletes the signed-in user's account; it cannot be restored.
     */
    Observable<BaseModelWrap> logoff();
}
