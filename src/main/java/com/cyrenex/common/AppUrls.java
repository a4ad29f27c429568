package com.cyrenex.common;

public class AppUrls {
    /**
     * Name of the cache directory for downloads.
     */
    public static String downloadUrl = "download_cache";
}
