/*
 * Builds a selectable list from the stored feedback entries, with one FinishSoonModel per entry.
 * It records the chosen text and reports it through userApi. The user passed to the constructor is
 * exposed through userPresenter. setSelectedText must be called before submit, or submit only
 * shows a toast.
 */
package com.cyrenex.music.roam.presenter;

import android.text.TextUtils;

import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.AppSettingPreferences;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.FinishSoonModel;
import com.cyrenex.music.model.RoamCallFinishSoonDataReport;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.service.UserService;

import javax.inject.Inject;

public class RoamSongFinishTooSoonPresenter extends ListPresenter<FinishSoonModel>{
    private String selectedText;
    @Inject
    UserService userService;
    @Inject
    UserApi userApi;

    public UserPresenter userPresenter = new UserPresenter();
    private User user;

    public RoamSongFinishTooSoonPresenter(User user) {
        // Injection runs before anything else, so userService and userApi are set before the user
        // presenter is filled.
        Dagger.INSTANCE.injectRoamSongFinishTooSoonPresenter(this);
        this.user = user;
        userPresenter.updateData(0, user);
    }

    public String getSelectedText() {
        return selectedText;
    }

    /**
     * An empty or null choice shows a toast and sends nothing. Otherwise the selected text is
     * wrapped in a RoamCallFinishSoonDataReport.
     */
    public void submit(){
        if (TextUtils.isEmpty(selectedText)){
            ToastUtils.show(Application.getInstance(), "选择不能为空");
            return;
        }
        userApi.reportData(new RoamCallFinishSoonDataReport(selectedText));
    }

    /**
     * Both notifications are sent: one refreshes every list item, the other refreshes bindings on
     * selectedText.
     */
    public void setSelectedText(String selectText) {
        this.selectedText = selectText;
        notifyItemsChanged();
        firePropertyChange("selectedText");
    }

    /**
     * Appends one item per stored entry without clearing the list first, so a repeated load adds
     * the entries again.
     */
    @Override
    public void load() {
        for(String ad : AppSettingPreferences.getFeedbackList()){
            FinishSoonModel feedback = new FinishSoonModel(ad);
            this.add(feedback);
        }
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{"soon"};
    }

}
