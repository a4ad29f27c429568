/*
 * Data report of type 110 that carries a TimOffPushParam as its payload, with a fixed description.
 */
package com.cyrenex.music.model;

public class PushTokenDataReport extends DataReport<TimOffPushParam> {

	public final static int dataType = 110;

	public PushTokenDataReport(TimOffPushParam timOffPushParam) {
		super(dataType, timOffPushParam);
		this.desc = "push token report";

	}
}
