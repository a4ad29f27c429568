package com.cyrenex.music.service;

import com.cyrenex.music.model.Image;
import com.cyrenex.music.model.ModelWrap;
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

}
