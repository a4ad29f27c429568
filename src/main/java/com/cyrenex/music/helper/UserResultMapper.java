/*
 * Maps a network ResponseData to a User. A success with a model is written to the database, and
 * any other result falls back to the cached DBUser converted to a User.
 */
package com.cyrenex.music.helper;

import com.cyrenex.music.Application;
import com.cyrenex.music.model.DBUser;
import com.cyrenex.music.model.DBUserDao;
import com.cyrenex.music.model.ResponseData;
import com.cyrenex.music.model.User;

import io.reactivex.functions.Function;

class UserResultMapper implements Function {
    final ResponseData response;

    UserResultMapper(UserRepository.UserLoadFunction owner, ResponseData response) {
        this.response = response;
    }

    @Override
    public Object apply(Object o) throws Exception {
        ResponseData responseData = (ResponseData) o;
        if(responseData.code == 0 && responseData.model != null) {
            DBUserDao dao = Application.getInstance().getDaoSession().getDBUserDao();
            // Reusing the id from the cached row makes insertOrReplace overwrite that row rather
            // than add a new one.
            dao.insertOrReplace(DBUser.create(((DBUser) response.model).id, (User) responseData.model));
            return responseData.model;
        } else {
            return ((DBUser) response.model).toUser();
        }
    }
}
