package com.cyrenex.music.widget;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator that fades items in when added and out when removed.
 */
public class BaseItemAnimator extends DefaultItemAnimator {
}
