/*
 * Update check result read from JSON. The download link arrives under "downloadApkUrl", alongside
 * the version and force-update flag.
 */
package com.cyrenex.music.model;

import com.google.gson.annotations.SerializedName;

public class UpdateInfo {
    public boolean hasNew;
    public int versionCode;
    @SerializedName("downloadApkUrl")
    public String url;
    public String desc;
    public boolean forceUpdate;
}
