// Stand-in for Xiaomi MiPush (MiPush_SDK_Client, vendor SDK, not served); internal name as the app
// calls it (minified in the shipped SDK). File helper:
// c(file) makes the file, and its folders, when it is missing.
package com.xiaomi.push;

import java.io.File;
import java.io.IOException;

public class u5 {
    public static void c(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        file.createNewFile();
    }
}
