// Stand-in for Xiaomi MiPush (MiPush_SDK_Client, vendor SDK, not served); internal name as the app
// calls it (minified in the shipped SDK). Cipher:
// c(key, data) encrypts data with AES under key.
package com.xiaomi.push;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class n4 {
    public static byte[] c(byte[] key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(data);
    }
}
