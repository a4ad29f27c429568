/*
 * Starts an Alipay payment for an order string and reports the outcome as a PayResultEvent posted
 * on the default EventBus, not as a return value. The blocking payV2 call runs inside an
 * Observable on the io scheduler, so pay returns at once and the event is posted from that
 * background thread. Callers must subscribe to PayResultEvent before calling pay to hear the
 * result.
 */
package com.cyrenex.music.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import io.reactivex.Observable;

import java.util.Map;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

import com.cyrenex.music.event.PayResultEvent;

public class AlipayHelper {

    public static void pay(final Activity activity, final String orderInfo) {

        Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                PayTask alipay = new PayTask(activity);
                // payV2 blocks until the payment flow ends, which is why the whole callable runs
                // off the caller's thread.
                Map<String, String> resultMap = alipay.payV2(orderInfo, true);
                AlipayResult alipayResult = new AlipayResult(resultMap);
                String resultInfo = alipayResult.getMemo();
                String resultStatus = alipayResult.getResultStatus();

                // Only status "9000" counts as success. Any other status, null included, posts a
                // failed event whose message is the memo text.
                if (TextUtils.equals(resultStatus, "9000")) {
                    EventBus.getDefault().post(new PayResultEvent(true, true));
                } else {
                    PayResultEvent event = new PayResultEvent(false, true);
                    event.message = resultInfo;
                    EventBus.getDefault().post(event);
                }
                // The value is ignored. fromCallable needs it to be non-null, because RxJava 2
                // turns a null result into an error.
                return 1;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
    }
}
