/*
 * Shows one wallpaper picture with a toolbar, enlarges it on tap and saves it to the system album
 * on request. The Picture read from the "param" argument is shared by the image load, the enlarge
 * handler and the save handler. Saving copies the image loader's cached file for picture.url
 * rather than the on-screen view, so it only succeeds once that URL has been cached.
 */
package com.cyrenex.music.invitecode;

import android.view.View;
import android.view.ViewGroup;

import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.AppContext;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.toast.MediaUtils;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.ToolbarBinder;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.widget.PicturesEnlargeView;

import java.io.File;

public class WallpaperFragment extends BindingFragment {
    @BindView(R.id.wallpaper)
    SimpleDraweeView mSimpleDraweeView;
    @BindView(R.id.toolbar)
    WToolbar mWToolbar;
    @BindView(R.id.save)
    View mSave;

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        ButterKnife.bind(this, view);
        // Declared final so both click listeners below can capture it.
        final Picture picture = (Picture) getArguments().getParcelable("param");
        //加载皮肤图片
        CommonUtils.loadPictureRatio(mSimpleDraweeView, picture, 0.45f, 2.0f);
        //图片点击时放大显示
        binder.add(new ClickBinder(mSimpleDraweeView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window's decor view, the root of the activity's view tree, is given to
                // PicturesEnlargeView as its parent instead of this fragment's layout. The
                // thumbnail view is passed to enlarge.
                ViewGroup viewGroup = (ViewGroup) getActivity().getWindow().getDecorView();
                new PicturesEnlargeView(viewGroup.getContext(), viewGroup, picture).enlarge(mSimpleDraweeView);
            }
        }));
        binder.add(new ToolbarBinder(this, mWToolbar));
        // Nothing is downloaded here. The save relies entirely on what the image loader has
        // already cached.
        binder.add(new ClickBinder(mSave, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取缓存的图片文件
                File cacheFile = CommonUtils.getCachedFile(picture.url);
                //如果缓存文件为空,Toast显示图片缓存中,如果已经缓存好则将皮肤保存到系统相册中
                if (cacheFile == null) {
                    ToastUtils.show(AppContext.getContext(), "图片缓存中...稍后重试");
                } else {
                    //图片保存到系统 Album
                    MediaUtils.saveFileToAlbum(cacheFile);
                }
            }
        }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_wallpaper;
    }

    @Override
    protected void updatePresenters() {

    }
}
