// Stand-in for the Qiniu upload SDK (com.qiniu:qiniu-android-sdk); Qiniu's storage cloud can't be had
// here. Upload settings, built with the defaults.
package com.qiniu.android.storage;

public final class Configuration {
    private Configuration() {
    }

    public static class Builder {
        public Configuration build() {
            return new Configuration();
        }
    }
}
