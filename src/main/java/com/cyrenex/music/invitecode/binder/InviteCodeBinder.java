/*
 * Binds one invite-code list item to its InviteCodePresenter. Property listeners redraw the
 * background on "codeImage" and the status label on "used". A click opens either the wallpaper
 * screen or the code pager. The list presenter is used only to pass the full item list to the
 * pager, so the user can swipe across every code. A long-press copy binder is added as a child of
 * this composite.
 */
package com.cyrenex.music.invitecode.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.invitecode.InviteCodeDetailActivity;
import com.cyrenex.music.invitecode.WallpaperActivity;
import com.cyrenex.music.invitecode.presenter.InviteCodePresenter;
import com.cyrenex.music.invitecode.presenter.InviteCodesPresenter;

public class InviteCodeBinder extends CompositeBinder {

    @BindView(R.id.code_status)
    TextView status;
    @BindView(R.id.background)
    SimpleDraweeView background;

    public InviteCodeBinder(final InviteCodesPresenter listPresenter, final InviteCodePresenter codePresenter, View view) {
        ButterKnife.bind(this, view);
        //添加监听器,第一个参数表示是什么属性，第二个参数是实现监听接口
        //属性发生变化时回调这个监听接口,更新view
        codePresenter.addPropertyChangeListener("codeImage", new PropertyListener() {
            @Override
            public void propertyChanged() {
                CommonUtils.loadPictureRatio(background, codePresenter.getCodeImage(), 0.8f, 2.0f);
            }
        });
        // Each time "used" is reported, the label is recomputed from the code, the used flag and
        // the use count.
        codePresenter.addPropertyChangeListener("used", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // An item with no code hides the label entirely.
                if (TextUtils.isEmpty(codePresenter.getCode())) {
                    status.setVisibility(View.GONE);
                } else {
                    // The used flag comes first. Otherwise a count of 0 shows the tap prompt, and
                    // any other count is formatted, so 3 gives "3人使用".
                    status.setText(codePresenter.getUsed() ? "已使用" : (codePresenter.getTimesUsed() == 0 ? "点击查看" : String.format("%d人使用", codePresenter.getTimesUsed())));
                    status.setVisibility(View.VISIBLE);
                }
            }
        });
        //对item条目的点击,邀请码为空时不处理
        add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(codePresenter.getCode())) {
                    //已经使用并且背景皮肤正常,这是用WallpaperActivity显示皮肤背景
                    if (codePresenter.getUsed() && codePresenter.getWallpaper() != null &&
                            !TextUtils.isEmpty(codePresenter.getWallpaper().url)) {
                        WallpaperActivity.start(v.getContext(), codePresenter.getWallpaper());
                    } else {
                        //否则显示邀请码详情界面
                        InviteCodeDetailActivity.start(v.getContext(), listPresenter.getItems(), codePresenter.getIndex());
                    }
                }
            }
        }));
        //添加长按复制监听
        add(new LongClickCopyBinder(this, view, codePresenter));
    }
}
