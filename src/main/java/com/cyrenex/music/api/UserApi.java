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
import com.cyrenex.music.model.StarUserResult;
import com.cyrenex.music.model.UpdateInfo;
import com.cyrenex.music.model.UploadModel;
import com.cyrenex.music.model.User;

import io.reactivex.k;

import java.util.List;

/**
 * user service interface
 */
public interface UserApi {
    k<ModelWrap<User>> uploadUserAvatar(List<Image> images);

    k<ModelWrap<User>> getUserProfile(String id);


    /**
     * save is an int flag.
     */
    k<BaseModelWrap> setUserField(int save, String sessionId);

    k<BaseModelWrap> bindPhone(String phoneNum);

    k<ModelWrap<User>> loginByPassword(String phoneNo, String password);


    k<ModelWrap<User>> loginNickname(String nickname);

    k<BaseModelWrap> changePassword(String password);

    k<ModelWrap<User>> updateUserInfo(int save, String countryName, String photoUrl);

    k<ModelWrap<User>> getUserByPhone(String phoneNum);


    /**
     * Void, so setting the token gives no result to observe.
     */
    void setUserToken(String data);

    k<BaseModelWrap> sendHeartbeat();

    k<ModelWrap<User>> getUserSummary(int draftId);

    k<ModelWrap<AppSettingConfig>> getAppSettingConfig();

    k<ModelWrap<UpdateInfo>> checkUpdate(String versionName, int versionCode);


    /**
     * These list calls take skip as a String and userId as an int.
     */
    k<ContainerModelWrap<User>> getBlockList(String skip, int userId);

    /**
     * Ids are Longs here, while most user calls take String ids.
     */
    k<ModelWrap<User>> getUsersByIds(List<Long> userIds);

    k<ContainerModelWrap<Picture>> getHistoryPostPic(String userId, int lastId);

    k<ContainerModelWrap<UploadModel>> getUploadTokens(int type);

    /**
     * photoUrl, xx and number are sent alongside the image list.
     */
    k<BaseModelWrap> uploadUserPhotos(String photoUrl, int xx, String number, List<Image> images);

    k<ContainerModelWrap<User>> getUserSuggestions(String userId, int lastId);

    k<BaseModelWrap> saveUser(User user);

    /**
     * state is an int, and callback is passed through as a String.
     */
    k<BaseModelWrap> followUser2(String userId, int state, String callback);

    k<BaseModelWrap> logout();

    /**
     * Takes the same arguments as starUser2 and returns the same result type.
     */
    k<ModelWrap<StarUserResult>> unstarUser(String starUserId, int draftId);

    k<ContainerModelWrap<Picture>> getStarPictures(String photoUrl, int xx);

    k<ModelWrap<StarUserResult>> starUser2(String starUserId, int draftId);

    k<ModelWrap<FMRoom>> checkFMRoomById(String userId);

    k<ModelWrap<FMRoom>> checkFMRoom(String phoneNum);

    k<ContainerModelWrap<User>> getFans(String skip, int userId);

    k<ContainerModelWrap<User>> getFollowedUser(String skip, int userId);

    k<ContainerModelWrap<InviteCode>> getInviteCodes(String skip, int userId);

    /**
     * Takes only a long status, with no user id.
     */
    k<BaseModelWrap> unblockUser2(long status);

    k<BaseModelWrap> verifyCode(String phoneNum);

    k<ModelWrap<User>> getUserByToken(String password);

    /**
     * Each lookup keys on a different field. uId is an int, number a long, and the rest Strings.
     */
    k<ModelWrap<User>> getUserByUid(int uId);

    k<ModelWrap<User>> getUserByName(String twitPicName);

    k<ModelWrap<User>> getUserByAccount(String account);

    k<ModelWrap<User>> getUserByNumber(long number);

    k<ModelWrap<User>> getUserByNick(String twitNumNickname);

    k<ModelWrap<User>> getUserByEmail(String number);

    k<ContainerModelWrap<Region>> getRegions(String regionPath, String appType, int regionReference);


    k<BaseModelWrap> deleteAccount();


    /**
     * Void, so the report gives no result or error to observe.
     */
    void reportData2(DataReport dataReport);
}
