/*
 * Shows the logged-in user's card with their name and a QR code of their audio mail URL, and saves
 * the rendered card to the album on tap. prepareBinder binds the views and injects userService,
 * then leaves the screen if no user is logged in. createQRCode encodes the text with ZXing, crops
 * it to the marked area and paints black-on-white pixels into a bitmap.
 */
package com.cyrenex.music.record;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.toast.MediaUtils;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.ToolbarBinder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.DataReportShareChannelEvent;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.service.UserService;

import java.util.Hashtable;

import javax.inject.Inject;

public class AudioMailCardCreateFragment extends BindingFragment {

    @BindView(R.id.save)
    View save;
    @BindView(R.id.card_name)
    TextView cardName;
    @BindView(R.id.qr_code)
    ImageView qrCode;
    @BindView(R.id.card_container)
    ViewGroup cardContainer;
    @BindView(R.id.toolbar)
    WToolbar mWToolbar;

    @Override
    protected void updatePresenters() {

    }

    @Override
    protected void prepareBinder(View view, CompositeBinder compositeBinder) {
        // Views must be bound before cardName and qrCode are used, and injection must come before
        // getLoginUser.
        ButterKnife.bind(this, view);
        Dagger.INSTANCE.injectAudioMailCardCreateFragment(this);
        final User user = userService.getLoginUser();
        if (user == null) {
            ToastUtils.show(Application.getInstance(), "数据异常");
            getActivity().onBackPressed();
            // Returns before any binder is added, so the save button and the toolbar get no
            // handlers.
            return;
        }
        cardName.setText(user.name);
        // The requested size is 56dp converted to pixels; after cropping, the bitmap can come out
        // smaller than that.
        qrCode.setImageBitmap(createQRCode(user.getAudioMailUrl(), CommonUtils.dpToPx(Application.getInstance(), 56.0F)));
        compositeBinder.add(new ClickBinder(save, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Turning the cache on lets getDrawingCache render the container, and it is turned
                // off again below so the cache is dropped.
                cardContainer.setDrawingCacheEnabled(true);
                Bitmap bitmap = cardContainer.getDrawingCache();
                if (bitmap != null) {
                    // The bitmap is copied because the cache bitmap is released when caching is
                    // turned off after the save.
                    Bitmap tmpBitmap = bitmap.copy(bitmap.getConfig(),true);
                    MediaUtils.saveBitmapToAlbum(tmpBitmap);
                } else {
                    ToastUtils.show(Application.getInstance(), "保存失败,稍后重试");
                }
                cardContainer.setDrawingCacheEnabled(false);
                // The report is sent whether or not saving succeeded.
                userPresenter.sendReport(new DataReportShareChannelEvent(new DataReportShareChannelEvent.ShareChannel(6)));
            }
        }));
        compositeBinder.add(new ToolbarBinder(this, mWToolbar));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_audio_mail_card_create;
    }

    @Inject
    UserService userService;

    private UserPresenter userPresenter = new UserPresenter();

    Bitmap createQRCode(String str, int width) {
        Bitmap bitmap = null;
        try {
            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
            hst.put(EncodeHintType.MARGIN, 1);
            // The writer scales the code to width by width pixels with a one-module margin and
            // medium error correction, and reads the text as UTF-8.
            BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(str,
                    BarcodeFormat.QR_CODE, width, width, hst);
            // 去除白边
            int[] rec = matrix.getEnclosingRectangle();
            // The result is one larger than rec's width and height entries, offset by rec[0] and
            // rec[1]; e.g. rec = {4, 4, 48, 48} copies columns and rows 4 to 52 of matrix into a
            // 49-by-49 matrix.
            int resWidth = rec[2] + 1;
            int resHeight = rec[3] + 1;

            BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
            resMatrix.clear();
            for (int i = 0; i < resWidth; i++) {
                for (int j = 0; j < resHeight; j++) {
                    if (matrix.get(i + rec[0], j + rec[1]))
                        resMatrix.set(i, j);
                }
            }

            // width is reused to hold the cropped width, so from here on it no longer holds the
            // requested size.
            width = resMatrix.getWidth();
            int height = resMatrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (resMatrix.get(x, y)) {
                        // Pixels are stored row by row: (x, y) sits at y * width + x, e.g. (2, 1)
                        // in a 49-wide code is index 51. Set bits become opaque black and clear
                        // ones opaque white.
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        } catch (WriterException e) {
            // On an encoding failure, bitmap stays null and is returned as it is.
            e.printStackTrace();
        }

        return bitmap;
    }
}
