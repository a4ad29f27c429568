// Stand-in for the Qiniu upload SDK (com.qiniu:qiniu-android-sdk); Qiniu's storage cloud can't be had
// here. Told the result of one upload, on the main thread.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
