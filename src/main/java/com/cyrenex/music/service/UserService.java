package com.cyrenex.music.service;

import com.cyrenex.music.model.Image;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.ResponseData;
import com.cyrenex.music.model.ResponseStatus;
import com.cyrenex.music.model.User;

import java.util.List;

/**
 * Current-user state plus profile updates; every update yields ModelWrap<User> values and is
 * merged into the current user.
 */
public interface UserService {
    void setCurrentUser(User currentUser);

    void clearCurrentUser();

    void updateUserInfo();

    User getLoginUser();

    /**
     * The signed-in user, as getLoginUser gives it.
     */
    default User getCurrentUser() {
        return getLoginUser();
    }

    User getCachedUser();

    io.reactivex.Observable<ModelWrap<User>> updateStarBackground(String starBgImageId);

    io.reactivex.Observable<ModelWrap<User>> updatePhotoWall(List<Image> images);

    io.reactivex.Observable<ModelWrap<User>> updateNickname(String nickname);

    io.reactivex.Observable<ModelWrap<User>> updateSex(int sex);

    io.reactivex.Observable<ModelWrap<User>> updateIntro(String intro);

    io.reactivex.Observable<ModelWrap<User>> updateFavoriteSingers(List<Long> ids);

    void refreshUser();

    /**
     * The signed-in user, fresh from the server.
     */
    io.reactivex.Observable<ResponseData<User>> fetchUser();

    /**
     * Records, per user, that the signed-in user has used the VIP trial; getTriedVip reads it.
     */
    void markTriedVip();

    boolean getTriedVip();

    /**
     * Binds the phone number when code is the one sent to it; on success the signed-in user keeps
     * the number.
     */
    io.reactivex.Observable<ResponseStatus> bindPhoneNumber(String phone, String code, String countryNameCode);

    /**
     * Changing the bound number is binding the new one.
     */
    default io.reactivex.Observable<ResponseStatus> changePhoneNumber(String phone, String code, String countryNameCode) {
        return bindPhoneNumber(phone, code, countryNameCode);
    }

    /**
     * Unbinds the signed-in user's number when code is the one sent to it.
     */
    io.reactivex.Observable<ResponseStatus> unbindPhoneNumber(String code);

}
