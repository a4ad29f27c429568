/*
 * Base envelope with a status code and message; subclasses add the payload.
 */
package com.cyrenex.music.model;

/**
 * 后端接口返回的数据
 */
public class BaseModelWrap {
    public int code;
    public String message;
}
