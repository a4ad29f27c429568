/*
 * Downloads an APK and then opens the system installer for it. downloadApk first checks whether
 * the system download provider is enabled; if it is not, the URL is handed to a browser. Otherwise
 * it enqueues a DownloadManager request, keeps the manager and the download id in fields, and
 * registers the receiver. On the completion broadcast, the receiver resolves the downloaded file
 * and starts an install intent. One instance tracks one download at a time, because a second call
 * overwrites the stored manager and id.
 */
package com.cyrenex.music;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.cyrenex.common.toast.ToastUtils;
import com.tencent.qcloud.timchat.utils.FileUtil;

import java.io.File;

public class ApkDownloader {

    private DownloadManager downloadManager;
    private long downloadId;

    /**
     * Unregisters itself on the first completion broadcast it receives, so it handles one
     * broadcast per downloadApk call. The file is looked up by the stored downloadId, not by the
     * id carried in the intent.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                // getUriForDownloadedFile returns null when the download did not complete
                // successfully, and the check below turns that into a silent return after the
                // receiver is unregistered.
                Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
                context.unregisterReceiver(this);
                try {
                    if (uri == null) {
                        return;
                    }
                    // Turns the content uri into a filesystem path through the helper so that the
                    // file's existence can be checked. Any exception from here up to starting the
                    // installer is printed and reported with a toast.
                    File apkfile = new File(FileUtil.getFilePath(context, uri));
                    if (apkfile.exists()) {
                        Intent install = new Intent(Intent.ACTION_VIEW);
                        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Uri apkUri = FileProvider.getUriForFile(context, "com.cyrenex.music.fileProvider", apkfile);//在AndroidManifest中的android:authorities值
                            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
                        } else {
                            install.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
                        }
                        context.startActivity(install);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(context ,"安装失败，请重新下载安装");
                }
            }
        }
    };

    public void downloadApk(Context context, String url, String fileName, String title, String description) {
        boolean state = false;
        try {
            // Reads the enabled state of the system downloads provider package. If the lookup
            // throws, state stays false and the browser fallback is used.
            int koo = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            state = (koo != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && koo != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && koo != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // DownloadManager cannot run while the download provider is disabled, so the URL is opened
        // in a browser instead and no receiver is registered.
        if (!state) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
            return;
        }

        try {
            Uri uri = Uri.parse(url);
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(uri);

            request.setVisibleInDownloadsUi(true);
            request.setTitle(title);
            request.setDescription(description);
            request.allowScanningByMediaScanner();
            // Shows a notification while the download runs and keeps it after completion.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType("application/vnd.android.package-archive");
            // sdcard的目录下的路径
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            // 将下载请求加入下载队列，加入下载队列后会给该任务返回一个long型的id，通过该id可以取消任务，重启任务，获取下载的文件等等
            downloadId = downloadManager.enqueue(request);
            // Registered after enqueue, so downloadId is already set when the completion broadcast
            // arrives.
            context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            ToastUtils.show(context.getApplicationContext(),"正在下载...");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(context.getApplicationContext(), "下载出错了...");
        }
    }
}
