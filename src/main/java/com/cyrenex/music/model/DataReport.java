/*
 * Base class for analytics events: a numeric dataType, a desc text that subclasses set, and a
 * payload of type T. Only the payload goes to JSON.
 */
package com.cyrenex.music.model;

import com.cyrenex.common.json.GsonProvider;

public abstract class DataReport<T> {
    public T data;
    public String desc;
    public int dataType;

    public DataReport(int dataType, T data) {
        this.dataType = dataType;
        this.data = data;
    }

    public String toJsonString() {
        return GsonProvider.get().toJson(this.data);
    }
}
