package com.cyrenex.music;

/**
 * Attribute sets of the custom views, read with obtainStyledAttributes. The arrays come from
 * res/values/attrs.xml, so their order is the one aapt gives them:
 * LoadingLayout 0 emptyLayout, 1 loadingLayout, 2 stateLayout;
 * ProgressView 0 backColor, 1 pieceSpacing, 2 progressColor.
 */
public final class ViewStyleables {
    public static final int[] LoadingLayout = R.styleable.LoadingLayout;
    public static final int[] ProgressView = R.styleable.ProgressView;
}
