package com.cyrenex.common;

/**
 * Whether the app talks to the debug server; set at start from the "server_config" preference.
 */
public class BuildFlags {
    private static boolean sDebugEnabled;

    public static void setDebugEnabled(boolean debugEnabled) {
        sDebugEnabled = debugEnabled;
    }

    public static boolean isDebugEnabled() {
        return sDebugEnabled;
    }
}
