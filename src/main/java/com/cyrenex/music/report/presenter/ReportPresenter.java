/*
 * Holds the items of a report form: uploaded or uploading pictures followed by an empty
 * placeholder. addPicture starts one PicUploadPresenter per image and listens to its loading and
 * success changes to insert or update list items, firing "ready" each time. getReady is true only
 * when every Picture in the list is SendSucc. report sends the target id, the report type, the
 * description and the keys of uploaded pictures through the injected UserApi, and reports back
 * through loading, success and error.
 */
package com.cyrenex.music.report.presenter;

import android.text.TextUtils;

import com.cyrenex.common.model.Item;
import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.EmptyPicture;
import com.cyrenex.music.model.Image;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.SendStatus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class ReportPresenter extends ListPresenter<Item> {

    private int reportType;
    private String reportTarget;

    /**
     * Injection runs first so that mUserClients is set; the placeholder is added before any
     * picture, so later pictures are inserted ahead of it and it stays last.
     */
    public ReportPresenter(String id, int type) {
        Dagger.INSTANCE.injectReportPresenter(this);
        reportTarget = id;
        reportType = type;
        add(emptyPicture);
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{"empty_pic", "picture"};
    }

    /**
     * With no pictures at all this is true; a single picture that is Sending or SendFail makes it
     * false.
     */
    public boolean getReady() {
        for (Item item : mItems) {
            if (item instanceof Picture && ((Picture) item).status != SendStatus.SendSucc) {
                return false;
            }
        }

        return true;
    }

    @Inject
    UserApi mUserClients;

    /**
     * A reply with code 0 counts as success; any other code sets success to false and passes the
     * server's message to error, and a stream error does the same with the exception's message.
     */
    public void report(String desc) {
        setLoading(true);
        mUserClients.reportUser(reportTarget, reportType, desc, images())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseModelWrap>() {
                    @Override
                    public void accept(BaseModelWrap baseModelWrap) throws Exception {
                        setLoading(false);
                        if (baseModelWrap.code == 0) {
                            setSuccess(true);
                        } else {
                            setSuccess(false);
                            setError(baseModelWrap.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setLoading(false);
                        setSuccess(false);
                        setError(throwable.getMessage());
                    }
                });
    }

    /**
     * Pictures whose upload has not stored a key are left out, so a report can be sent with fewer
     * images than the list shows.
     */
    private List<Image> images() {
        List<Image> images = new ArrayList<>();
        for (Item item : mItems) {
            if (item instanceof Picture) {
                Picture picture = (Picture) item;
                if (TextUtils.isEmpty(picture.key)) {
                    // skip pictures without an uploaded key
                    continue;
                }
                //Jpeg format
                Image image = new Image(picture.key, "jpeg", picture.width, picture.height);
                images.add(image);
            }
        }
        return images;
    }

    /**
     * Paths of images already added, used to reject duplicates and to allow a re-upload only for a
     * known path.
     */
    private Set<String> pictureKeys = new HashSet<>();

    /**
     * With replace false, a path already recorded shows a toast and stops, and a new path is
     * recorded; with replace true, only a recorded path goes on. Either way a new uploader is
     * created and the upload starts at once.
     */
    public void addPicture(String imagePath, boolean replace) {
        if (replace) {
            if (!pictureKeys.contains(imagePath)) {
                return;
            }
        } else {
            if (pictureKeys.contains(imagePath)) {
                ToastUtils.show(Application.getInstance(), "图片重复添加了");
                return;
            }
            // add to record
            pictureKeys.add(imagePath);
        }
        final PicUploadPresenter uploader = new PicUploadPresenter();
        uploader.addPropertyChangeListener("loading", new PropertyListener() {
            @Override
            public void propertyChanged() {
                Picture picture = uploader.getPicture();
                // When loading turns true the picture is looked up by item id: if it is found it
                // is replaced, otherwise it goes in at size() - 1, just before the last item; with
                // only the placeholder in the list (size 1), it goes in at index 0.
                if (uploader.getLoading()) {
                    if (picture != null) {
                        int index = indexOfByItemId(picture.getItemId());
                        if (index >= 0) {
                            replace(index, picture);
                        } else {
                            add(size() - 1, picture);
                            // Once the list holds more than nine items the placeholder is removed,
                            // so adding a ninth picture to [8 pictures, placeholder] leaves nine
                            // pictures and no placeholder.
                            removeEmptyPlaceholder(ReportPresenter.this);
                        }
                    }
                }
                // Fired on every loading change, including when loading turns false, so views
                // recheck getReady.
                firePropertyChange("ready");
            }
        });
        uploader.addPropertyChangeListener("success", new PropertyListener() {
            @Override
            public void propertyChanged() {
                Picture picture = uploader.getPicture();
                if (picture != null) {
                    int index = indexOfByItemId(picture.getItemId());
                    if (index >= 0) {
                        ((Picture) get(index)).status = picture.status;
                        fireItemChanged(index);
                    }
                }
                firePropertyChange("ready");
            }
        });
        uploader.upload(imagePath);
    }

    private EmptyPicture emptyPicture = new EmptyPicture();

    /**
     * Removes the given presenter's placeholder when its list holds more than nine items and does
     * nothing otherwise.
     */
    static void removeEmptyPlaceholder(ReportPresenter looper) {
        if (looper.size() > 9) {
            looper.remove(looper.emptyPicture);
        }
    }
}
