/*
 * Collects several local picture paths, uploads each one, and tracks the resulting pictures as
 * list items. Paths come in as uris or strings, and the first path serves as the thumbnail.
 * getPictures builds Picture objects sized from each file's decoded bounds. uploadPics starts one
 * upload presenter per path. Its "loading" event inserts or replaces the picture in the list; its
 * "success" event copies the status across and rechecks whether all pictures are uploaded, which
 * drives "uploading" and "ready".
 */
package com.cyrenex.music.presenter;

import android.graphics.BitmapFactory;
import android.net.Uri;

import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.model.Image;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.SendStatus;
import com.cyrenex.music.report.presenter.PicUploadPresenter;
import com.tencent.qcloud.ImageUtil;

import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MultiPicHolderPresenter extends ListPresenter<Picture> {

    private List<String> picPaths = new ArrayList<String>();

    /**
     * Each uri is turned into a file path, and "thumb" fires once after the whole batch.
     */
    public void addPaths(List<Uri> uris) {
        for (Uri uri : uris) {
            picPaths.add(ImageUtil.getPath(uri));
        }
        firePropertyChange("thumb");
    }

    public List<String> getPicList() {
        return picPaths;
    }

    /**
     * Returns null, not an empty list, when no paths are held. Null entries are skipped, so the
     * result can be shorter than picPaths.
     */
    public List<Picture> getPictures() {
        if (CommonUtils.isEmpty(picPaths)) {
            return null;
        }
        List<Picture> pictures = new ArrayList<>(picPaths.size());
        for (String picPath : picPaths) {
            if (picPath == null) continue;
            String uri = picPath;
            if (picPath.startsWith("/")) {
                uri = CommonUtils.concat("file://", picPath);
            }
            // image bounds are read from the plain path, not the file:// uri
            BitmapFactory.Options options = CommonUtils.decodeBoundsOptions(picPath);
            pictures.add(new Picture(uri, null, options.outWidth, options.outHeight));
        }
        return pictures;
    }

    /**
     * True for an empty list; otherwise every item must have status SendSucc.
     */
    public boolean getReady() {
        for (Picture picture : mItems) {
            if (picture instanceof Picture && picture.status != SendStatus.SendSucc) {
                return false;
            }
        }
        return true;
    }

    public String getThumb() {
        if (picPaths.size() > 0) {
            return picPaths.get(0);
        }
        return null;
    }

    /**
     * Built from every item whatever its status, each keyed by the picture's key and typed as
     * jpeg.
     */
    public List<Image> getUploadedImages() {
        List<Image> list = new ArrayList<>();
        for (Picture picData : mItems) {
            list.add(new Image(picData.key, "jpeg", picData.width, picData.height));
        }
        return list;
    }

    /**
     * True from uploadPics until every picture is uploaded or one upload fails.
     */
    private boolean uploading;

    public boolean getUploading() {
        return uploading;
    }

    /**
     * Only the paths are cleared; picture items already in the list stay.
     */
    public void clearPics() {
        picPaths.clear();
        firePropertyChange("thumb");
    }

    /**
     * Starts one uploader per held path. The list is not cleared first, so a picture that is
     * already present is matched by item id and replaced.
     */
    public void uploadPics() {
        uploading = true;
        firePropertyChange("uploading");
        for (final String uri : this.picPaths) {
            final PicUploadPresenter uploader = new PicUploadPresenter();
            uploader.addPropertyChangeListener("loading", new PropertyListener() {
                @Override
                public void propertyChanged() {
                    Picture pic = uploader.getPicture();
                    // A picture is listed only while its uploader is loading: it is appended at
                    // the end the first time and replaced in place after that.
                    if (uploader.getLoading()) {
                        if (pic != null) {
                            int index = indexOfByItemId(pic.getItemId());
                            if (index >= 0) {
                                replace(index, pic);
                            } else {
                                add(size(), pic);
                            }
                        }
                    }
                }
            });
            uploader.addPropertyChangeListener("success", new PropertyListener() {
                @Override
                public void propertyChanged() {
                    if (uploader.getSuccess()) {
                        Picture pic = uploader.getPicture();
                        if (pic != null) {
                            int index = indexOfByItemId(pic.getItemId());
                            if (index >= 0) {
                                MultiPicHolderPresenter.this.get(index).status = pic.status;
                                fireItemChanged(index);
                            }
                        }
                        // uploading stays true until every listed picture reports SendSucc; with
                        // three uploads, it turns false only after the last success.
                        uploading = !getReady();
                        firePropertyChange("uploading");
                        firePropertyChange("ready");
                    } else {
                        // A failed upload ends the uploading state at once and sets a null error.
                        uploading = false;
                        setError(null);
                    }
                }
            });
            uploader.upload(uri);
        }
    }

    /**
     * A null list is ignored, and duplicate paths are kept.
     */
    public void addPicPaths(List<String> picPaths) {
        if (picPaths == null) return;
        this.picPaths.addAll(picPaths);
        firePropertyChange("thumb");
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{"empty_pic", "picture"};
    }
}
