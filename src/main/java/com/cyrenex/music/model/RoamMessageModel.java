/*
 * Binds CustomMessageModel to a RoamMessage payload, passing zero and two nulls upward.
 */
package com.cyrenex.music.model;

public class RoamMessageModel extends CustomMessageModel<RoamMessage> {

    private static final String TAG = "RoamNewCustomMessage";

    protected RoamMessageModel() {
        super(0, null, null);
    }

}
