/*
 * Holds state for the VIP renewal and purchase screens: the product list, the last Alipay and
 * WeChat orders, and the VIP status of the inherited user. Each network action checks and sets the
 * inherited loading flag, observes on the main thread and clears the flag in both callbacks.
 * Results are published by firing a named property ("products", "aliOrder", "wechatOrder",
 * "tryVip", "renewal", "user") that the binders listen for, and failures become toasts. When a
 * payment check or a redeemed code changes the expiry, a LikeEvent is posted, and RenewalBinder
 * answers it by calling refreshUser.
 */
package com.cyrenex.music.vip.presenter;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.clients.VipClients;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.event.LikeEvent;
import com.cyrenex.music.model.ResponseData;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.vip.order.AliOrder;
import com.cyrenex.music.vip.product.Product;
import com.cyrenex.music.vip.product.ProductList;
import com.cyrenex.music.vip.wechat.WechatOrder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RenewalPresenter extends UserPresenter {

    /**
     * Products from the last successful load; null until one succeeds.
     */
    private List<Product> products;

    /**
     * Guards refreshUser apart from the loading flag, so a refresh can run while an order or load
     * request is pending.
     */
    private boolean refreshing = false;

    /**
     * Kept after "aliOrder" fires, so checkPayment can read its paymentId when the payment result
     * arrives.
     */
    private AliOrder aliOrder;

    private WechatOrder wechatOrder;

    @Inject
    VipClients mVipClients;

    /**
     * Injection in the constructor fills mVipClients before any request method can use it.
     */
    public RenewalPresenter() {
        Dagger.INSTANCE.inject(this);
    }

    /**
     * Does nothing while another request is loading or no user is present. On success it applies
     * the returned category and expiry only when the expiry differs from the current one, so a
     * response with the same expiry leaves the user untouched and posts no LikeEvent.
     */
    public void redeemVipCode(String code) {
        if (getLoading())
            return;


        if (user == null) {
            return;
        }
        setLoading(true);
        mVipClients.tryVipByCode(code).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object value) throws Exception {
                        ResponseData response = (ResponseData) value;
                        // The flag is cleared before the response is checked, so every outcome,
                        // including the toast branch, frees the guard for the next request.
                        setLoading(false);
                        if (response.code == 0) {
                            User newUser = (User) response.model;
                            if (newUser != null && newUser.vipExpiredTimeMillis != RenewalPresenter.this.user.vipExpiredTimeMillis) {
                                updateVipStatus(newUser.userCategory, newUser.vipExpiredTimeMillis);
                                EventBus.getDefault().post(new LikeEvent());
                            }
                        } else {
                            ToastUtils.show(Application.getInstance(), response.message);
                        }

                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object error) throws Exception {
                        Throwable th = (Throwable) error;
                        setLoading(false);
                        ToastUtils.show(Application.getInstance(), th.getMessage());

                    }
                });

    }

    public List<Product> getProducts() {
        return products;
    }

    public AliOrder getAliOrder(){
        return aliOrder;
    }

    public WechatOrder getWechatOrder() {
        return wechatOrder;
    }

    /**
     * Checks the user first, then the loading flag. The order is stored and announced only when
     * code is 0 and a model is present; otherwise the server message is shown and the previous
     * aliOrder stays in place.
     */
    public void createAliOrder(final String productId) {
        if (user == null) {
            return;
        }

        if (getLoading())
            return;

        setLoading(true);

        mVipClients.generateAliOrder(productId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object value) throws Exception {
                        ResponseData response = (ResponseData) value;
                        setLoading(false);
                        if (response.code == 0 && response.model != null) {
                            aliOrder = (AliOrder) response.model;
                            firePropertyChange("aliOrder");
                            return;
                        }

                        ToastUtils.show(Application.getInstance(), response.message);

                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object error) throws Exception {
                        Throwable th = (Throwable) error;
                        setLoading(false);
                        ToastUtils.show(Application.getInstance(), th.getMessage());

                    }
                });

    }

    /**
     * Same flow as createAliOrder, storing the result in wechatOrder and firing "wechatOrder".
     */
    public void createWechatOrder(final String productId) {
        if (user == null) {
            return;
        }
        if (getLoading())
            return;
        setLoading(true);
        mVipClients.generateWechatOrder(productId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object value) throws Exception {
                        ResponseData response = (ResponseData) value;
                        setLoading(false);
                        if (response.code == 0 && response.model != null) {
                            wechatOrder = (WechatOrder) response.model;
                            firePropertyChange("wechatOrder");
                            return;
                        }

                        ToastUtils.show(Application.getInstance(), response.message);

                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object error) throws Exception {
                        Throwable th = (Throwable) error;
                        setLoading(false);
                        ToastUtils.show(Application.getInstance(), th.getMessage());

                    }
                });
    }

    @Override
    public void load() {
        if (getLoading())
            return;

        setLoading(true);
        // On success, items from the ProductList model replace the stored list and "products"
        // fires; VipProductsBinder then builds one row per item.
        mVipClients.getVipProducts().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object value) throws Exception {
                        ResponseData response = (ResponseData) value;
                        setLoading(false);
                        if (response.code == 0 && response.model != null) {
                            ProductList products = (ProductList) response.model;
                            RenewalPresenter.this.products = products.items;
                            firePropertyChange("products");
                            return;
                        }
                        ToastUtils.show(Application.getInstance(), response.message);

                    }

                }, new Consumer() {
                    @Override
                    public void accept(Object error) throws Exception {
                        Throwable th = (Throwable) error;
                        setLoading(false);
                        ToastUtils.show(Application.getInstance(), th.getMessage());

                    }
                });
    }

    /**
     * VIP while the expiry lies in the future.
     */
    public boolean getIsVip() {
        // For example, an expiry one hour ahead counts as VIP, while an expiry equal to the
        // current time already does not.
        return user != null && user.vipExpiredTimeMillis > System.currentTimeMillis();
    }

    /**
     * Writes the new category and expiry onto the user, so the "user" listeners redraw.
     */
    void updateVipStatus(int userCategory, long vipExpiredTimeMillis) {
        // The shared user object is changed in place before "user" fires.
        user.userCategory = userCategory;
        user.vipExpiredTimeMillis = vipExpiredTimeMillis;
        firePropertyChange("user");
    }

    /**
     * Returns true in every state, as getTryVip does.
     */
    public boolean getRenewal() {
        return true;
    }

    public boolean getTryVip() {
        return true;
    }

    /**
     * A user who has had a VIP term, a trial included, has used the trial.
     */
    public boolean getIsTravelVip() {
        // Any positive expiry, past or future, counts; only 0 or less means the user never had a
        // term.
        return user != null && user.vipExpiredTimeMillis > 0;
    }

    /**
     * The trial mark markTriedVip left for the signed-in user.
     */
    public boolean getTriedVip() {
        return userService.getTriedVip();
    }

    public void startTrial() {
        if (user == null) {
            return;
        }

        if (getLoading())
            return;

        // A user who has had any VIP term, or whose category equals 3, gets a toast and no request
        // is made.
        if (getIsTravelVip() || user.userCategory == 3) {
            ToastUtils.show(Application.getInstance(), "已经试用过了");
            return;
        }

        setLoading(true);
        // The trial request is getMineInfo with true. On success the local trial mark is set
        // first, then the user is replaced and "tryVip" fires for RenewalBinder.
        userClients.getMineInfo(true).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object value) throws Exception {
                        ResponseData response = (ResponseData) value;
                        setLoading(false);
                        if (response != null && response.model != null && response.code == 0) {
                            userService.markTriedVip();
                            updateData(0, (User) response.model);
                            firePropertyChange("tryVip");
                            return;
                        }
                        ToastUtils.show(Application.getInstance(), response.message);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object error) throws Exception {
                        Throwable th = (Throwable) error;
                        setLoading(false);
                        ToastUtils.show(Application.getInstance(), th.getMessage());
                    }

                });
    }

    public void refreshCachedUser() {
        // Reloads the presenter's user from the user service's cached user without a network
        // request.
        updateData(0, userService.getCurrentUser());
    }

    public void refreshUser() {

        // A call that arrives during a pending refresh is dropped, not queued.
        if (refreshing)
            return;

        refreshing = true;

        userService.fetchUser().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object value) throws Exception {
                        ResponseData response = (ResponseData) value;
                        refreshing = false;
                        updateData(0, (User) response.model);
                        // "renewal" fires only when the fetched user is a VIP; a non-VIP result
                        // updates the shown user but keeps the screen open.
                        if (getIsVip()) {
                            firePropertyChange("renewal");
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object error) throws Exception {
                        Throwable th = (Throwable) error;
                        refreshing = false;
                        ToastUtils.show(Application.getInstance(), th.getMessage());
                    }
                });
    }

    /**
     * Takes the paymentId of the order for the given channel, and returns without a request if
     * that order, its id or the user is missing. The loading flag is not touched, so this can run
     * while another request is pending.
     */
    public void checkPayment(boolean ali) {
        String pid;
        if (ali) {
            if (this.aliOrder == null)
                return;
            pid = aliOrder.paymentId;
        } else {
            if (this.wechatOrder == null)
                return;
            pid = wechatOrder.paymentId;
        }
        if (pid == null || user == null) {
            return;
        }
        mVipClients.queryOrderInfo(pid).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object value) throws Exception {
                        ResponseData response = (ResponseData) value;
                        if (response.model == null || response.code != 0) {
                            ToastUtils.show(Application.getInstance(), response.message);
                            return;
                        }

                        // An expiry equal to the current one leaves the user unchanged, and no
                        // event is posted.
                        if (RenewalPresenter.this.user.vipExpiredTimeMillis == ((User) response.model).vipExpiredTimeMillis) {
                            return;
                        }
                        User u = (User) response.model;
                        updateVipStatus(u.userCategory, u.vipExpiredTimeMillis);
                        EventBus.getDefault().post(new LikeEvent());

                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object error) throws Exception {
                        Throwable th = (Throwable) error;
                        ToastUtils.show(Application.getInstance(), th.getMessage());
                    }
                });
    }

}
