package com.tencent.qcloud.picture.listener;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Receives the picked items twice over: as Uri values and as file paths.
 */
public interface OnSelectedListener {
    /**
     * @param uriList the selected Uri list.
     * @param pathList the selected item file path.
     */
    void onSelected(@NonNull List<Uri> uriList, @NonNull List<String> pathList);
}
