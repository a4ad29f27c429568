/*
 * Adds a ListResult payload read from the JSON key "data".
 */
package com.cyrenex.music.model;

import com.google.gson.annotations.SerializedName;
import com.cyrenex.common.model.ListResult;

public class ContainerModelWrap<T> extends BaseModelWrap {
    @SerializedName("data")
    public ListResult<T> container;

    public ContainerModelWrap() {
        // Starts empty, so the container stays non-null when the JSON has no "data" key.
        this.container = new ListResult<>();
    }
}
