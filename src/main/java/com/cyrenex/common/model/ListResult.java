/*
 * Gson model for one page of a list response; list starts empty, so a response without it yields
 * an empty list, though an explicit JSON null replaces it with null.
 */
package com.cyrenex.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表查询的结果
 */
public class ListResult<T> {

    public String cursor;

    @SerializedName("newCount")
    public int newCount;
    @SerializedName("scrollId")
    public String scrollId;
    @SerializedName("beforeScrollId")
    public String beforeScrollId;

    @SerializedName("total")
    public int total;

    public int newListenersCount;
    public int unreadCount;

    @SerializedName("count")
    public int count;

    @SerializedName("list")
    public List<T> list = new ArrayList<>();
}
