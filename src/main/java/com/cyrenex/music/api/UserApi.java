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
    Observable<ModelWrap<User>> uploadUserAvatar(List<Image> images);

    Observable<ModelWrap<User>> getUserProfile(String id);


    /**
     * save is an int flag.
     */
    Observable<BaseModelWrap> setUserField(int save, String sessionId);

    Observable<BaseModelWrap> bindPhone(String phoneNum);

    Observable<ModelWrap<User>> loginByPassword(String phoneNo, String password);


    Observable<ModelWrap<User>> loginNickname(String nickname);

    Observable<BaseModelWrap> unfollowUser(String anchorId);

    Observable<ModelWrap<User>> updateUserInfo(int save, String countryName, String photoUrl);

    Observable<ModelWrap<User>> getUserByPhone(String phoneNum);


    /**
     * Void, so setting the token gives no result to observe.
     */
    void setUserToken(String data);

    Observable<BaseModelWrap> sendHeartbeat();

    Observable<ModelWrap<User>> getUserSummary(int draftId);

    Observable<ModelWrap<AppSettingConfig>> getAppSettingConfig();

    Observable<ModelWrap<UpdateInfo>> checkUpdate(String versionName, int versionCode);


    /**
     * These list calls take skip as a String and userId as an int.
     */
    Observable<ContainerModelWrap<User>> getBlockList(String skip, int userId);

    /**
     * Ids are Longs here, while most user calls take String ids.
     */
    Observable<ModelWrap<User>> getUsersByIds(List<Long> userIds);

    Observable<ContainerModelWrap<Picture>> getHistoryPostPic(String userId, int lastId);

    Observable<ContainerModelWrap<UploadModel>> getUploadTokens(int type);

    /**
     * photoUrl, xx and number are sent alongside the image list.
     */
    Observable<BaseModelWrap> uploadUserPhotos(String photoUrl, int xx, String number, List<Image> images);

    Observable<ContainerModelWrap<User>> getUserSuggestions(String userId, int lastId);

    Observable<BaseModelWrap> saveUser(User user);

    /**
     * state is an int, and callback is passed through as a String.
     */
    Observable<BaseModelWrap> followUser2(String userId, int state, String callback);

    Observable<BaseModelWrap> logout();

    /**
     * Takes the same arguments as starUser2 and returns the same result type.
     */
    Observable<ModelWrap<StarUserResult>> unstarUser(String starUserId, int draftId);

    Observable<ContainerModelWrap<Picture>> getStarPictures(String photoUrl, int xx);

    Observable<ModelWrap<StarUserResult>> starUser2(String starUserId, int draftId);

    Observable<ModelWrap<FMRoom>> checkFMRoomById(String userId);

    Observable<ModelWrap<FMRoom>> checkFMRoom(String phoneNum);

    Observable<ContainerModelWrap<User>> getFans(String skip, int userId);

    Observable<ContainerModelWrap<User>> getFollowedUser(String skip, int userId);

    Observable<ContainerModelWrap<InviteCode>> getInviteCodes(String skip, int userId);

    /**
     * Takes only a long status, with no user id.
     */
    Observable<BaseModelWrap> unblockUser2(long status);

    Observable<BaseModelWrap> verifyCode(String phoneNum);

    Observable<ModelWrap<User>> getUserByToken(String password);

    /**
     * Each lookup keys on a different field. uId is an int, number a long, and the rest Strings.
     */
    Observable<ModelWrap<User>> getUserByUid(int uId);

    Observable<ModelWrap<User>> getUserByName(String twitPicName);

    Observable<ModelWrap<User>> getUserByAccount(String account);

    Observable<ModelWrap<User>> getUserByNumber(long number);

    Observable<ModelWrap<User>> getUserByNick(String twitNumNickname);

    Observable<ModelWrap<User>> getUserByEmail(String number);

    Observable<ContainerModelWrap<Region>> getRegions(String regionPath, String appType, int regionReference);


    Observable<BaseModelWrap> deleteAccount();


    /**
     * Void, so the report gives no result or error to observe.
     */
    void reportData2(DataReport dataReport);

    /**
     * The signed-in user's own profile; fromCache false skips the HTTP cache.
     */
    Observable<ResponseData<User>> getMineInfo(boolean fromCache);

    /**
     * Asks for a verification code for the number; the country is the picker's ISO name code.
     */
    Observable<ResponseStatus> getSmsCode2(String phoneNumber, String countryNameCode);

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
