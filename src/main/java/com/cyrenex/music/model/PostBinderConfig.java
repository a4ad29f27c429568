/*
 * Four fixed combinations of six boolean switches. Each constant passes its values by position in
 * field order, so adding a switch means updating all four constants.
 */
package com.cyrenex.music.model;

public enum  PostBinderConfig {

	/**
	 * Only detail has postClickable false and signalIfNeed true, and only discover sets
	 * showLastStarredTime.
	 */
	feeds(true, true, true, true, false, false),
	discover(true, true, false, true, false, true),
	feedsProfile(true, false, true, true, false, false),
	detail(false, true, true, false, true, false);

	public final boolean postClickable;
    public final boolean enableProfile;
    public final boolean showProfile;
    public final boolean clickFollow;
	public final boolean signalIfNeed;
	public final boolean showLastStarredTime;

	PostBinderConfig(boolean postClickable, boolean enableProfile, boolean showProfile, boolean clickFollow,
	                 boolean signalIfNeed, boolean showLastStarredTime) {

        this.postClickable = postClickable;
        this.enableProfile = enableProfile;
        this.showProfile = showProfile;
        this.clickFollow = clickFollow;
		this.signalIfNeed = signalIfNeed;
		this.showLastStarredTime = showLastStarredTime;
    }
}
