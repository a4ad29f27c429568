/*
 * Generic response: the JSON data key fills model as type T, next to the inherited code and
 * message.
 */
package com.cyrenex.music.model;

import com.google.gson.annotations.SerializedName;

public class ResponseData<T> extends ResponseStatus {
    @SerializedName("data")
    public T model;
}
