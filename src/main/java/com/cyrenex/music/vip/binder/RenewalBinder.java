/*
 * Wires the renewal screen's three buttons and reacts to presenter property changes and bus
 * events. Clicks open settings, ask the presenter to start a trial, or open the product list. A
 * LikeEvent makes the presenter fetch the user again. When that fetch or a trial leaves the user a
 * VIP, the binder starts the main activity and finishes the host activity, posting
 * VipPurchasedEvent only on the renewal path.
 */
package com.cyrenex.music.vip.binder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.event.LikeEvent;
import com.cyrenex.music.event.VipPurchasedEvent;
import com.cyrenex.music.main.MainActivity;
import com.cyrenex.music.profile.SettingActivity;
import com.cyrenex.music.vip.RenewalFragment;
import com.cyrenex.music.vip.VipProductsActivity;
import com.cyrenex.music.vip.presenter.RenewalPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RenewalBinder extends CompositeBinder {

    @BindView(R.id.try_vip)
    View mTry;

    @BindView(R.id.setting)
    View mSetting;

    @BindView(R.id.bug_vip)
    View mBugVip;

    public RenewalBinder(RenewalFragment fragment,RenewalPresenter presenter,View view) {
        // ButterKnife fills the three fields here, and each ClickBinder below reads them, so this
        // call must stay ahead of them.
        ButterKnife.bind(this,view);

        add(new ClickBinder(mSetting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingActivity.start(view.getContext(),false);
            }
        }));

        add(new ClickBinder(mTry, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.startTrial();
            }
        }));
        add(new ClickBinder(mBugVip, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipProductsActivity.start(fragment.getContext());
            }
        }));
        // Bus registration follows this child binder's bind and unbind calls, so LikeEvents reach
        // it only while it is bound; the @Subscribe method must sit on this same anonymous object
        // for registration to find it.
        add(new LifecycleBinder() {

            @Override
            public void bind() {
                EventBus.getDefault().register(this);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(LikeEvent event) {
                presenter.refreshUser();
            }

            @Override
            public void unbind() {
                EventBus.getDefault().unregister(this);
            }
        });

        // The trial button is enabled only while the presenter reports no earlier trial; this
        // listener is registered through the initializing variant, unlike the plain add used for
        // the two below.
        presenter.initializeAndAddPropertyChangeListener("triedVip", new PropertyListener() {
            @Override
            public void propertyChanged() {
                boolean tryVip = presenter.getTriedVip();
                mTry.setEnabled(!tryVip);
            }
        });

        presenter.addPropertyChangeListener("renewal", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // refreshUser fires "renewal" only after it already sees a VIP user, and the check
                // is repeated here before the screen is left.
                if (presenter.getIsVip()) {
                    new IntentBuilder(MainActivity.class).start(fragment.getActivity());
                    // Posting VipPurchasedEvent lets a bound VipProductsBinder finish its own
                    // activity as well.
                    EventBus.getDefault().post(new VipPurchasedEvent());

                    fragment.getActivity().finish();
                }
            }
        });

        presenter.addPropertyChangeListener("tryVip", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // startTrial fires "tryVip" after a successful fetch; if the refreshed user is
                // still not a VIP, the screen stays open.
                if (presenter.getIsVip()) {
                    new IntentBuilder(MainActivity.class).start(fragment.getActivity());
                    fragment.getActivity().finish();
                }
            }
        });
    }

}
