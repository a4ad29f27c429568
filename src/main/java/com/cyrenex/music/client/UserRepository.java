/*
 * Sends the account-level requests of the app: profile edits, follow, star and block actions,
 * login, audio mail settings, phone binding, paged user and picture lists, and several reports.
 * The only state the methods touch is the service field inherited from BaseApiService and, in
 * getMineInfo, the login user held by PreferenceUserService.INSTANCE; no method depends on another
 * having run first. Ten profile setters share the updateProfile endpoint and differ only in the
 * body they send, and three audio mail methods share setAudioMailStatus in the same way. Paged
 * lists keep no cursor here, so the caller passes the scroll id and limit for every page.
 */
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
 * null value drops its key. Only reportQiNiuUploadError and reportData subscribe themselves;
 * every other method leaves that to the caller.
 */
public class UserRepository extends BaseApiService<UserEndpoints> implements UserApi{
    /**
     * The constructor does no setup; the service field used by every method is declared in
     * BaseApiService, not here.
     */
    public UserRepository() {
    }

    /**
     * Here jsonRequestBody receives the Gson string, while most other methods hand it a
     * JSONObject, so both forms reach the same request-body helper.
     */
    @Override
    public Observable<BaseModelWrap> reportUser(String userId, int type, String desc, List<Image> images) {
        // The JSON keys come from how Gson maps ReportServerModel, not from literals here. The
        // constructor takes userId, type, desc and images in that order.
        return this.service
                .reportUser(
                                jsonRequestBody(
                                        GsonProvider.get().
                                                toJson(
                                                        new ReportServerModel(
                                                                userId,
                                                                type,
                                                                desc,
                                                                images
                                                        )
                                                )
                                ))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Follows the same Gson path as reportUser, but the photo is named by a single imageKey
     * instead of an Image list; WallPhotoReportServerModel takes userId, type and imageKey in that
     * order.
     */
    @Override
    public Observable<BaseModelWrap> reportUserWallPhoto(String userId, int type, String imageKey) {
        return this.service
                .reportUserWallPhoto(
                                jsonRequestBody(
                                        GsonProvider.get().toJson(
                                                new WallPhotoReportServerModel(
                                                        userId,
                                                        type,
                                                        imageKey
                                                )
                                        )
                                )
                )
                .subscribeOn(Schedulers.io());
    }

    /**
     * No paging state is kept here, so for each page the caller supplies scrollId and limit, and
     * both reach the endpoint unchanged.
     */
    @Override
    public Observable<ContainerModelWrap<User>> getFollowEachOtherUser(String scrollId, int limit) {
        return this.service
                .getFollowEachOtherUser(scrollId, limit)
                .subscribeOn(Schedulers.io());
    }

    /**
     * checkFMRoom sends the raw content string, while checkFMRoomById sends a studio id; both
     * return ModelWrap<FMRoom>.
     */
    @Override
    public Observable<ModelWrap<FMRoom>> checkFMRoom(String content) {
        return this.service
                .checkFMRoom(content)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<FMRoom>> checkFMRoomById(String studioId) {
        return this.service
                .checkFMRoomById(studioId)
                .subscribeOn(Schedulers.io());
    }

    /**
     * The version values come from the caller; nothing here reads the running app's own version.
     */
    @Override
    public Observable<ModelWrap<UpdateInfo>> checkUpdate(String versionName, int versionCode) {
        return this.service
                .checkUpdate(versionName, versionCode)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<StarUserResult>> starUser(String userId, int count) {
        // "source" is fixed at 3, and unstarUser differs only by sending 2. For example,
        // starUser("42", 5) sends {"userId":"42","source":3,"count":5}.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("source", 3);
            // count is sent as given with no range check, so zero or a negative value reaches the
            // server unchanged.
            json.put("count", count);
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
    public Observable<ModelWrap<StarUserResult>> unstarUser(String userId, int count) {
        // This builds the same body as starUser with "source" set to 2 and goes to the same
        // starUser endpoint.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("source", 2);
            json.put("count", count);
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
        // is the first, in getUserByIdentifier the second and in getUserBySpaceId the third. Moving the
        // value to another position changes which parameter receives it.
        return this.service.
                getUser(userId, null, null)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Takes no arguments and sends no body; the config comes back wrapped in ModelWrap.
     */
    @Override
    public Observable<ModelWrap<AppSettingConfig>> getAppSettingConfig() {
        return this.service
                .getAppSettingConfig()
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same scrollId and limit pass-through as the other paged user lists.
     */
    @Override
    public Observable<ContainerModelWrap<User>> getBlockList(String scrollId, int limit) {
        return this.service
                .getBlockList(scrollId, limit)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<User>> getFans(String scrollId, int limit) {
        return this.service
                .getFans(scrollId, limit)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<User>> getFollowedUser(String scrollId, int limit) {
        return this.service
                .getFollowedUser(scrollId, limit)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<Picture>> getHistoryPostPic(String scrollId, int limit) {
        return this.service
                .getHistoryPostPic(scrollId, limit)
                .subscribeOn(Schedulers.io());
    }

    /**
     * parentId comes before the paging pair; because all three are positional, swapping them sends
     * the values to the wrong endpoint parameters.
     */
    @Override
    public Observable<ContainerModelWrap<Region>> getRegions(String parentId, String scrollId, int limit) {
        return this.service
                .getRegions(parentId, scrollId, limit)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<Picture>> getStarPictures(String scrollId, int limit) {
        return this.service
                .getStarPictures(scrollId, limit)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<InviteCode>> getInviteCodes(String scrollId, int limit) {
        return this.service
                .getInviteCodes(scrollId, limit)
                .subscribeOn(Schedulers.io());
    }

    /**
     * The nickname goes to the endpoint as a plain argument, not inside a JSON body as login does.
     */
    @Override
    public Observable<ModelWrap<User>> loginNickname(String nickname) {
        return this.service.loginNickname(nickname).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> unfollowUser(String anchorId) {
        JSONObject json = new JSONObject();
        try {
            // With a null anchorId the put removes the key, so the body becomes {}.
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
    public void reportQiNiuUploadError(String imageKey) {
        JSONObject json = new JSONObject();
        try {
            // A null imageKey also leaves this body as {}, and the report is still sent.
            json.put("imageKey", imageKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This method subscribes itself and returns nothing, so the call starts the request and
        // its success result is never observed; failures are only logged.
        this.service
                .reportQiNiuUploadError(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io())
                .subscribe(Functions.emptyConsumer(), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The tag is "UserRepository" and the message is empty, so the throwable
                        // is the only detail in the log entry.
                        Logger.errorWithCause("UserRepository", "", throwable);
                    }
                });
    }

    /**
     * Sends {"nickname": nickname} to updateProfile; the response type is ModelWrap<User>, like
     * the other profile setters.
     */
    @Override
    public Observable<ModelWrap<User>> updateNickname(String nickname) {
        JSONObject json = new JSONObject();
        try {
            json.put("nickname", nickname);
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
    public Observable<ModelWrap<User>> updateIntro(String intro) {
        JSONObject json = new JSONObject();
        try {
            // For example, updateIntro(null) sends {} to updateProfile, because put with a null
            // value drops the key.
            json.put("intro", intro);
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
    public Observable<BaseModelWrap> followUser(String anchorId) {
        // unfollowUser, followUser and sayHi build the same {"anchorId": anchorId} body, each for
        // the endpoint of the same name.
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

    /**
     * The identifier takes the second position of getUser; the other two stay null.
     */
    @Override
    public Observable<ModelWrap<User>> getUserByIdentifier(String identifier) {
        return this.service.
                getUser(null, identifier, null)
                .subscribeOn(Schedulers.io());
    }

    /**
     * sayHi returns a BaseModelWrap, as followUser and unfollowUser do.
     */
    @Override
    public Observable<BaseModelWrap> sayHi(String anchorId) {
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
    public Observable<ModelWrap<User>> getUserBySpaceId(String spaceId) {
        return this.service.
                getUser(null, null, spaceId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> deactivateAudioMail() {
        JSONObject json = new JSONObject();
        try {
            json.put("category", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // setAudioMailStatus gets only a fixed "category": 3 here, 1 in activateAudioMail and 2 in
        // clearAudioResponse. That number is the only thing that tells the three requests apart.
        return this.service
                .setAudioMailStatus(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    /**
     * The whole image list goes into one PhotoWallServerModel, and Gson decides the key it is sent
     * under.
     */
    @Override
    public Observable<ModelWrap<User>> updatePhotoWall(List<Image> images) {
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

    /**
     * imageCount is sent as an int with no check, so zero or a negative count reaches the server
     * unchanged.
     */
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

    /**
     * The singer id list is wrapped in SingersServerModel and serialized by Gson, like the photo
     * wall body.
     */
    @Override
    public Observable<ModelWrap<User>> updateFavoriteSingers(List<Long> favoriteSingerIdList) {
        return this.service
                .updateProfile(
                        jsonRequestBody(
                                GsonProvider.get().
                                        toJson(
                                                new SingersServerModel(
                                                        favoriteSingerIdList
                                                )
                                        )
                        )
                )
                .subscribeOn(Schedulers.io());
    }

    /**
     * Sends {"sexual": sexual} to updateProfile; the int is passed through without a range check.
     */
    @Override
    public Observable<ModelWrap<User>> updateSexual(int sexual) {
        JSONObject json = new JSONObject();
        try {
            json.put("sexual", sexual);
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
    public Observable<ModelWrap<User>> updateRegion(String parentRegionId, String regionId) {
        JSONObject json = new JSONObject();
        try {
            // Both keys go into one body.
            json.put("parentRegionId", parentRegionId);
            // A null regionId removes its key, so ("10", null) sends {"parentRegionId":"10"}.
            json.put("regionId", regionId);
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
    public Observable<ModelWrap<User>> login(int type, String codeOrAccessToken, String openId) {
        // One fresh JSONObject per call is filled by whichever branch runs, so the two login
        // bodies never share keys.
        JSONObject json = new JSONObject();
        // Type 2 logs in through QQ with an access token and open id; any other type sends a code.
        if (type != 2) {
            try {
                // openId is not used on this path.
                json.put("code", codeOrAccessToken);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // For example, login(1, "abc", "x") sends {"code":"abc"} to service.login, and "x" is
            // dropped.
            return this.service
                    .login(
                            jsonRequestBody(json)
                    )
                    .subscribeOn(Schedulers.io());
        }
        // This point is reached only when type is 2. For example, codeOrAccessToken "tok" and
        // openId "oid" give {"accessToken":"tok","openId":"oid"}.
        try {
            json.put("accessToken", codeOrAccessToken);
            json.put("openId", openId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The type 2 body goes to qqLogin, a different endpoint from the one the code path uses.
        return this.service
                .qqLogin(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    /**
     * The background is chosen by id string; a null id sends {}.
     */
    @Override
    public Observable<ModelWrap<User>> updateStarBackground(String starBgImageId) {
        JSONObject json = new JSONObject();
        try {
            json.put("starBgImageId", starBgImageId);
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
    public Observable<BaseModelWrap> activateAudioMail() {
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

    /**
     * The duration is sent unchanged as a long under "durationTimeMillis"; nothing here converts
     * or checks it.
     */
    @Override
    public Observable<BaseModelWrap> reportUseAppTime(long durationTimeMillis) {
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
    public Observable<ModelWrap<User>> updateSex(int sex) {
        JSONObject json = new JSONObject();
        try {
            // sex is sent as "sex", while updateSexual sends its value as "sexual". These
            // are separate keys.
            json.put("sex", sex);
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
    public Observable<BaseModelWrap> clearAudioResponse() {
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

    /**
     * The avatar string is sent as given under "avatar" to updateProfile.
     */
    @Override
    public Observable<ModelWrap<User>> updateAvatar(String avatar) {
        JSONObject json = new JSONObject();
        try {
            json.put("avatar", avatar);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service
                .updateProfile(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    /**
     * user must not be null: user.id is read inside the try, but a NullPointerException is not a
     * JSONException, so the catch does not stop it and it reaches the caller.
     */
    @Override
    public Observable<BaseModelWrap> blockOrUnblockUser(User user) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", user.id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request follows the user's current blocked flag.
        if (user.blocked) {
            // For example, a user whose blocked field is true goes to blockUser, and one whose
            // field is false goes to unblockUser, both with the same {"userId": ...} body.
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

    /**
     * dataReport must not be null. "data" holds whatever toJsonString returns; if that is a
     * String, it is sent as a quoted JSON string, not as a nested object.
     */
    @Override
    public void reportData(DataReport dataReport) {
        JSONObject json = new JSONObject();
        try {
            json.put("dataType", dataReport.dataType);
            json.put("data", dataReport.toJsonString());
            json.put("desc", dataReport.desc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Like reportQiNiuUploadError, this subscribes here. Functions.emptyConsumer() is passed as the success
        // consumer, and failures reach the Consumer below.
        this.service
                .reportData(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io()).subscribe(Functions.emptyConsumer(), new Consumer() {
            @Override
            public void accept(Object throwable) throws Exception {
                // Failures are logged under the tag "DataReport" with an empty message; the
                // argument is cast to Throwable because this Consumer is declared without a type
                // parameter.
                Logger.errorWithCause("DataReport", "", (Throwable) throwable);
            }
        });
    }

    @Override
    public Observable<BaseModelWrap> updateAppUpdateLog(int versionCode, String desc) {
        JSONObject json = new JSONObject();
        try {
            json.put("versionCode", versionCode);
            // "versionCode" is always sent, but "desc" only when desc has text. For example,
            // (120, "") gives {"versionCode":120}.
            if (!TextUtils.isEmpty(desc))
                json.put("desc", desc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service
                .updateAppUpdateLog(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    /**
     * birthdayMillis is sent as a long without conversion or a range check.
     */
    @Override
    public Observable<ModelWrap<User>> updateBirthday(long birthdayMillis) {
        JSONObject json = new JSONObject();
        try {
            json.put("birthdayMillis", birthdayMillis);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service
                .updateProfile(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    /**
     * Unlike the other user lookups here, the result is a ResponseData, not a ModelWrap. fromCache
     * true passes null as the second argument, and false passes "no-cache".
     */
    @Override
    public Observable<ResponseData<User>> getMineInfo(boolean fromCache) {
        // Needs a signed-in user; without fromCache the HTTP cache is bypassed.
        return this.service
                .getMineInfo(PreferenceUserService.INSTANCE.getLoginUser().id, fromCache ? null : "no-cache")
                .subscribeOn(Schedulers.io());
    }

    /**
     * The verification code request sends phoneNumber and countryNameCode as given; a null value
     * drops its key.
     */
    @Override
    public Observable<ResponseStatus> getSmsCode(String phoneNumber, String countryNameCode) {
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

    /**
     * Uses the same phone keys as getSmsCode, plus the code the user received.
     */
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

    /**
     * Unbinding sends only the code, with no phone number or country code.
     */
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

    /**
     * logoff sends no body and takes no arguments; the endpoint call alone carries the request.
     */
    @Override
    public Observable<BaseModelWrap> logoff() {
        return this.service
                .logoff()
                .subscribeOn(Schedulers.io());
    }
}
