/*
 * Dialog subclass whose only member is a protected constructor passing a null context.
 */
package com.cyrenex.music.dialog;

import android.app.Dialog;

public class StarUserTipsDialog extends Dialog {
    protected StarUserTipsDialog() {
        super(null);
    }
}
