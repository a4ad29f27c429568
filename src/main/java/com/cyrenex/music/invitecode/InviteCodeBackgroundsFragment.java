/*
 * Shows invite code backgrounds as pages in a ViewPager and lets the user tap one page to select
 * it. The next-step button then opens InviteCodeEditActivity with that background's category, and
 * this screen backs out. updatePresenters loads the list through the presenter and replaces
 * backgrounds when the response code is 0. Otherwise it shows the server message, or a fixed toast
 * on error. The click handler and MyPagerAdapter share backgrounds and selectedPosition, and every
 * page's checkbox and dimming is redrawn from selectedPosition each time the adapter is notified.
 */
package com.cyrenex.music.invitecode;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.api.FragmentInjector;
import com.cyrenex.music.binder.ToolbarBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.InviteCodeBackground;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class InviteCodeBackgroundsFragment extends BindingFragment {
    @BindView(R.id.pager)
    ViewPager mViewPager;

    @BindView(R.id.next_step)
    View next;

    @BindView(R.id.toolbar)
    WToolbar mWToolbar;

    FragmentInjector presenter;

    private MyPagerAdapter adapter;
    /**
     * Index into backgrounds of the chosen page, or -1 when none is chosen. The next-step handler
     * ignores clicks while it is -1 or at or past the list end.
     */
    private int selectedPosition = -1;
    private List<InviteCodeBackground> backgrounds = new ArrayList<>();
    /**
     * Lets only one load run at a time: a second updatePresenters call during a request returns at
     * once, and both the success and error callbacks clear it.
     */
    private boolean loading = false;

    @Override
    protected void prepareBinder(View contentView, CompositeBinder binder) {
        Dagger.INSTANCE.inject(this);

        ButterKnife.bind(this, contentView);

        binder.add(new ToolbarBinder(this, mWToolbar));
        binder.add(new ClickBinder(next, v -> {
            if (selectedPosition == -1 || backgrounds.size() <= selectedPosition) {
                return;
            }

            new IntentBuilder(InviteCodeEditActivity.class)
                    .putInt("code_category", backgrounds.get(selectedPosition).category)
                    .start(getActivity());
            // The edit screen is started first, and then this picker backs out of itself.
            getActivity().onBackPressed();
        }));

        adapter = new MyPagerAdapter();
        mViewPager.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_invite_code_backgrounds;
    }

    @Override
    protected void updatePresenters() {
        if (loading) {
            return;
        }
        loading = true;
        // Results are observed on the main thread because both callbacks touch the adapter and
        // show toasts.
        presenter.getInviteCodeBackgrounds().observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResponse -> {
                    loading = false;
                    if (apiResponse.code == 0) {
                        // The whole list is replaced, not merged, and selectedPosition is kept as
                        // is. The bounds check in the next-step handler covers a list that came
                        // back shorter.
                        backgrounds = apiResponse.container.list;
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(Application.getContext(), apiResponse.message, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    loading = false;
                    Toast.makeText(Application.getContext(), "发生错误，稍后重试", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Builds one page per background. Because getItemPosition returns POSITION_NONE, each
     * notifyDataSetChanged destroys and re-instantiates every live page.
     */
    public class MyPagerAdapter extends PagerAdapter {
        public View primaryView;

        @Override
        public int getCount() {
            return backgrounds.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View v = View.inflate(getActivity(), R.layout.item_pager_invite_code_background, null);
            SimpleDraweeView image = (SimpleDraweeView) v.findViewById(R.id.background);
            final CheckBox select = (CheckBox) v.findViewById(R.id.select);
            // Tapping a page toggles it between selected and unselected, and the checkbox only
            // mirrors that state.
            v.setOnClickListener(view -> {
                if (select.isChecked()) {
                    select.setChecked(false);
                    selectedPosition = -1;
                    next.setEnabled(false);
                    // Deselecting changes only this page in place; with at most one page selected,
                    // no other page needs redrawing.
                    image.setAlpha(0.5f);
                } else {
                    select.setChecked(true);
                    selectedPosition = position;
                    // Selecting rebuilds every page, so the page that was checked before is
                    // redrawn unchecked and dimmed. For example, with page 2 checked, tapping page
                    // 4 sets selectedPosition to 4, and the rebuild unchecks page 2.
                    notifyDataSetChanged();
                    next.setEnabled(true);
                    mViewPager.setCurrentItem(position);
                }
            });
            final InviteCodeBackground bak = backgrounds.get(position);

            // A selected page is drawn at full opacity and all others at 0.5.
            image.setAlpha(selectedPosition == position ? 1.0f : 0.5f);
            select.setChecked(selectedPosition == position);
            image.setImageURI(bak.imageUrl);
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            primaryView = (View) object;
        }

        // Recreate every page on notifyDataSetChanged() so the selection state is redrawn
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public float getPageWidth(int position) {
            // Each page takes 70% of the pager width, so part of the neighbouring page stays
            // visible.
            return 0.7f;
        }

    }

}
