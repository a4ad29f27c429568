/*
 * Looks up each view that MainFragment declares with @BindView and assigns it to the matching
 * field, then nulls them again on unbind. The constructor does all lookups at once. Each required
 * lookup fails with an exception naming the field if its id is missing from the layout, and the
 * typed lookups also check the view's class.
 */
package com.cyrenex.music.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;
import com.cyrenex.music.widget.LockableViewPager;

public class MainFragment_ViewBinding implements Unbinder {
    private MainFragment target;

    @UiThread
    public MainFragment_ViewBinding(MainFragment target, View source) {
        // The target is kept only so unbind can find the fields it must clear.
        this.target = target;

        // The description string is used in the failure message when the id is absent or the view
        // has the wrong type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", LockableViewPager.class);
        target.firstTab = Utils.findRequiredView(source, R.id.tab_first, "field 'firstTab'");
        target.secondTab = Utils.findRequiredView(source, R.id.tab_second, "field 'secondTab'");
        target.thirdTab = Utils.findRequiredView(source, R.id.tab_third, "field 'thirdTab'");
        target.forthTab = Utils.findRequiredView(source, R.id.tab_forth, "field 'forthTab'");
        target.mConversationNotify = Utils.findRequiredViewAsType(source, R.id.notify, "field 'mConversationNotify'", TextView.class);
        target.playStatus = Utils.findRequiredViewAsType(source, R.id.playing_status, "field 'playStatus'", ImageView.class);
        target.sexContainer = Utils.findRequiredView(source, R.id.sex_container, "field 'sexContainer'");
        target.sex = Utils.findRequiredView(source, R.id.sex, "field 'sex'");
        target.fmStatusAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'fmStatusAvatar'", SimpleDraweeView.class);
    }

    /**
     * Clears every bound field so the view hierarchy can be released.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainFragment target = this.target;
        // A second unbind returns here, because target was set to null by the first call.
        if (target == null) return;
        // The reference is dropped before the fields are cleared, so the binding itself no longer
        // holds the fragment.
        this.target = null;

        target.mViewPager = null;
        target.firstTab = null;
        target.secondTab = null;
        target.thirdTab = null;
        target.forthTab = null;
        target.mConversationNotify = null;
        target.playStatus = null;
        target.sexContainer = null;
        target.sex = null;
        target.fmStatusAvatar = null;
    }
}
