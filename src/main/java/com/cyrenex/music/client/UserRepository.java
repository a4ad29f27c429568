package com.cyrenex.music.client;

import android.text.TextUtils;

import com.cyrenex.common.json.GsonProvider;
import com.cyrenex.common.log.Logger;
import com.cyrenex.music.endpoints.UserEndpoints;
import com.cyrenex.music.model.AppSettingConfig;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.DataReport;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.model.Image;
import com.cyrenex.music.model.InviteCode;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.PhotoWallServerModel;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.Region;
import com.cyrenex.music.model.ReportServerModel;
import com.cyrenex.music.model.ResponseData;
import com.cyrenex.music.model.ResponseStatus;
import com.cyrenex.music.model.SingersServerModel;
import com.cyrenex.music.model.StarUserResult;
import com.cyrenex.music.model.UpdateInfo;
import com.cyrenex.music.model.UploadModel;
import com.cyrenex.music.model.User;
import com.cyrenex.music.model.WallPhotoReportServerModel;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.service.PreferenceUserService;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method maps its arguments onto one service endpoint and applies
 * subscribeOn(Schedulers.io()). The body is either a JSONObject or the Gson output of a request
 * model. put cannot throw for the literal keys and string, int or long values used here, but a
 * null value drops its key. Only setUserToken and reportData2 subscribe themselves; every other
 * method leaves that to the caller.
 */
public class UserRepository extends BaseApiService<UserEndpoints> implements UserApi{
    public UserRepository() {
    }

