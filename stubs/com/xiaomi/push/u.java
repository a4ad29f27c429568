// Stand-in for Xiaomi MiPush (MiPush_SDK_Client, vendor SDK, not served); internal name as the app
// calls it (minified in the shipped SDK). Serializer:
// s(message) gives the message's bytes (payload, time and kind as UTF-8 lines).
package com.xiaomi.push;

import java.nio.charset.StandardCharsets;

public class u {
    public static byte[] s(ho message) {
        return (message.a_6 + "\n" + message.time() + "\n" + message.a_5).getBytes(StandardCharsets.UTF_8);
    }
}
