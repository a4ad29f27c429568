package com.tencent.qcloud.timchat.model;

/**
 * The IM identity of the signed-in user: the identifier and the signature used to log in.
 */
public class UserInfo {

    private static final UserInfo instance = new UserInfo();

    private String id;
    private String userSig;

    private UserInfo() {
    }

    public static UserInfo getInstance() {
        return instance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
