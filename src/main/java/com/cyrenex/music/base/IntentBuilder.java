/*
 * Builds an activity Intent from a target class, an extras Bundle filled through the chained put
 * methods, optional flags and a newTask switch. The result is either returned, started, or started
 * for a result. Each launch path copies the extras into a new Intent and then applies the flags.
 */
package com.cyrenex.music.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.app.TaskStackBuilder;

import java.io.Serializable;

public class IntentBuilder {

    private final Class<? extends Activity> activityClass;
    private final Bundle extras;
    /**
     * Null means no flags were set; using an Integer keeps that case apart from 0.
     */
    private Integer flags;
    private boolean newTask;

    public IntentBuilder(Class<? extends Activity> cls) {
        extras = new Bundle();
        activityClass = cls;
    }

    /**
     * The launch methods tolerate a null bundle by substituting an empty one, but the put methods
     * write straight into extras and need it to be non-null.
     */
    public IntentBuilder(Class<? extends Activity> cls, Bundle bundle) {
        activityClass = cls;
        extras = bundle;
    }

    /**
     * Set flags for {@link Intent}
     */
    public IntentBuilder setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public IntentBuilder setNewTask(boolean newTask) {
        this.newTask = newTask;
        return this;
    }

    public Intent createIntent(Context context) {
        Bundle bundle = extras;
        if (bundle == null) {
            bundle = new Bundle();
        }
        Intent intent = new Intent(context, activityClass);
        intent.putExtras(bundle);
        Integer flags = this.flags;
        if (flags != null) {
            intent.addFlags(flags);
        }
        return intent;
    }

    public void start(Context context) {
        Bundle bundle = extras;
        if (bundle == null) {
            bundle = new Bundle();
        }
        Intent intent = new Intent(context, activityClass);
        intent.putExtras(bundle);
        Integer flags = this.flags;
        if (flags != null) {
            // For example, setFlags(FLAG_ACTIVITY_CLEAR_TOP) followed by start with an application
            // context ends with CLEAR_TOP plus NEW_TASK.
            intent.setFlags(flags);
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK whenever a context that is not an Activity
        // starts an activity.
        if (!(context instanceof Activity)) {
            // Started from the application (PopTIMService opens the call screens), it needs a task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (newTask) {
            // TaskStackBuilder places the parent activities declared for the target ahead of it
            // and starts them together, giving a synthetic back stack.
            TaskStackBuilder.create(context)
                    .addNextIntentWithParentStack(intent)
                    .startActivities();
        } else {
            context.startActivity(intent);
        }
    }

    public void startActivityForResult(Activity activity, int requestCode) {
        Bundle bundle = extras;
        if (bundle == null) {
            bundle = new Bundle();
        }
        // The Intent is built from the Activity so that the result returns to it under
        // requestCode; newTask is not applied on this path.
        Intent intent = new Intent(activity, activityClass);
        intent.putExtras(bundle);
        Integer flags = this.flags;
        if (flags != null) {
            intent.addFlags(flags);
        }

        activity.startActivityForResult(intent, requestCode);
    }

    public IntentBuilder putString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public IntentBuilder putSerializable(String key, Serializable serializable) {
        extras.putSerializable(key, serializable);
        return this;
    }

    public IntentBuilder putInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public IntentBuilder putParcelable(String key, Parcelable parcelable) {
        extras.putParcelable(key, parcelable);
        return this;
    }
}
