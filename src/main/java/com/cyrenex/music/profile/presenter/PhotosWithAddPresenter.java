/*
 * Manages an editable grid of up to eight photos whose last cell is an "add" placeholder.
 * uploadPicture starts a PicUploadPresenter for each path, and its listeners insert or update the
 * picture ahead of the placeholder and fire "ready". getReady and getUploadedImages then feed the
 * save. pictureKeys and pathsByItemId track which paths are in the grid, so a duplicate is refused
 * and a removal frees its path. Adding, removing and reordering all call markChanged.
 */
package com.cyrenex.music.profile.presenter;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.model.EmptyPicture;
import com.cyrenex.music.model.Image;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.SendStatus;
import com.cyrenex.music.report.presenter.PicUploadPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PhotosWithAddPresenter extends PhotosPresenter {
    /**
     * Local paths already added; used to refuse a repeat and to allow a retry.
     */
    private Set<String> pictureKeys = new HashSet<>();
    /**
     * Maps a picture's item id to the local path it came from, so removing the picture can also
     * drop its path from pictureKeys.
     */
    private Map<String, String> pathsByItemId = new HashMap<>();
    /**
     * The one placeholder instance; it stays as the last item while fewer than eight photos are
     * shown.
     */
    private EmptyPicture addButtonPicture = new EmptyPicture();
    private boolean changed = false;

    public PhotosWithAddPresenter() {
        add(addButtonPicture);
    }

    @Override
    public void addAll(Collection<? extends Picture> collection) {
        for (Picture picture : collection) {
            // Inserting at size() - 1 puts each picture just before the placeholder, which keeps
            // the placeholder last.
            add(size() - 1, picture);
        }
        // Nine items means eight photos plus the placeholder, so the placeholder is dropped.
        if (size() > 8) {
            remove(addButtonPicture);
        }
        markChanged();
    }

    public boolean getChanged(){
        return changed;
    }

    public int getCurrentMaxSelectCount() {
        // size() counts the placeholder. With three photos plus the placeholder, size is 4 and the
        // result is 8 - 4 + 1 = 5.
        return 8 - size() + 1;
    }

    public boolean getReady() {
        // A picture with a null status counts as done; only a status other than SendSucc blocks
        // readiness.
        for (Picture picture : mItems) {
            if (picture.status != null && picture.status != SendStatus.SendSucc) {
                return false;
            }
        }
        return true;
    }

    public List<Image> getUploadedImages() {
        ArrayList<Image> images = new ArrayList<>();
        for (int i = 0; i < size(); i++) {
            Picture picture = get(i);
            // The placeholder sits last, so stopping at it keeps only photos, each paired with its
            // position in the grid.
            if (picture instanceof EmptyPicture) {
                break;
            }
            images.add(new Image(i, picture.key));
        }
        return images;
    }

    @Override
    public boolean isEmpty() {
        // A list holding only the placeholder, or nothing, counts as empty.
        return size() < 2;
    }

    @Override
    public void removeByItemId(String itemId) {
        pictureKeys.remove(pathsByItemId.remove(itemId));
        super.removeByItemId(itemId);
        // Removing one photo from a full grid of eight drops size to 7, so the placeholder is put
        // back at the end.
        if (size() < 8 && !((get(size() - 1)) instanceof EmptyPicture)) {
            add(addButtonPicture);
        }
        markChanged();
    }

    @Override
    public void setItems(List<Picture> items) {
        super.setItems(items);
        if (size() < 8) {
            add(addButtonPicture);
        }
    }

    public void uploadPicture(final String path, boolean reUpload) {
        // A retry needs a path that was already added. A new path is recorded, and a repeated one
        // shows a toast and stops. A path is taken out of pictureKeys when its picture is removed.
        if (reUpload) {
            if (!pictureKeys.contains(path)) {
                return;
            }
        } else {
            if (pictureKeys.contains(path)) {
                ToastUtils.show(Application.getInstance(), "图片重复添加了");
                return;
            }
            pictureKeys.add(path);
        }
        final PicUploadPresenter presenter = new PicUploadPresenter();
        presenter.addPropertyChangeListener("loading", new PropertyListener() {
            @Override
            public void propertyChanged() {
                Picture picture = presenter.getPicture();
                // The listener runs on every loading change, but the picture is placed only while
                // loading is true. It replaces an entry with the same item id on a retry, or is
                // inserted before the placeholder otherwise.
                if (presenter.getLoading() && picture != null) {
                    pathsByItemId.put(picture.getItemId(), path);
                    int index = indexOfByItemId(picture.getItemId());
                    if (index >= 0) {
                        PhotosWithAddPresenter.this.replace(index, picture);
                    } else {
                        PhotosWithAddPresenter.this.add(size() - 1, picture);
                        updatePlaceholder(PhotosWithAddPresenter.this);
                    }
                }
                PhotosWithAddPresenter.this.firePropertyChange("ready");
            }
        });
        presenter.addPropertyChangeListener("success", new PropertyListener() {
            @Override
            public void propertyChanged() {
                Picture picture = presenter.getPicture();
                if (picture != null) {
                    int index = indexOfByItemId(picture.getItemId());
                    if (index >= 0) {
                        // Only the upload status is copied onto the stored picture and its cell
                        // redrawn, which can change what getReady returns.
                        PhotosWithAddPresenter.this.get(index).status = picture.status;
                        PhotosWithAddPresenter.this.fireItemChanged(index);
                    }
                }
                PhotosWithAddPresenter.this.firePropertyChange("ready");
            }
        });
        presenter.upload(path);
    }

    static void updatePlaceholder(PhotosWithAddPresenter presenter) {
        // Applies the same nine-item rule as addAll.
        if (presenter.size() > 8) {
            presenter.remove(presenter.addButtonPicture);
        }
        presenter.markChanged();
    }

    public void swapItems(int index1, int index2) {
        Collections.swap(mItems, index1, index2);
        markChanged();
    }

    public boolean hasPictureAt(int index) {
        return size() > index && !(get(index) instanceof EmptyPicture);
    }

    public void markChanged(){
        changed = true;
        firePropertyChange("changed");
    }
    @Override
    public String[] getFeedItemTypes() {
        return new String[]{"empty_pic", "picture"};
    }
}
