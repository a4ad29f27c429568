/*
 * Plain pair of a token string and a key string, with no behavior.
 */
package com.cyrenex.music.model;

public class UploadModel {
    public String token;
    public String key;
}
