/*
 * Connects five views inside the given root view to click methods of a WXEntryActivity, and
 * disconnects them again on unbind. The constructor looks up each view by resource id and keeps a
 * reference to it. It then attaches a DebouncingOnClickListener that forwards taps to exactly one
 * method of the target. unbind removes the listeners and drops every reference, and it can succeed
 * only once, because the target field doubles as the bound flag.
 */
package com.cyrenex.music.wxapi;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class WXEntryActivity_ViewBinding implements Unbinder {
    private WXEntryActivity target;
    private View containerView;
    private View cancelActionView;
    private View wechatView;
    private View wechatZoneView;
    private View copyView;

    public WXEntryActivity_ViewBinding(final WXEntryActivity target, View view) {
        this.target = target;
        // findRequiredView throws if the id is not in the layout. The quoted text names the bound
        // method, so that error says which binding failed.
        View view2 = Utils.findRequiredView(view, R.id.container, "method 'outside'");
        this.containerView = view2;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances
        // and re-enables it on the next main-thread pass. A second quick tap on this or any other
        // of these views is therefore ignored.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.outside();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.cancel_action, "method 'cancelAction'");
        this.cancelActionView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.cancelAction();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.wechat, "method 'sendWeChat'");
        this.wechatView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.sendWeChat();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.wechat_zone, "method 'sendZone'");
        this.wechatZoneView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.sendZone();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.copy, "method 'copyLink'");
        this.copyView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.copyLink();
            }
        });
    }

    public void unbind() {
        // Setting target to null first means a repeated call skips this branch and reaches the
        // exception.
        if (this.target != null) {
            this.target = null;
            // Removing the listener drops the anonymous class's hold on target, so the view no
            // longer keeps the activity reachable.
            this.containerView.setOnClickListener(null);
            this.containerView = null;
            this.cancelActionView.setOnClickListener(null);
            this.cancelActionView = null;
            this.wechatView.setOnClickListener(null);
            this.wechatView = null;
            this.wechatZoneView.setOnClickListener(null);
            this.wechatZoneView = null;
            this.copyView.setOnClickListener(null);
            this.copyView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
