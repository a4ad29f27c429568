package com.tencent.qcloud.picture;

import android.os.Environment;

/**
 * Folders of the picture module. IMAGE_DOWNLOAD_DIR ends with a separator, since file names are
 * appended to it directly.
 */
public class UIKitConstants {
    public static final String IMAGE_DOWNLOAD_DIR =
            Environment.getExternalStorageDirectory().getPath() + "/SpaceFM/image/";
}
