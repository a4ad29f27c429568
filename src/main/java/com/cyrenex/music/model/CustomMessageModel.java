/*
 * Base for custom messages, made of an action code, a typed parameter and a label. toJsonString
 * serializes the whole object with a new Gson, subclass fields included.
 */
package com.cyrenex.music.model;

import com.google.gson.Gson;

public abstract class CustomMessageModel<T> {
    public final int userAction;
    public final T actionParam;
    public final String desc;

    protected CustomMessageModel(int userAction, T actionParam, String desc) {
        this.userAction = userAction;
        this.actionParam = actionParam;
        this.desc = desc;
    }

    public String toJsonString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
