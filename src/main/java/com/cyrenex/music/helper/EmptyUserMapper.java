package com.cyrenex.music.helper;

import com.cyrenex.music.Application;
import com.cyrenex.music.model.DBUser;
import com.cyrenex.music.model.ResponseData;
import com.cyrenex.music.model.User;

import io.reactivex.functions.Function;

/**
 * Used when no cached row exists, so there is no existing id to reuse and null is passed to
 * create. Only a successful response with a model is stored.
 */
class EmptyUserMapper implements Function {
    EmptyUserMapper(UserRepository.UserLoadFunction owner) {}

    @Override
    public Object apply(Object o) throws Exception {
        ResponseData responseData = (ResponseData) o;
        if(responseData.code == 0 && responseData.model != null) {
            Application.getInstance().getDaoSession().getDBUserDao().insertOrReplace(DBUser.create(null, (User) responseData.model));
            return responseData.model;
        }
        throw new Exception("Request failed with code " + responseData.code);
    }
}
