/*
 * Declares the account, profile, social-graph and app-update calls. Many look-ups return a User in
 * ResponseData and differ only in the key they search by: int id, long uid, name, phone, number,
 * email, code, token or account. Actions return a ResponseStatus, and list calls return
 * ContainerModelWrap pages keyed by page or by fetchSize.
 */
package com.cyrenex.music.api2;

import com.cyrenex.music.model.UpdateInfo;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.model.ImageSpec;
import com.cyrenex.music.model.InviteCode;
import com.cyrenex.music.model.LikedNotice;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.Region;
import com.cyrenex.music.model.DataReport;
import com.cyrenex.music.model.ResponseData;
import com.cyrenex.music.model.ResponseStatus;
import com.cyrenex.music.model.User;

import io.reactivex.Observable;

import java.util.List;

/**
 * Most calls return an Observable wrapping a response. saveUserConfig and setUserToken return void and give
 * the caller no result.
 */
public interface UserApi {

    Observable<ResponseStatus> checkToken(String token);

    /**
     * Takes the id as a String here, but as an int in getUserById and a long in getUserByUid, so
     * callers must pick the method matching the id type they hold.
     */
    Observable<ResponseData<User>> getUserInfo(String id);

    Observable<ResponseData<User>> getUserById(int id);

    /**
     * Searches by an int userId together with genre and name strings.
     */
    Observable<ResponseData<User>> findUser(int userId,
                                   String genre,
                                   String name);

    Observable<ResponseData<User>> getUserByName(String userName);

    Observable<ResponseData<User>> getUserByPhone(String userPhone);

    Observable<ResponseData<User>> getUserInfoByGenre(String uid, String genre);

    Observable<ResponseData<User>> getUserByUid(long uid);

    Observable<ResponseStatus> updateUser(User user);

    /**
     * Takes phone, code and title, while bindPhoneNumber further down takes the code with a user
     * id and an account id instead of a phone number.
     */
    Observable<ResponseStatus> bindPhoneNumber2(
            String phoneNumber,
            String authCode,
            String title);

    /**
     * Takes the phone and an sms string with a title, in the same shape as bindPhoneNumber2.
     */
    Observable<ResponseStatus> registerUser(
            String phone,
            String sms,
            String title);

    Observable<ResponseStatus> sendVerifyCode(String userPhone);

    Observable<ResponseStatus> setUserName(int userId, String userName);

    /**
     * updateUserWithTags takes these same three values plus a list of ImageSpec tags.
     */
    Observable<ResponseStatus> updateUserInfo(String userName,
                                     int userGender,
                                     String userHeadImage);

    Observable<ResponseStatus> clearSession();

    Observable<ResponseStatus> resetPassword();

    Observable<ResponseData<LikedNotice>> getUserPoints(
            String title,
            int version);

    Observable<ResponseData<LikedNotice>> getUserScore(
            String userId,
            int price);

    void saveUserConfig(DataReport report);

    Observable<ResponseStatus> bindAccount(String accountId);

    Observable<ContainerModelWrap<Region>> getRegions(
            String type,
            String userId,
            int page);

    Observable<ResponseStatus> bindPhoneNumber(
            String authCode,
            String userId,
            String accountId);

    Observable<ResponseStatus> logoff();

    Observable<ContainerModelWrap<Picture>> getStarPictures(
            String userId,
            int page);

    Observable<ContainerModelWrap<Picture>> getHistoryPostPic(
            String userId,
            int fetchSize);

    Observable<ContainerModelWrap<User>> getFans(
            String userId,
            int page);

    Observable<ContainerModelWrap<User>> getFollowedUser(
            String userId,
            int page);

    Observable<ContainerModelWrap<User>> getBlockList(
            String userId,
            int page);

    /**
     * Takes a fromCache flag and answers with a single User in ResponseData.
     */
    Observable<ResponseData<User>> getMineInfo(boolean fromCache);

    Observable<ResponseStatus> updateUserWithTags(
            String userName,
            int userGender,
            String userHeadImage,
            List<ImageSpec> tags);

    Observable<ResponseData<User>> getUsersByTags(List<ImageSpec> tags);

    Observable<ResponseData<User>> getUserByToken(String token);

    /**
     * Takes a list of long ids but answers with a single User in ResponseData, not a page.
     */
    Observable<ResponseData<User>> getUsersByIds(List<Long> ids);

    Observable<ResponseData<User>> getUserByAccount(String originAppName);

    Observable<ResponseData<User>> loginNickname(String nickName);

    Observable<ResponseStatus> disableUser();

    /**
     * Takes the target user as a long id.
     */
    Observable<ResponseStatus> followUser2(long toUserId);

    Observable<ResponseData<FMRoom>> checkFMRoomById(String id);

    /**
     * Takes an os string and an int version, and answers with UpdateInfo.
     */
    Observable<ResponseData<UpdateInfo>> checkUpdate(
            String os,
            int version);

    Observable<ResponseData<User>> getUserByNumber(String number);

    Observable<ResponseData<User>> getUserByEmail(String email);

    Observable<ResponseData<User>> getUserByCode(int code);

    /**
     * Takes a channelId, where checkFMRoomById takes a plain id; both answer with an FMRoom.
     */
    Observable<ResponseData<FMRoom>> checkFMRoom(String channelId);

    Observable<ContainerModelWrap<InviteCode>> getInviteCodes2(
            String userId,
            int fetchSize);

    Observable<ContainerModelWrap<User>> getUserItems(int page);

    void setUserToken(String token);
}
