/*
 * Builds the VIP purchase screen. Toolbar, avatar, name and expiry views go to child binders, and
 * product rows are built from the presenter's "products" property. Tapping a row's open button
 * shows a payment menu, which asks the presenter to create a WeChat or Alipay order. When the
 * presenter publishes that order, the matching payment helper starts. A PayResultEvent triggers a
 * server check of the last order, and a VipPurchasedEvent from the renewal screen closes this
 * activity.
 */
package com.cyrenex.music.vip.binder;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CommonUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.binder.AvatarBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.UserNameBinder;
import com.cyrenex.music.binder.VipExpiredBinder;
import com.cyrenex.music.binder.ToolbarBinder;
import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.event.VipPurchasedEvent;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.pay.AlipayHelper;
import com.cyrenex.music.event.PayResultEvent;
import com.cyrenex.music.vip.UserCodeActivity;
import com.cyrenex.music.vip.order.AliOrder;
import com.cyrenex.music.vip.presenter.RenewalPresenter;
import com.cyrenex.music.vip.product.Product;
import com.cyrenex.music.vip.wechat.WechatOrder;
import com.cyrenex.music.web.WebActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipProductsBinder extends CompositeBinder {

    @BindView(R.id.products)
    LinearLayout mProducts;

    @BindView(R.id.avatar)
    SimpleDraweeView mAvatar;

    @BindView(R.id.name)
    TextView mName;

    @BindView(R.id.vip_info)
    TextView mVipInfo;

    @BindView(R.id.code)
    View mCode;

    @BindView(R.id.toolbar)
    WToolbar mWToolbar;

    @BindView(R.id.vip_licence)
    View mVipLicence;

    public VipProductsBinder(BaseFragment fragment, RenewalPresenter presenter, View view) {
        // Binding must come before the child binders are built, because they take the bound views
        // as arguments.
        ButterKnife.bind(this, view);
        add(new ToolbarBinder(fragment, mWToolbar));

        add(new AvatarBinder(presenter, mAvatar,false,false));
        add(new UserNameBinder(presenter, mName));
        add(new VipExpiredBinder(presenter, mVipInfo));
        // Both subscriber methods below share one bus registration, tied to this child binder's
        // bind and unbind.
        add(new LifecycleBinder() {
            @Override
            public void bind() {
                EventBus.getDefault().register(this);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(VipPurchasedEvent event) {
                fragment.getActivity().finish();
            }

            @Override
            public void unbind() {
                EventBus.getDefault().unregister(this);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(PayResultEvent event) {
                // The check runs on success and failure alike; checkPayment returns early when no
                // order for that channel exists, and it updates the user only when the expiry
                // changed.
                presenter.checkPayment(event.isAli);
                if (!event.success) {
                    // Only a failed payment shows a toast, built from a fixed payment-failure
                    // prefix and the event's message.
                    ToastUtils.show(Application.getInstance(), new StringBuilder("支付失败：").append(event.message).toString());
                }
            }
        });

        add(new ClickBinder(mCode,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentBuilder(UserCodeActivity.class).start(fragment.getContext());
            }
        }));

        add(new ClickBinder(mVipLicence,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the VIP licence page in WebActivity with a fixed address and title.
                WebActivity.start(view.getContext(),"http://app.example/web/vip.html","会员");
            }
        }));

        presenter.addPropertyChangeListener("aliOrder", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Reads the order the presenter just stored and hands its orderInfo string, with
                // the host activity, to the Alipay helper.
                AliOrder order = presenter.getAliOrder();
                if (order != null) {
                    AlipayHelper.pay(fragment.getActivity(), order.orderInfo);
                }
            }
        });

        presenter.addPropertyChangeListener("wechatOrder", new PropertyListener() {
            @Override
            public void propertyChanged() {
                WechatOrder order = presenter.getWechatOrder();
                if (order != null) {
                    // The WeChat order is handed to the app-wide WeChat helper.
                    Application.getInstance().utilHelper.pay(order);
                }
            }
        });

        presenter.addPropertyChangeListener("products", new PropertyListener() {
            @Override
            public void propertyChanged() {
                List<Product> items = presenter.getProducts();
                // An empty or missing list hides the container and returns before any row is
                // built.
                if (CommonUtils.isEmpty(items)) {
                    mProducts.setVisibility(View.GONE);
                    return;
                }

                mProducts.setVisibility(View.VISIBLE);
                // Each product inflates one item_vip_product row; inflate gets attachToRoot false,
                // so the row joins the container only through the addView at the end of the loop.
                for (final Product product : items) {
                    LayoutInflater inflater = LayoutInflater.from(mProducts.getContext());
                    View itemView = inflater.inflate(R.layout.item_vip_product, mProducts, false);
                    TextView title = (TextView) itemView.findViewById(R.id.title);
                    TextView desc = (TextView) itemView.findViewById(R.id.desc);
                    TextView open = (TextView) itemView.findViewById(R.id.open);
                    TextView price = (TextView) itemView.findViewById(R.id.price);

                    title.setText(product.title);
                    desc.setText(product.description);
                    price.setText(product.price);
                    // The product id is kept as the button's tag and read back on click, so the
                    // click handler depends on the tag, not on the loop variable.
                    open.setTag(product.productId);
                    open.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final String productId = (String) v.getTag();
                            AtTextBinderHelper.createPayMenuDialog(fragment.getContext(), new PopMenuDialog.OnMenuClickListener() {
                                @Override
                                public void onMenuClick(int position, DialogInterface dialog) {
                                    // Menu position 1 orders through WeChat and position 2 through
                                    // Alipay; any other position creates no order.
                                    switch (position) {
                                        case 1:
                                            presenter.createWechatOrder(productId);
                                            break;
                                        case 2:
                                            presenter.createAliOrder(productId);
                                            break;
                                    }
                                }
                            }).show();
                        }

                    });
                    mProducts.addView(itemView);
                }

            }

        });

    }

}