    @Override
    public Observable<BaseModelWrap> uploadUserPhotos(String restTime, int upVoteCount, String domain, List<Image> images) {
        // The JSON keys come from how Gson maps ReportServerModel, not from literals here. The
        // constructor takes restTime, upVoteCount, domain and images in that order.
        return this.service
                .reportUser(
                                jsonRequestBody(
                                        GsonProvider.get().
                                                toJson(
                                                        new ReportServerModel(
                                                                restTime,
                                                                upVoteCount,
                                                                domain,
                                                                images
                                                        )
                                                )
                                ))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> followUser2(String userId, int pageSize, String pagingToken) {
        return this.service
                .reportUserWallPhoto(
                                jsonRequestBody(
                                        GsonProvider.get().toJson(
                                                new WallPhotoReportServerModel(
                                                        userId,
                                                        pageSize,
                                                        pagingToken
                                                )
                                        )
                                )
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<User>> getUserSuggestions(String domain, int pageSize) {
        return this.service
                .getFollowEachOtherUser(domain, pageSize)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<FMRoom>> checkFMRoom(String roomId) {
        return this.service
                .checkFMRoom(roomId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<FMRoom>> checkFMRoomById(String channelId) {
        return this.service
                .checkFMRoomById(channelId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<UpdateInfo>> checkUpdate(String marketChannel, int source) {
        return this.service
                .checkUpdate(marketChannel, source)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<StarUserResult>> starUser2(String musicId, int source) {
        // The parameter named source is sent as "count", and "source" is fixed at 3. unstarUser
        // differs only by sending 2. For example, starUser2("42", 5) sends
        // {"userId":"42","source":3,"count":5}.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", musicId);
            json.put("source", 3);
            json.put("count", source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service
                .starUser(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<StarUserResult>> unstarUser(String musicId, int score) {
        // This builds the same body as starUser2 with "source" set to 2 and goes to the same
        // starUser endpoint. score becomes "count".
        JSONObject json = new JSONObject();
        try {
            json.put("userId", musicId);
            json.put("source", 2);
            json.put("count", score);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service
                .starUser(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<User>> getUserProfile(String userId) {
        // getUser takes three positional values, and each caller sets exactly one of them. Here it
        // is the first, in getUserByToken the second and in getUserByNick the third. Moving the
        // value to another position changes which parameter receives it.
        return this.service.
                getUser(userId, null, null)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<AppSettingConfig>> getAppSettingConfig() {
        return this.service
                .getAppSettingConfig()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<User>> getBlockList(String domain, int pageSize) {
        return this.service
                .getBlockList(domain, pageSize)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<User>> getFans(String domain, int pageSize) {
        return this.service
                .getFans(domain, pageSize)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<User>> getFollowedUser(String domain, int pageSize) {
        return this.service
                .getFollowedUser(domain, pageSize)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<Picture>> getHistoryPostPic(String domain, int pageSize) {
        return this.service
                .getHistoryPostPic(domain, pageSize)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<Region>> getRegions(String restTime, String domain, int hasMoreInfo) {
        return this.service
                .getRegions(restTime, domain, hasMoreInfo)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<Picture>> getStarPictures(String restTime, int pageSize) {
        return this.service
                .getStarPictures(restTime, pageSize)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<InviteCode>> getInviteCodes(String restTime, int pageSize) {
        return this.service
                .getInviteCodes(restTime, pageSize)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<User>> loginNickname(String domain) {
        return this.service.loginNickname(domain).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> unfollowUser(String anchorId) {
        JSONObject json = new JSONObject();
        try {
            json.put("anchorId", anchorId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service
                .unfollowUser(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void setUserToken(String domain) {
        JSONObject json = new JSONObject();
        try {
            json.put("imageKey", domain);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This method subscribes itself and returns nothing, so the call starts the request and
        // its success result is never observed; failures are only logged. The value named domain
        // is sent as "imageKey".
        this.service
                .reportQiNiuUploadError(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io())
                .subscribe(Functions.emptyConsumer(), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.errorWithCause("UserRepository", "", throwable);
                    }
                });
    }

    @Override
    public Observable<ModelWrap<User>> getUserByAccount(String domain) {
        JSONObject json = new JSONObject();
        try {
            json.put("nickname", domain);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Every updateProfile call in this class sends only the keys its own method adds, which
        // here is just "nickname". Other profile fields are absent from the request.
        return this.service
                .updateProfile(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<User>> getUserByEmail(String domain) {
        JSONObject json = new JSONObject();
        try {
            json.put("intro", domain);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service
                .updateProfile(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> verifyCode(String anchorId) {
        // unfollowUser, verifyCode and bindPhone build the same {"anchorId": anchorId} body. Only
        // the endpoint differs: unfollowUser, followUser and sayHi respectively.
        JSONObject json = new JSONObject();
        try {
            json.put("anchorId", anchorId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service
                .followUser(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<User>> getUserByToken(String nick) {
        return this.service.
                getUser(null, nick, null)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> bindPhone(String anchorId) {
        JSONObject json = new JSONObject();
        try {
            json.put("anchorId", anchorId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service
                .sayHi(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<User>> getUserByNick(String nick) {
        return this.service.
                getUser(null, null, nick)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> logout() {
        JSONObject json = new JSONObject();
        try {
            json.put("category", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // setAudioMailStatus gets only a fixed "category": 3 here, 1 in deleteAccount and 2 in
        // logout2. That number is the only thing that tells the three requests apart.
        return this.service
                .setAudioMailStatus(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<User>> uploadUserAvatar(List<Image> images) {
        // The keys sent are whatever Gson derives from PhotoWallServerModel, posted to
        // updateProfile.
        return this.service
                .updateProfile(
                        jsonRequestBody(
                                GsonProvider.get().
                                        toJson(
                                                new PhotoWallServerModel(
                                                        images
                                                )
                                        )
                        )
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<UploadModel>> getUploadTokens(int imageCount) {
        JSONObject json = new JSONObject();
        try {
            json.put("imageCount", imageCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service
                .getUploadToken(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<User>> getUsersByIds(List<Long> ids) {
        // The ids are wrapped in SingersServerModel, and its Gson output is posted to
        // updateProfile, which answers with a single User.
        return this.service
                .updateProfile(
                        jsonRequestBody(
                                GsonProvider.get().
                                        toJson(
                                                new SingersServerModel(
                                                        ids
                                                )
                                        )
                        )
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<User>> getUserSummary(int number) {
        JSONObject json = new JSONObject();
        try {
            json.put("sexual", number);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service
                .updateProfile(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<User>> loginByPassword(String domain, String nick) {
        JSONObject json = new JSONObject();
        try {
            // Both keys go into one body: domain is the parent region id and nick is the region
            // id.
            json.put("parentRegionId", domain);
            json.put("regionId", nick);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service
                .updateProfile(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<User>> updateUserInfo(int number, String domain, String nick) {
        JSONObject json = new JSONObject();
        // Type 2 logs in through QQ with an access token and open id; any other type sends a code.
        if (number != 2) {
            try {
                // nick is not used on this path.
                json.put("code", domain);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this.service
                    .login(
                            jsonRequestBody(json)
                    )
                    .subscribeOn(Schedulers.io());
        }
        // This point is reached only when number is 2. For example, domain "tok" and nick "oid"
        // give {"accessToken":"tok","openId":"oid"}.
        try {
            json.put("accessToken", domain);
            json.put("openId", nick);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service
                .qqLogin(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<User>> getUserByName(String domain) {
        JSONObject json = new JSONObject();
        try {
            json.put("starBgImageId", domain);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service
                .updateProfile(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> deleteAccount() {
        JSONObject json = new JSONObject();
        try {
            json.put("category", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service
                .setAudioMailStatus(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> unblockUser2(long durationTimeMillis) {
        JSONObject json = new JSONObject();
        try {
            json.put("durationTimeMillis", durationTimeMillis);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service
                .reportUseAppTime(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<User>> getUserByUid(int pageSize) {
        JSONObject json = new JSONObject();
        try {
            // pageSize is sent as "sex", while getUserSummary sends its number as "sexual". These
            // are separate keys.
            json.put("sex", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service
                .updateProfile(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> sendHeartbeat() {
        JSONObject json = new JSONObject();
        try {
            json.put("category", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service
                .setAudioMailStatus(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<User>> getUserByPhone(String domain) {
        JSONObject json = new JSONObject();
        try {
            json.put("avatar", domain);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service
                .updateProfile(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> saveUser(User user) {
        JSONObject json = new JSONObject();
        try {
            // user must be non-null, because both user.id and user.blocked are read. The same
            // {"userId": id} body goes to whichever endpoint the flag selects.
            json.put("userId", user.id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request follows the user's current blocked flag.
        if (user.blocked) {
            return this.service
                    .blockUser(
                            jsonRequestBody(json)
                    )
                    .subscribeOn(Schedulers.io());
        } else {
            return this.service
                    .unblockUser(
                            jsonRequestBody(json)
                    )
                    .subscribeOn(Schedulers.io());
        }
    }

    @Override
    public void reportData2(DataReport dataReport) {
        JSONObject json = new JSONObject();
        try {
            // dataReport must be non-null. "data" holds the toJsonString() result as a string
            // value, so it is nested as escaped text rather than as an object. A null desc leaves
            // "desc" out.
            json.put("dataType", dataReport.dataType);
            json.put("data", dataReport.toJsonString());
            json.put("desc", dataReport.desc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Like setUserToken, this subscribes here. Functions.emptyConsumer() is passed as the success
        // consumer, and failures reach the Consumer below.
        this.service
                .reportData(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io()).subscribe(Functions.emptyConsumer(), new Consumer() {
            @Override
            public void accept(Object throwable) throws Exception {
                // The raw Consumer receives the error as Object. It is the Throwable passed to
                // onError and is logged under "DataReport" with an empty message.
                Logger.errorWithCause("DataReport", "", (Throwable) throwable);
            }
        });
    }

    @Override
    public Observable<BaseModelWrap> setUserField(int number, String domain) {
        JSONObject json = new JSONObject();
        try {
            json.put("versionCode", number);
            // "versionCode" is always sent, but "desc" only when domain has text. For example,
            // (120, "") gives {"versionCode":120}.
            if (!TextUtils.isEmpty(domain))
                json.put("desc", domain);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service
                .updateAppUpdateLog(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<User>> getUserByNumber(long nick) {
        JSONObject json = new JSONObject();
        try {
            // The long parameter named nick is sent to updateProfile as "birthdayMillis".
            json.put("birthdayMillis", nick);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service
                .updateProfile(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResponseData<User>> getMineInfo(boolean fromCache) {
        // Needs a signed-in user; without fromCache the HTTP cache is bypassed.
        return this.service
                .getMineInfo(PreferenceUserService.INSTANCE.getLoginUser().id, fromCache ? null : "no-cache")
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResponseStatus> getSmsCode2(String phoneNumber, String countryNameCode) {
        JSONObject json = new JSONObject();
        try {
            json.put("phoneNumber", phoneNumber);
            json.put("countryNameCode", countryNameCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service
                .sendVerifyCode(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResponseStatus> bindPhoneNumber(String phoneNumber, String code, String countryNameCode) {
        JSONObject json = new JSONObject();
        try {
            json.put("phoneNumber", phoneNumber);
            json.put("code", code);
            json.put("countryNameCode", countryNameCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service
                .bindPhoneNumber(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResponseStatus> unbindPhoneNumber(String code) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service
                .unbindPhoneNumber(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> logoff() {
        return this.service
                .logoff()
                .subscribeOn(Schedulers.io());
    }
}
