/*
 * Fills QuestionDetailBinder's six view fields from the inflated root; ButterKnife.bind(this,
 * root) locates this class by name and calls its constructor.
 */
package com.cyrenex.music.question.binder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyrenex.music.R;

public class QuestionDetailBinder_ViewBinding implements Unbinder {
    @UiThread
    public QuestionDetailBinder_ViewBinding(QuestionDetailBinder questionDetailBinder, View view) {
        // Each typed lookup fails with an exception if the id is missing from the layout or the
        // view has another type, and the quoted field name goes into that message.
        questionDetailBinder.mBack = Utils.findRequiredViewAsType(view, R.id.back, "field 'mBack'", ImageView.class);
        questionDetailBinder.mMenu = Utils.findRequiredViewAsType(view, R.id.menu, "field 'mMenu'", ImageView.class);
        questionDetailBinder.mList = Utils.findRequiredViewAsType(view, R.id.list, "field 'mList'", RecyclerView.class);
        questionDetailBinder.mViewPager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'mViewPager'", ViewPager.class);
        questionDetailBinder.mTabLayout = Utils.findRequiredViewAsType(view, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
        // mTitleBar is a plain View, so no type check is needed.
        questionDetailBinder.mTitleBar = Utils.findRequiredView(view, R.id.title_bar, "field 'mTitleBar'");
    }

    @Override
    public void unbind() {
        // The bound views are left in place.
    }
}
