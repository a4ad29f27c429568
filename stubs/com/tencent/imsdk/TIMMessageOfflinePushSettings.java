// Stand-in for the Tencent IM SDK (com.tencent.imsdk, legacy TIM API; the served AAR needs native
// libraries and Tencent's IM servers). Per-message offline push settings; kept with the
// message, as there is no push service to hand them to.
package com.tencent.imsdk;

import android.net.Uri;

public class TIMMessageOfflinePushSettings {
    private boolean enabled = true;
    private String descr;
    private AndroidSettings androidSettings;
    private IOSSettings iosSettings;

    public TIMMessageOfflinePushSettings setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public TIMMessageOfflinePushSettings setDescr(String descr) {
        this.descr = descr;
        return this;
    }

    public TIMMessageOfflinePushSettings setAndroidSettings(AndroidSettings settings) {
        this.androidSettings = settings;
        return this;
    }

    public TIMMessageOfflinePushSettings setIosSettings(IOSSettings settings) {
        this.iosSettings = settings;
        return this;
    }

    public static class AndroidSettings {
        private Uri sound;
        private String oppoChannelId;

        public AndroidSettings setSound(Uri sound) {
            this.sound = sound;
            return this;
        }

        public void setOPPOChannelID(String channelId) {
            this.oppoChannelId = channelId;
        }
    }

    public static class IOSSettings {
        private boolean badgeEnabled;
        private String sound;

        public IOSSettings setBadgeEnabled(boolean enabled) {
            this.badgeEnabled = enabled;
            return this;
        }

        public IOSSettings setSound(String sound) {
            this.sound = sound;
            return this;
        }
    }
}
