// Stand-in for Huawei's HMSAgent (com.huawei.android.hms.agent, HMS 2.x push helper, not served). No
// HMS Core is on this device: init is noted, and a token request answers at once on the main thread,
// 0 after init (no token ever follows, as no push service sends one) or -1000 before it.
package com.huawei.android.hms.agent;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public final class HMSAgent {
    private static final int HMSAGENT_NO_INIT = -1000;
    private static boolean initialized;

    private HMSAgent() {
    }

    public static boolean init(Application application) {
        initialized = true;
        return true;
    }

    public static final class Push {
        private Push() {
        }

        public static void getToken(final GetTokenHandler handler) {
            final int result = initialized ? 0 : HMSAGENT_NO_INIT;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (handler != null) {
                        handler.onResult(result);
                    }
                }
            });
        }
    }
}
