package com.cyrenex.music.service;

import com.cyrenex.music.model.Image;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.ResponseData;
import com.cyrenex.music.model.ResponseStatus;
import com.cyrenex.music.model.User;

import java.util.List;

/**
 * Current-user state plus user lookups; every lookup, including by id list or keyword, yields
 * ModelWrap<User> values.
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

    io.reactivex.Observable<ModelWrap<User>> searchUsers(String kw);

    io.reactivex.Observable<ModelWrap<User>> uploadImages(List<Image> list);

    io.reactivex.Observable<ModelWrap<User>> getUserByIdentifier(String identifier);

    io.reactivex.Observable<ModelWrap<User>> getUserById(int id);

    io.reactivex.Observable<ModelWrap<User>> getUserByAccount(String token);

    io.reactivex.Observable<ModelWrap<User>> getUsersByIds(List<Long> ids);

    void logout();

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
    io.reactivex.Observable<ResponseStatus> fetchAccountInfo(String phone, String code, String countryNameCode);

    /**
     * Changing the bound number is binding the new one.
     */
    default io.reactivex.Observable<ResponseStatus> fetchAccount(String phone, String code, String countryNameCode) {
        return fetchAccountInfo(phone, code, countryNameCode);
    }

    /**
     * Unbinds the signed-in user's number when code is the one sent to it.
     */
    io.reactivex.Observable<ResponseStatus> fetchAccountById(String code);

}
