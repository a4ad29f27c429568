/*
 * Reports changes to the music stream volume. register() subscribes a broadcast receiver to the
 * system volume-changed action, and on each broadcast the receiver reads the current music-stream
 * volume and passes it to the listener set by setListener. unregister() removes the receiver and
 * clears the listener, so after a later register() a listener must be set again.
 */
package com.cyrenex.music.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import java.lang.ref.WeakReference;

public class VolumeMonitor {

    private Context context;
    private AudioManager audioManager;
    private boolean registered = false;
    private VolumeReceiver receiver;
    private VolumeListener listener;

    public VolumeMonitor(Context context) {
        this.context = context;
        // Taken from the application context; getVolume and getMaxVolume fall back to fixed values
        // while this is null.
        this.audioManager =
            (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public interface VolumeListener {
        void onVolumeChanged(int volume);
    }

    public int getVolume() {
        if (this.audioManager != null) {
            return this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        // -1 marks an unavailable reading; the receiver skips negative values, so listeners never
        // get it.
        return -1;
    }

    public int getMaxVolume() {
        if (this.audioManager != null) {
            return this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        return 15;
    }

    public void register() {
        this.receiver = new VolumeReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        context.registerReceiver(this.receiver, filter);
        this.registered = true;
    }

    public void unregister() {
        if (this.registered) {
            // If unregisterReceiver throws, the error is printed and both registered and the
            // listener stay as they were.
            try {
                context.unregisterReceiver(this.receiver);
                listener = null;
                this.registered = false;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void setListener(VolumeListener listener) {
        this.listener = listener;
    }

    private static class VolumeReceiver extends BroadcastReceiver {
        /**
         * A weak reference, so the registered receiver does not keep the monitor reachable.
         */
        private WeakReference<VolumeMonitor> monitorRef;

        public VolumeReceiver(VolumeMonitor monitor) {
            this.monitorRef = new WeakReference<VolumeMonitor>(monitor);
        }

        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A collected monitor or a missing listener turns the broadcast into a no-op.
            if ("android.media.VOLUME_CHANGED_ACTION".equals(action)) {
                VolumeMonitor monitor = this.monitorRef.get();
                if (monitor != null) {
                    VolumeListener listener = VolumeMonitor.listenerOf(monitor);
                    if (listener != null) {
                        // The volume is read again from AudioManager instead of from the intent's
                        // extras.
                        int volume = monitor.getVolume();
                        if (volume >= 0) {
                            listener.onVolumeChanged(volume);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the monitor's current listener, or null if none was set or unregister() cleared it.
     */
    static VolumeListener listenerOf(VolumeMonitor monitor) {
        return monitor.listener;
    }
}
