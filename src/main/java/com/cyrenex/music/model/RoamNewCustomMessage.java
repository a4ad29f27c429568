/*
 * Message model over RoamMessage whose constructor passes action code 0, a null element and a null
 * user id.
 */
package com.cyrenex.music.model;

public class RoamNewCustomMessage extends CustomMessageModel<RoamMessage> {
    private static final String TAG = "RoamNewCustomMessage";

    protected RoamNewCustomMessage() {
        super(0, null, null);
    }
}
