/*
 * Hosts the report screen and feeds it picked photos. start launches it with a user id and an int
 * report type, and createFragment forwards both to a ReportFragment through the intent extras.
 * onActivityResult checks a picked image before passing its file path to the current fragment's
 * sendPicture.
 */
package com.cyrenex.music.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.toast.MediaUtils;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;

import java.io.File;

public class ReportActivity extends BaseFragmentActivity {
    private ReportFragment fragment;

    public static final void start(Context context, String userId, int reportType){
        IntentBuilder builder = new IntentBuilder(ReportActivity.class);
        builder.putString("report_userId", userId);
        builder.putInt("report_type", reportType);
        builder.start(context);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 is handled. A null data intent fails in
        // the catch block and is only logged.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            try {
                // Turns the returned content Uri into a file path. An empty result means the
                // picture cannot be read, so it ends with a toast.
                String photoPath = MediaUtils.getRealPathFromUri(this, data.getData());
                if (TextUtils.isEmpty(photoPath)) {
                    ToastUtils.show(this, getString(R.string.chat_file_not_exist));
                    return;
                }
                File file = new File(photoPath);
                if (file.exists()) {
                    // With inJustDecodeBounds set, decodeFile reads only the image header into
                    // opts and allocates no bitmap. The check below treats an empty file, or a
                    // zero width or height, as unreadable.
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(photoPath, opts);
                    if (file.length() == 0 || (opts.outWidth == 0 || opts.outHeight == 0)) {
                        ToastUtils.show(this, getString(R.string.chat_file_not_exist));
                        return;
                    } else if (file.length() > 20971520L) {
                        ToastUtils.show(this, getString(R.string.chat_file_too_large));
                        return;
                    } else {
                        // The cast assumes the current fragment is the ReportFragment built by
                        // createFragment.
                        Fragment fragment = getCurrentFragment();
                        if (fragment != null) {
                            ((ReportFragment) fragment).sendPicture(photoPath);
                        }
                        return;
                    }
                }
                // Reached only when no file exists at the resolved path.
                ToastUtils.show(this, getString(R.string.chat_file_not_exist));
            } catch (Exception e) {
                Logger.errorWithCause("ReportActivity", "ReportActivity on activity result", e);
                e.printStackTrace();
            }
        }
    }

    @Override
    protected boolean needStatusBar() {
        return true;
    }
    @Override
    protected Fragment createFragment() {
        fragment = new ReportFragment();
        Bundle bundle = getIntent().getExtras();
        fragment.setArguments(bundle);
        return fragment;
    }
}
