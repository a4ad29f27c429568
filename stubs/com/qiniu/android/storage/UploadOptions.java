// Stand-in for the Qiniu upload SDK (com.qiniu:qiniu-android-sdk); Qiniu's storage cloud can't be had
// here. Per-upload options; only passed through.
package com.qiniu.android.storage;

public final class UploadOptions {
}
