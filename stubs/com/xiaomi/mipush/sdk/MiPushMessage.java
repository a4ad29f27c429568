// Stand-in for Xiaomi MiPush (MiPush_SDK_Client, vendor SDK, not served). A pushed message as handed to the app in an
// intent; getExtra() holds its key/value extras.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
    private Map<String, String> extra = new HashMap<>();

    public Map<String, String> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = extra;
    }
}
