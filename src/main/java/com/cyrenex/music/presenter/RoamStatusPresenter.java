/*
 * Lets the user pick one roam status from a single-page list and publish it with a title to start
 * a room. load fetches the whole list, loadAfter does nothing, and refresh repeats load. The
 * selection is kept as an item id: selectImage makes the item at index 0 the default when nothing
 * is chosen, and setSelectedImage changes it explicitly. publish checks selection and title, calls
 * startFM, then attaches a locally built RoamStatus to the returned FMRoom with the logged-in user
 * as owner and passes it to the shared RoomChatPresenter.
 */
package com.cyrenex.music.presenter;

import android.text.TextUtils;

import app.util.CommonUtils;
import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.RoamStatus;
import com.cyrenex.music.roam.presenter.RoomChatPresenter;
import com.cyrenex.music.service.UserService;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class RoamStatusPresenter extends ListPresenter<RoamStatus> {

    @Inject
    RoamApi roamApi;

    @Inject
    UserService userService;

    /**
     * Stays null until a publish succeeds.
     */
    private FMRoom fmRoom = null;

    private String selectedId;
    private String content;


    public RoamStatusPresenter(String selectedId, String content) {
        Dagger.INSTANCE.injectRoamStatusPresenter(this);

        this.content = content;
        this.selectedId = selectedId;
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{"roamEmotion"};
    }


    public FMRoom getFMRoom(){
        return fmRoom;
    }

    public String getSelectedImage() {
        if(selectedId == null)
            return null;

        // Resolves the id against the loaded items, so the list must be loaded and contain the
        // selected id.
        return get(indexOfByItemId(selectedId)).imageUrl;
    }

    @Override
    public void load() {
        if(getLoading())
            return;

        setLoading(true);
        roamApi.getRoamStatus().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ContainerModelWrap<RoamStatus>>() {

            @Override
            public void accept(ContainerModelWrap<RoamStatus> result) throws Exception {
                setLoading(false);
                if (result.code == 0) {
                    set(result.container);
                } else {
                    setError(result.message);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                setLoading(false);
                // Failures always toast, but the error state is set only when nothing is loaded to
                // show.
                ToastUtils.show(Application.getInstance(), throwable);
                if (CommonUtils.isEmpty(mItems))
                    setError(throwable.getMessage());
            }
        });


    }

    @Override
    public void loadAfter() {

    }

    @Override
    public void refresh() {
        load();
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Called with an item's id and position, it returns whether that item is selected. With no
     * selection yet, the item at index 0 becomes the default and returns true.
     */
    public boolean selectImage(String id, int index) {
        if (selectedId == null && index == 0) {
            selectedId = id;
            firePropertyChange("selectedImage");
            return true;
        }

        return id.equals(selectedId);
    }

    public void publish() {
        if(selectedId == null) {
            ToastUtils.show(Application.getInstance(), "你还没有选择状态");
            return;
        }

        // Rejects null, empty and whitespace-only titles such as "  ".
        if(TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
            ToastUtils.show(Application.getInstance(), "标题不能为空");
            return;
        }

        // Checked after validation, so invalid input still shows its toast while a request is
        // running.
        if(getLoading())
            return;

        setLoading(true);
        roamApi.startFM(selectedId, content).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ModelWrap>() {
            @Override
            public void accept(ModelWrap model) throws Exception {
                if (model.code == 0) {
                    RoamStatus status = new RoamStatus();
                    status.content = content;
                    // The image is read from the list when the response arrives, so the selected
                    // item must still be among the loaded items.
                    status.imageUrl = getSelectedImage();
                    status.id = selectedId;

                    fmRoom = (FMRoom)model.model;
                    fmRoom.roamStatus = status;
                    fmRoom.owner = userService.getLoginUser();

                    RoomChatPresenter.getInstance().setRoamStatus(fmRoom.roamStatus);
                    // Success fires before the optional message toast, and loading is cleared last
                    // in both branches.
                    setSuccess(true);

                    if (!TextUtils.isEmpty(model.message))
                        ToastUtils.show(Application.getInstance(), model.message);
                } else {
                    ToastUtils.show(Application.getInstance(), model.message);
                    setSuccess(false);
                }

                setLoading(false);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                setLoading(false);
                setSuccess(false);
                ToastUtils.show(Application.getInstance(), throwable);
            }
        });
    }

    public void setSelectedImage(String imageId) {
        if(imageId.equals(selectedId))
            return;

        selectedId = imageId;
        // All items are notified, so every row re-reads whether it is selected, not just the old
        // and new ones.
        notifyItemsChanged();
        firePropertyChange("selectedImage");
    }

    @Override
    protected boolean removeDuplicate() {
        return false;
    }
}
