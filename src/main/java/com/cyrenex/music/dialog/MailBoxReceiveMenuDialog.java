/*
 * Full-window menu dialog with collection, remove and report entries, plus a cancel view and an
 * outside area. onCreate inflates dg_mailbox_menu, binds its views and attaches one listener
 * object to each view. Each item listener passes a fixed code to the OnMenuItemClickListener in
 * the listener field: 0 for collection, 1 for remove and 2 for report. Cancel and outside clicks
 * both end in dismiss, while item clicks leave closing to the callback.
 */
package com.cyrenex.music.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.music.R;
import com.cyrenex.music.util.WindowUtils;

@SuppressLint({"NewApi"})
public class MailBoxReceiveMenuDialog extends Dialog {

    public MailBoxReceiveMenuDialog(Context context) {
        super(context, R.style.Theme_Dialog_Pop_Common);
        // Casting a non-Activity context throws. The exception is printed and the dialog is built
        // without status-bar fitting.
        try {
            if (WindowUtils.isActivityAlive((Activity) context)) {
                WindowUtils.fitStatusBar(getWindow().getDecorView());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @BindView(R.id.outside)
    ImageView mOutSide;

    @BindView(R.id.remove)
    protected TextView remove;
    @BindView(R.id.collection)
    protected TextView collection;
    @BindView(R.id.report)
    protected TextView report;
    @BindView(R.id.cancel)
    View mCancel;

    // Package-private so the item click listeners can read it. While it is null, item clicks do
    // nothing.
    OnMenuItemClickListener listener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dg_mailbox_menu);
        // This runs after setContentView because binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        remove.setOnClickListener(new MailBoxRemoveClickListener(this));
        collection.setOnClickListener(new MailBoxCollectionClickListener(this));
        report.setOnClickListener(new MailBoxReportClickListener(this));
        mCancel.setOnClickListener(new MailBoxCancelClickListener(this));
        mOutSide.setOnClickListener(new MailBoxOutsideClickListener(this));
        WindowManager.LayoutParams params = getWindow()
                .getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
    }

    public final void setOnItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        listener = onMenuItemClickListener;
    }

    public interface OnMenuItemClickListener {
        void onItemClick(int i, Dialog dialog);
    }

}
