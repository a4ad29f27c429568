package com.cyrenex.music.api2;

import com.cyrenex.music.model.AppVersionInfo;
import com.cyrenex.music.model.ContainerResponse;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.model.ImageSpec;
import com.cyrenex.music.model.InviteCode;
import com.cyrenex.music.model.LikedNotice;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.RegionItem;
import com.cyrenex.music.model.ReportBase;
import com.cyrenex.music.model.ResponseData;
import com.cyrenex.music.model.ResponseStatus;
import com.cyrenex.music.model.User;
import com.cyrenex.music.model.UserItem;

import io.reactivex.k;

import java.util.List;

/**
 * Most calls return a k wrapping a response. saveUserConfig and setUserToken return void and give
 * the caller no result.
 */
public interface UserApi {

    k<ResponseStatus> checkToken(String token);

    k<ResponseData<User>> getUserInfo(String id);

    /**
     * Lookups differ in id type: getUserInfo takes a String, getUserById and findUser take an int,
     * getUserByUid takes a long. Pass the type each method declares.
     */
    k<ResponseData<User>> getUserById(int id);

    k<ResponseData<User>> findUser(int userId,
                                   String genre,
                                   String name);

    k<ResponseData<User>> getUserByName(String userName);

    k<ResponseData<User>> getUserByPhone(String userPhone);

    k<ResponseData<User>> getUserInfoByGenre(String uid, String genre);

    k<ResponseData<User>> getUserByUid(long uid);

    k<ResponseStatus> updateUser(User user);

    /**
     * bindPhoneNumber2 and bindPhoneNumber take different arguments. Their parameter lists are not
     * interchangeable.
     */
    k<ResponseStatus> bindPhoneNumber2(
            String phoneNumber,
            String authCode,
            String title);

    k<ResponseStatus> registerUser(
            String phone,
            String sms,
            String title);

    k<ResponseStatus> sendVerifyCode(String userPhone);

    k<ResponseStatus> setUserName(int userId, String userName);

    k<ResponseStatus> updateUserInfo(String userName,
                                     int userGender,
                                     String userHeadImage);

    k<ResponseStatus> clearSession();

    k<ResponseStatus> resetPassword();

    k<ResponseData<LikedNotice>> getUserPoints(
            String title,
            int version);

    k<ResponseData<LikedNotice>> getUserScore(
            String userId,
            int price);

    void saveUserConfig(ReportBase report);

    k<ResponseStatus> bindAccount(String accountId);

    k<ContainerResponse<RegionItem>> getRegions(
            String type,
            String userId,
            int page);

    k<ResponseStatus> bindPhoneNumber(
            String authCode,
            String userId,
            String accountId);

    k<ResponseStatus> logoff();

    k<ContainerResponse<Picture>> getStarPictures(
            String userId,
            int page);

    k<ContainerResponse<Picture>> getHistoryPostPic(
            String userId,
            int fetchSize);

    k<ContainerResponse<User>> getFans(
            String userId,
            int page);

    k<ContainerResponse<User>> getFollowedUser(
            String userId,
            int page);

    k<ContainerResponse<User>> getBlockList(
            String userId,
            int page);

    /**
     * fromCache chooses between cached and fresh data for the current user.
     */
    k<ResponseData<User>> getMineInfo(boolean fromCache);

    /**
     * Same fields as updateUserInfo, plus a tag list.
     */
    k<ResponseStatus> updateUserWithTags(
            String userName,
            int userGender,
            String userHeadImage,
            List<ImageSpec> tags);

    k<ResponseData<User>> getUsersByTags(List<ImageSpec> tags);

    k<ResponseData<User>> getUserByToken(String token);

    /**
     * Ids are passed as Long, while the single lookup above takes an int.
     */
    k<ResponseData<User>> getUsersByIds(List<Long> ids);

    k<ResponseData<User>> getUserByAccount(String originAppName);

    k<ResponseData<User>> loginNickname(String nickName);

    k<ResponseStatus> disableUser();

    /**
     * Takes the target user's id as a long.
     */
    k<ResponseStatus> followUser2(long toUserId);

    k<ResponseData<FMRoom>> checkFMRoomById(String id);

    /**
     * The os string and an int version number are sent together.
     */
    k<ResponseData<AppVersionInfo>> checkUpdate(
            String os,
            int version);

    k<ResponseData<User>> getUserByNumber(String number);

    k<ResponseData<User>> getUserByEmail(String email);

    k<ResponseData<User>> getUserByCode(int code);

    k<ResponseData<FMRoom>> checkFMRoom(String channelId);

    /**
     * Paged by fetchSize alone, with no page or cursor.
     */
    k<ContainerResponse<InviteCode>> getInviteCodes2(
            String userId,
            int fetchSize);

    k<ContainerResponse<UserItem>> getUserItems(int page);

    void setUserToken(String token);
}
